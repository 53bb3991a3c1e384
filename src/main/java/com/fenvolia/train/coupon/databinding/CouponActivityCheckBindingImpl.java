/*
 * Binds coupon_activity_check, a layout with no variables. The constructor maps the root and five
 * id-bearing views into a six-slot array and hands slots 1 to 5 to the parent in field order. It
 * then clears the root tag and requests a single rebind. After that, the dirty flag moves only
 * between 0x1 and 0.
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
 * CouponActivityCheckBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/coupon_activity_check_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class CouponActivityCheckBindingImpl extends CouponActivityCheckBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 must line up with the bindings[] indexes and casts in the private constructor.
    // A new view needs a new slot and a larger count in mapBindings.
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.btn_check_coupon, 1);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.magic_coupon_check, 2);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.tv_coupon_check_msg, 3);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.tv_coupon_check_price, 4);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.vp_coupon_check, 5);
  }

  /**
   * All bits set at start, so the binding reports pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CouponActivityCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CouponActivityCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: this layout has no observable variables.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the layout tag frees the root's plain tag once the views are mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first rebind, which only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // This layout declares no variables, so every id returns false.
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
      // Nothing is written to views; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
