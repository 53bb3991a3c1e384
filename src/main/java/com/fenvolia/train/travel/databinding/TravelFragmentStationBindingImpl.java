/*
 * Concrete binding for the station fragment layout: it locates its views once and holds no bound
 * data. The public constructor runs mapBindings over 22 slots with no included layouts, and the
 * private constructor passes those slots to the parent's fields by index. mDirtyFlags, guarded by
 * this object's monitor, is set by invalidateAll and cleared by executeBindings, which updates no
 * views. hasPendingBindings reports whether the flag is still set.
 */
package com.fenvolia.train.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.travel.R;

public class TravelFragmentStationBindingImpl extends TravelFragmentStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings fills slots only from the root and the id table.
    sIncludes = null;
    // Slot numbers must line up with the indexes the private constructor reads. For example,
    // add_trip_btn at 16 reaches the Button parameter through bindings[16].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_ticket_add_trip, 1);
    sViewsWithIds.put(R.id.ll_city, 2);
    sViewsWithIds.put(R.id.startCityView, 3);
    sViewsWithIds.put(R.id.endCityView, 4);
    sViewsWithIds.put(R.id.tv_start_location_title, 5);
    sViewsWithIds.put(R.id.tv_destination_location_title, 6);
    sViewsWithIds.put(R.id.iv_changeIconView, 7);
    sViewsWithIds.put(R.id.device_line, 8);
    sViewsWithIds.put(R.id.add_trip_start_time, 9);
    sViewsWithIds.put(R.id.tv_default_date_time, 10);
    sViewsWithIds.put(R.id.tv_start_time, 11);
    sViewsWithIds.put(R.id.tv_start_date_desc, 12);
    sViewsWithIds.put(R.id.nsv_add_trip, 13);
    sViewsWithIds.put(R.id.add_trip_rv, 14);
    sViewsWithIds.put(R.id.add_trip_rl, 15);
    sViewsWithIds.put(R.id.add_trip_btn, 16);
    sViewsWithIds.put(R.id.ll_add_trip, 17);
    sViewsWithIds.put(R.id.cl_start_add_trip, 18);
    sViewsWithIds.put(R.id.cl_time_add_trip, 19);
    sViewsWithIds.put(R.id.ll_only_high_speed, 20);
    sViewsWithIds.put(R.id.cl_filter, 21);
  }

  /**
   * Root ConstraintLayout from slot 0; here it is used only to clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TravelFragmentStationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 slots: the root at 0 plus the 21 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private TravelFragmentStationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[21]
        , (com.fenvolia.train.commonres.widget.view.CustomLayout) bindings[18]
        , (com.fenvolia.train.commonres.widget.view.CustomLayout) bindings[19]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.core.widget.NestedScrollView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so that one scheduled pass runs after inflation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, and it ends the pending state reported by
    // hasPendingBindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
