/*
 * Creates the concrete binding for good_detail_title by mapping the inflated tree into four slots
 * and casting each into its field. The public constructor relies on ViewDataBinding.mapBindings
 * and the id table in the static block. The private constructor hands the three text views to the
 * parent in its parameter order. The layout has no variables, so binding sets and clears one dirty
 * flag and never changes the headings.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.good.BR;

public class GoodDetailTitleBindingImpl extends GoodDetailTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 binding slots: 0 is the root, the rest found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_refund_detail_status, 1);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_refund_detail_status_desc, 2);
    // Worked case: tv_refund_detail_button is slot 3, which the private constructor passes first
    // so it becomes tvRefundDetailButton.
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_refund_detail_button, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public GoodDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and three ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GoodDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is the parent's, not the slots': 3 (button), then 1 (status), then 2 (status
    // description).
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After mapping the root's plain tag is cleared, then setRootTag links the root view to this
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one flag this layout uses, overwriting any earlier value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no cases, any change is ignored and false is returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the text views; the dirty flag simply resets.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll sets it to 0x1L before construction
   * ends.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
