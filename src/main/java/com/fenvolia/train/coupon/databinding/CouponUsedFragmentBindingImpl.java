/*
 * Turns the inflated coupon_used_fragment tree into its binding by mapping views into three array
 * slots and casting slots 1 and 2 into the superclass fields. The binding has no variables or
 * observables, so its state is only the dirty flag. The constructor's invalidateAll sets that flag
 * and schedules a rebind, and executeBindings clears it.
 */
package com.fenvolia.train.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * CouponUsedFragmentBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/coupon_used_fragment_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class CouponUsedFragmentBindingImpl extends CouponUsedFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is cast to RecyclerView and slot 2 to SmartRefreshLayout in the private constructor;
    // the view types in the layout must stay in step with these numbers.
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.rl_coupon_used, 1);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.srl_all_coupon_used, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CouponUsedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 covers the root in slot 0 and the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CouponUsedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag has served its purpose once mapped; setRootTag then keys this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only dirty bit under the lock, then schedules a pass that ends in executeBindings
      // clearing it again.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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
  }
}
