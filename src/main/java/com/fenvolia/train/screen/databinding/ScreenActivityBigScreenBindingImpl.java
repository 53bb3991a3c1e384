/*
 * Maps an inflated screen_activity_big_screen tree onto the binding's fields and keeps the
 * included station binding in step with this one. mapBindings fills nine slots: seven come from
 * view ids and one holds the binding of the included layout. The private constructor casts these
 * slots into place. Each call that invalidates, checks for pending work, executes or sets a
 * lifecycle owner is passed on to incLayout, so the included layout follows the parent.
 */
package com.fenvolia.train.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * ScreenActivityBigScreenBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/screen_activity_big_screen_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class ScreenActivityBigScreenBindingImpl extends ScreenActivityBigScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots: 0 is the root, 1 to 4 and 6 to 8 come from sViewsWithIds, and 5 is
    // kept for the included screen_include_station layout, which is looked for inside the slot 0
    // view.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"screen_include_station"}, new int[]{5}, new int[]{com.fenvolia.train.screen.R.layout.screen_include_station});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.back_icon, 1);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.car_arrived_button, 2);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.car_start_button, 3);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.et_find_car_num, 4);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.screen_list, 6);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.select_station_text, 7);
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.toolbar, 8);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ScreenActivityBigScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ScreenActivityBigScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links incLayout to this binding as its container before invalidateAll runs, since
    // invalidateAll already calls into incLayout.
    setContainedBinding(this.incLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the parent also marks the included binding dirty, so both are refreshed on the
    // next rebind.
    incLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the included layout counts as pending here too, even when this binding's
    // own flag is clear.
    if (incLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so that the included binding uses the same lifecycle as the parent.
    incLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Only the included binding has work to run; this layout's own part is clearing the flag.
    executeBindingsOn(incLayout);
  }
}
