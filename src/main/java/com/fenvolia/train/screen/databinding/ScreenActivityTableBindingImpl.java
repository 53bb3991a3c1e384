/*
 * Maps an inflated screen_activity_table tree onto the binding and keeps its two included
 * bindings, the station row and the toolbar, in step with it. mapBindings fills four slots, and
 * only the RecyclerView among them is found by id. The private constructor casts the slots into
 * the fields. Invalidating, checking for pending work, executing and setting the lifecycle owner
 * are each passed on to both included bindings, station row first.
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
 * ScreenActivityTableBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/screen_activity_table_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class ScreenActivityTableBindingImpl extends ScreenActivityTableBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit inside the slot 0 root: public_toolbar goes to slot 1 and
    // screen_include_station to slot 3, while R.id.rv_screen_time_list takes slot 2.
    sIncludes.setIncludes(0, new String[]{"public_toolbar", "screen_include_station"}, new int[]{1, 3}, new int[]{com.fenvolia.train.screen.R.layout.public_toolbar, com.fenvolia.train.screen.R.layout.screen_include_station});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.screen.R.id.rv_screen_time_list, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ScreenActivityTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScreenActivityTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its fields in the order station, toolbar, list, so the slots are passed
    // as 3, 1, 2 rather than in slot order.
    super(bindingComponent, root, 1
        , (com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding) bindings[3]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.incLayout);
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    incLayout.invalidateAll();
    publicToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (incLayout.hasPendingBindings()) {
      return true;
    }
    // A pending change in either included layout makes the whole binding report pending work.
    if (publicToolbar.hasPendingBindings()) {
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
    incLayout.setLifecycleOwner(lifecycleOwner);
    publicToolbar.setLifecycleOwner(lifecycleOwner);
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
    // This layout has no bindings of its own, so executing means clearing the flag and then
    // running both included bindings.
    executeBindingsOn(incLayout);
    executeBindingsOn(publicToolbar);
  }
}
