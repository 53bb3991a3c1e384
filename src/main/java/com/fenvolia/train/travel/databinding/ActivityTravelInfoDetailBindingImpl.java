/*
 * Concrete binding for the travel detail layout. The public constructor walks the inflated tree
 * once with mapBindings, filling a 32-slot array from the include table and the id-to-slot map
 * built in the static block. It then passes each slot to the parent constructor as a typed view.
 * mDirtyFlags records pending work under the instance lock: invalidateAll and toolbar changes set
 * bits, hasPendingBindings reads them along with the toolbar's state, and executeBindings clears
 * them and forwards to the toolbar.
 */
package com.fenvolia.train.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.travel.BR;

public class ActivityTravelInfoDetailBindingImpl extends ActivityTravelInfoDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x2; bit 0x1 means a toolbar change.
   */
  private long mDirtyFlags = -1L;

  static {
    // There are 32 slots: 0 is the root, slot 0 includes public_toolbar whose binding lands in
    // slot 1, and 2 to 31 hold the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(0, new String[]{"public_toolbar"}, new int[]{1}, new int[]{R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.nsl_trip_details, 2);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_item_trip_train, 3);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.img_trip_details_bg, 4);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.img_item_trip_icon, 5);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_day, 6);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_exit, 7);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_start_time, 8);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_start_station, 9);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_end_time, 10);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_end_station, 11);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_trainno, 12);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.iv_trip_details_no_icon, 13);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_add_trip_durtion, 14);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ll_trip_details, 15);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_latedesc, 16);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_waitflags, 17);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_bottom_des, 18);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.iv_trip_train_shadow, 19);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ll_item_trip_user, 20);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ry_trip_user, 21);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.ry_trip_user_bottom, 22);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cb_trip_user_check, 23);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.line_travel_info_seat, 24);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_trip_details_weather, 25);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.rv_travel_info_weather, 26);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_travel_info_weather_no, 27);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.line_travel_info_weather, 28);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.cl_trip_details_rv, 29);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tv_trip_details_title_rv, 30);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.rv_trip_details, 31);
  }

  public ActivityTravelInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 32 must match the IncludedLayouts size and cover 31, the highest index put in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ActivityTravelInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, one observed slot for the toolbar. Each array index must
    // match its sViewsWithIds entry; for example, cb_trip_user_check is put at 23 and read back
    // from bindings[23].
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[19]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[28]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[17]
        );
    // Clears the root's tag so it no longer carries the marker mapBindings used to place it.
    this.content.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar's rebinds run through
    // this one.
    setContainedBinding(this.publicToolbar);
    // Tags the root with this binding, so a later bind or getBinding on the same view finds it
    // instead of mapping the tree again.
    setRootTag(root);
    // Marks everything dirty, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so any toolbar bit is dropped; the toolbar is
      // invalidated directly on the next line instead.
      mDirtyFlags = 0x2L;
    }
    publicToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock and the toolbar's outside it, so the lock is never held
      // while calling into the child.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (publicToolbar.hasPendingBindings()) {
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
    // Forwarded so the toolbar observes the same lifecycle as this screen.
    publicToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0, the toolbar binding, is the only observed field; any other id returns false.
      case 0 :
        return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
    // Only a whole-object change counts; a change to a single toolbar property returns false and
    // marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar runs, so a change raised during that run sets a fresh
      // bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(publicToolbar);
  }
}
