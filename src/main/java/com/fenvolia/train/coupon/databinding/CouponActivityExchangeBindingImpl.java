/*
 * Binds coupon_activity_exchange, which has no variables. The constructor maps the root and seven
 * id-bearing views into an eight-slot array and passes slots 1 to 7 to the parent. It then clears
 * the root tag and requests one rebind. Because nothing is bound, executeBindings only clears the
 * dirty flag, and hasPendingBindings reports whether that has happened since the last
 * invalidateAll.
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
 * CouponActivityExchangeBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/coupon_activity_exchange_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class CouponActivityExchangeBindingImpl extends CouponActivityExchangeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 7 follow the parent's field order, and the private constructor casts
    // bindings[] by those same indexes.
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.et_coupon_exchange, 1);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.exchange_button, 2);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.exchange_container, 3);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.exchange_fail_text, 4);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.exchange_success_desc, 5);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.exchange_success_layout, 6);
    sViewsWithIds.put(com.fenvolia.train.coupon.R.id.ry_coupon_exchange, 7);
  }

  /**
   * -1 marks the binding as pending from the moment the object exists.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CouponActivityExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CouponActivityExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since no observable variables exist.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag has served its purpose once views are mapped, so it is cleared, and
    // setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a rebind.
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
    // No variable ids exist, so each call returns false.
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
      // Clearing the flag is the whole effect of a rebind here.
      mDirtyFlags = 0;
    }
  }
}
