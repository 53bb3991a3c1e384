/*
 * Builds the concrete order detail binding by walking the inflated layout once into a 59-slot
 * array and casting each slot into the fields of ActivityHotelOrderDetailBinding. The layout has
 * no binding variables of its own; its only work is keeping the two included bindings, the toolbar
 * and the hotel item detail, in step with it. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to both children. onFieldChange turns a change reported by a
 * child into a bit of the shared dirtyFlags field, and every access to that field is guarded by
 * synchronized(this).
 */
package com.fenvolia.train.hotel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.BindingVariables;
import com.fenvolia.train.hotel.R;

public class ActivityHotelOrderDetailBindingImpl extends ActivityHotelOrderDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 59 matches the slot count passed to mapBindings. Slot 0, the root, hosts the
    // public_toolbar include, whose binding lands in slot 2. Slot 1 hosts the hotel_item_detail
    // include, whose binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(59);
    sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
    sIncludes.setIncludes(1, 
            new String[] {"hotel_item_detail"},
            new int[] {3},
            new int[] {R.layout.hotel_item_detail});
    // Views found by id take slots 4 to 58, because slots 0 to 3 are already taken by the root,
    // the include host and the two included bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 4);
    sViewsWithIds.put(R.id.hotel_state_top, 5);
    sViewsWithIds.put(R.id.tvHotelTypeName, 6);
    sViewsWithIds.put(R.id.ll_hotel_desc, 7);
    sViewsWithIds.put(R.id.tvHotelTypeDesc, 8);
    sViewsWithIds.put(R.id.hotelHandleDes, 9);
    sViewsWithIds.put(R.id.tvGoTo, 10);
    sViewsWithIds.put(R.id.tv_again_GoTo, 11);
    sViewsWithIds.put(R.id.tv_del_order, 12);
    sViewsWithIds.put(R.id.hotelTvDes, 13);
    sViewsWithIds.put(R.id.hotelRules, 14);
    sViewsWithIds.put(R.id.hotelReadMsg, 15);
    sViewsWithIds.put(R.id.hotel_tv_rule_title, 16);
    sViewsWithIds.put(R.id.hotel_room_icon, 17);
    sViewsWithIds.put(R.id.hotel_room_msg, 18);
    sViewsWithIds.put(R.id.tv_no_cancel, 19);
    sViewsWithIds.put(R.id.hotel_order_rule, 20);
    sViewsWithIds.put(R.id.tvTypeName, 21);
    sViewsWithIds.put(R.id.tvPrice, 22);
    sViewsWithIds.put(R.id.hotel_order_pay_detail, 23);
    sViewsWithIds.put(R.id.hotelGiftBag, 24);
    sViewsWithIds.put(R.id.hotel_img_gift, 25);
    sViewsWithIds.put(R.id.hotel_gift_title, 26);
    sViewsWithIds.put(R.id.hotel_gift_detail, 27);
    sViewsWithIds.put(R.id.hotel_gift_ry, 28);
    sViewsWithIds.put(R.id.hotelMessage, 29);
    sViewsWithIds.put(R.id.tvHotelTitle, 30);
    sViewsWithIds.put(R.id.cl_hotel_des, 31);
    sViewsWithIds.put(R.id.ivHotelImage, 32);
    sViewsWithIds.put(R.id.tvHotelItemName, 33);
    sViewsWithIds.put(R.id.hotelAddress, 34);
    sViewsWithIds.put(R.id.ivLocation, 35);
    sViewsWithIds.put(R.id.callHotel, 36);
    sViewsWithIds.put(R.id.checkInformation, 37);
    sViewsWithIds.put(R.id.tvInfo, 38);
    sViewsWithIds.put(R.id.tvRoomInfoNameAndCount, 39);
    sViewsWithIds.put(R.id.tvBreakfastQuantity, 40);
    sViewsWithIds.put(R.id.tvCheckInTime, 41);
    sViewsWithIds.put(R.id.tvCheckInName, 42);
    sViewsWithIds.put(R.id.tvCallPhone, 43);
    sViewsWithIds.put(R.id.orderMessage, 44);
    sViewsWithIds.put(R.id.tvHotelInfo, 45);
    sViewsWithIds.put(R.id.tvOrderTitle, 46);
    sViewsWithIds.put(R.id.tvOrderNo, 47);
    sViewsWithIds.put(R.id.tvCopy, 48);
    sViewsWithIds.put(R.id.tvOrderTitleTime, 49);
    sViewsWithIds.put(R.id.tvOrderTime, 50);
    sViewsWithIds.put(R.id.tvOrderPayTime, 51);
    sViewsWithIds.put(R.id.tvOrderPay, 52);
    sViewsWithIds.put(R.id.bottomView, 53);
    sViewsWithIds.put(R.id.hotel_bottom_order_cancel, 54);
    sViewsWithIds.put(R.id.hotel_bottom_invoice, 55);
    sViewsWithIds.put(R.id.hotel_bottom_confirm, 56);
    sViewsWithIds.put(R.id.hotel_bottom_pay, 57);
    // bottom_view is a different id from bottomView at slot 53; the view at slot 58 becomes the
    // bottomDivider field.
    sViewsWithIds.put(R.id.bottom_view, 58);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityHotelOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
  }
  private ActivityHotelOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields: id 0 for hotelItemDetail and id 1 for
    // publicToolbar, matching onFieldChange. Each cast must line up with the base constructor's
    // parameter order; for example, the first argument, bindings[53], becomes bottomView.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[53]
        , (android.view.View) bindings[58]
        , (android.widget.LinearLayout) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[56]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[57]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.TextView) bindings[27]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[25]
        , (com.fenvolia.train.hotel.databinding.HotelItemDetailBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[32]
        , (android.widget.TextView) bindings[35]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[21]
        );
    // Marks the included binding as contained in this one, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.hotelItemDetail);
    // The include host and the root were matched by their layout tags rather than by id, so those
    // tags are cleared once mapping is done.
    this.hotelPriceType.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, set above the two child-change bits 0x1 and 0x2; it replaces
        // any bits already set.
        dirtyFlags = 0x4L;
    }
    publicToolbar.invalidateAll();
    // Both children are invalidated too, so a full rebind also refreshes the included layouts.
    hotelItemDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either included binding counts as pending here, even when this binding's own
    // flags are clear.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (publicToolbar.hasPendingBindings()) {
        return true;
    }
    if (hotelItemDetail.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layouts observe the same lifecycle as this one.
    publicToolbar.setLifecycleOwner(lifecycleOwner);
    hotelItemDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the constructor's count of 2: 0 is the item detail binding and 1 is the
    // toolbar, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHotelItemDetail((com.fenvolia.train.hotel.databinding.HotelItemDetailBinding) object, fieldId);
      case 1 :
        return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHotelItemDetail(HotelItemDetailBinding HotelItemDetail, int fieldId) {
    // Only a change reported as BindingVariables._all marks this binding dirty; any other fieldId
    // is ignored and returns false. For example, with dirtyFlags at 0, a _all change from the item
    // detail makes it 0x1, and hasPendingBindings then returns true.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          // The toolbar uses bit 0x2, so changes from both children can be pending at once as 0x3.
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared before the children run, so a change that arrives while they execute
    // leaves a fresh bit instead of being wiped out.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // No view of this layout is set from data; the pass consists of running each child's pending
    // bindings, toolbar first.
    ViewDataBinding.executeBindingsOn(publicToolbar);
    ViewDataBinding.executeBindingsOn(hotelItemDetail);
  }
  // all bits set until the first invalidateAll()
  private  long dirtyFlags = 0xffffffffffffffffL;
}
