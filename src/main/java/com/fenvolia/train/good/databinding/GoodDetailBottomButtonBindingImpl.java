/*
 * Creates the concrete binding for good_detail_bottom_button by mapping the inflated tree into
 * fourteen slots and casting each slot into a field. The public constructor has
 * ViewDataBinding.mapBindings fill the slots from the id table in the static block. The private
 * constructor reorders those slots into the parent's parameter order. Unlike the layouts with a
 * separate root field, the root here is itself a public field, layoutBottomButton. The layout has
 * no variables, so rebinding only sets and clears one dirty flag.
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

public class GoodDetailBottomButtonBindingImpl extends GoodDetailBottomButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 14 binding slots: 0 is the root, the rest found by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Worked case: btn_add_shopping is given slot 12 below, and slot 12 is the first view
    // argument, so it becomes btnAddShopping.
    sViewsWithIds.put(com.fenvolia.train.good.R.id.ll_bottom_bar, 1);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.ll_spec_details, 2);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_delete_order, 3);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_bottom_a, 4);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_bottom_b, 5);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_bottom_c, 6);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_bottom_e, 7);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_bottom_f, 8);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_comments, 9);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_sales_after, 10);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_shopping, 11);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_add_shopping, 12);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_confirm, 13);
  }

  public GoodDetailBottomButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: root at 0 plus thirteen ids at slots 1 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private GoodDetailBottomButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is alphabetical by field, so slot numbers jump around: slot 0, the root,
    // is the eleventh view argument and becomes layoutBottomButton.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // The root is reached through its public field because it has no private field of its own; its
    // plain tag is cleared before setRootTag links it to this binding.
    this.layoutBottomButton.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty so the first scheduled rebind runs executeBindings.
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
      // True from construction or any invalidateAll until executeBindings has run.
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
    // No cases, so every change returns false and nothing is scheduled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written here; only the dirty flag returns to zero.
      mDirtyFlags = 0;
    }
  }

  /**
   * Initializers run before the constructor body, so invalidateAll turns this all-ones value into
   * 0x1L during construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
