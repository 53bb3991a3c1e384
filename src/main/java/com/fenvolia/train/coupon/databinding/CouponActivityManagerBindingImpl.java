/*
 * Binds coupon_activity_manager, whose only non-view member is the included publicToolbar binding.
 * The constructor maps four slots, registers the toolbar as a contained binding, clears the root
 * tag and requests a rebind. From then on invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to publicToolbar after handling this binding's own single dirty
 * flag.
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
 * CouponActivityManagerBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/coupon_activity_manager_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class CouponActivityManagerBindingImpl extends CouponActivityManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Inside slot 0 (the root), the include tagged public_toolbar becomes slot 3, bound with
    // layout R.layout.public_toolbar.
    sIncludes.setIncludes(0, new String[]{"public_toolbar"}, new int[]{3}, new int[]{com.fenvolia.train.coupon.R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.coupon_pager, 1);
    // Slots 1 and 2 are the pager and the indicator; slot 3 is taken by the include.
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.magic_indicator, 2);
  }

  /**
   * All bits set, so the binding counts as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CouponActivityManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root, coupon_pager, magic_indicator and the included toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CouponActivityManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count here is 1, unlike the other bindings of this module, which pass 0.
    super(bindingComponent, root, 1
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers publicToolbar as contained in this binding, so it is rebound as part of this one.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the toolbar too keeps both bindings pending until the next executeBindings.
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
    // The binding counts as pending if either its own flag or the toolbar still needs a rebind.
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
    // Forwarding the owner lets the toolbar's bindings follow the same lifecycle.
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
    // Clears its own flag first, then runs any bindings the toolbar still has pending.
    executeBindingsOn(publicToolbar);
  }
}
