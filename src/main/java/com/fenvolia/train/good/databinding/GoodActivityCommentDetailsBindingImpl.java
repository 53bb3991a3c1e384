/*
 * Implements the good_activity_comment_details binding by sorting the inflated tree into an
 * eighteen-slot array and tracking three nested bindings. Slots 0 and 1 are the two
 * ConstraintLayouts kept here. Slots 2 to 4 hold the included toolbar, order message and
 * bottom-button bindings. Slots 5 to 17 are views found by id. mDirtyFlags uses one bit per nested
 * binding, plus 0x8 for a full rebind. Invalidation, pending checks, lifecycle owner and
 * executeBindings are each passed on to all three children; this binding itself binds no values.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.BR;
import com.fenvolia.train.good.app.widget.RatingBar;

public class GoodActivityCommentDetailsBindingImpl extends GoodActivityCommentDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eighteen slots, matching the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The root (slot 0) includes two layouts: public_toolbar from commonres into slot 2, and
    // good_detail_bottom_button into slot 4.
    sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "good_detail_bottom_button"},
            new int[] {2, 4},
            new int[] {R.layout.public_toolbar, com.fenvolia.train.good.R.layout.good_detail_bottom_button});
    // The second ConstraintLayout (slot 1) includes goods_order_message, placed in slot 3. Nested
    // includes are keyed by their parent's slot.
    sIncludes.setIncludes(1, 
            new String[] {"goods_order_message"},
            new int[] {3},
            new int[] {com.fenvolia.train.good.R.layout.goods_order_message});
    // Maps each id to its slot, 5 through 17. The constructor below reads the same indexes, so the
    // two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_reject_reason, 5);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.layout_comment_details, 6);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_comment_reply, 7);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.view_marger, 8);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_post_comments_starview, 9);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.sv_starview_detail, 10);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_starview_num, 11);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.line_name, 12);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.edt_comments_details, 13);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.rv_coments_details, 14);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commets_details_time, 15);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.icon_delete_comment, 16);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_comment_message, 17);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Slot 1, the container of the order-message include.
   */
  @NonNull
  private final ConstraintLayout mboundView1;

  public GoodActivityCommentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  /**
   * Passes the slots in field order. For example, slot 13 becomes edtCommentsDetails and slot 4
   * becomes commodityDetailBottomButton.
   */
  private GoodActivityCommentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: ids 0, 1 and 2 in onFieldChange are toolbar, bottom button and order
    // message.
    super(bindingComponent, root, 3
      , (GoodDetailBottomButtonBinding) bindings[4]
      , (GoodsOrderMessageBinding) bindings[3]
      , (TextView) bindings[13]
      , (ImageView) bindings[16]
      , (ConstraintLayout) bindings[6]
      , (View) bindings[12]
      , (PublicToolbarBinding) bindings[2]
      , (RecyclerView) bindings[14]
      , (RatingBar) bindings[10]
      , (TextView) bindings[17]
      , (TextView) bindings[7]
      , (TextView) bindings[15]
      , (TextView) bindings[9]
      , (TextView) bindings[5]
      , (TextView) bindings[11]
      , (View) bindings[8]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Both kept layouts have their tags cleared; only the root is then tagged with this binding by
    // setRootTag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Each included binding gets this one as its container, so their rebind requests are routed
    // through here.
    setContainedBinding(this.commodityDetailBottomButton);
    setContainedBinding(this.commodityMessage);
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with 0x8 alone, the full-rebind bit. Each child is
        // then invalidated on its own.
        mDirtyFlags = 0x8L;
    }
    publicToolbar.invalidateAll();
    commodityMessage.invalidateAll();
    commodityDetailBottomButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any own bit settles the answer. Otherwise each child is asked in turn, and the first
        // pending one returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (publicToolbar.hasPendingBindings()) {
        return true;
    }
    if (commodityMessage.hasPendingBindings()) {
        return true;
    }
    if (commodityDetailBottomButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Stores nothing and treats every variable id as accepted.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each nested binding needs the owner too; otherwise LiveData inside them would have no
    // lifecycle to observe with.
    publicToolbar.setLifecycleOwner(lifecycleOwner);
    commodityMessage.setLifecycleOwner(lifecycleOwner);
    commodityDetailBottomButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the local field ids fixed by the constructor's count of three. Each
    // maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangePublicToolbar((PublicToolbarBinding) object, fieldId);
      case 1 :
        return onChangeCommodityDetailBottomButton((GoodDetailBottomButtonBinding) object, fieldId);
      case 2 :
        return onChangeCommodityMessage((GoodsOrderMessageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
    // Only a whole-object change counts here and in the two handlers below. For example, after a
    // bottom-button and an order-message change the mask reads 0x2 | 0x4 = 0x6.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommodityDetailBottomButton(GoodDetailBottomButtonBinding CommodityDetailBottomButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommodityMessage(GoodsOrderMessageBinding CommodityMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the children run, so changes raised during their rebinds set new bits for
      // the next pass.
      mDirtyFlags = 0;
    }
    // Children run in the same order as in invalidateAll: toolbar, order message, bottom buttons.
    executeBindingsOn(publicToolbar);
    executeBindingsOn(commodityMessage);
    executeBindingsOn(commodityDetailBottomButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): publicToolbar
      flag 1 (0x2L): commodityDetailBottomButton
      flag 2 (0x4L): commodityMessage
      flag 3 (0x8L): null
    flag mapping end*/
}
