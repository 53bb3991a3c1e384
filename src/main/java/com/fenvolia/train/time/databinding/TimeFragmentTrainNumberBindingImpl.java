/*
 * Concrete binding for time_fragment_train_number that only locates its views. mapBindings walks
 * the root into eight slots, and the private constructor casts slots 1 to 7 into the parent's
 * fields and keeps slot 0 as mboundView0. There are no binding variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only move mDirtyFlags between 1 and 0.
 */
package com.fenvolia.train.time.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * TimeFragmentTrainNumberBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/time_fragment_train_number_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class TimeFragmentTrainNumberBindingImpl extends TimeFragmentTrainNumberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's slot must equal the bindings[] index cast for it in the constructor; for example,
    // tv_today is 7 and becomes tvToday.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.time.R.id.bt_search_train, 1);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.car_history, 2);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.start_date, 3);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.third_divider, 4);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.train_number_input, 5);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.tv_start_date, 6);
    sViewsWithIds.put(com.fenvolia.train.time.R.id.tv_today, 7);
  }

  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 1 before any rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TimeFragmentTrainNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root and the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TimeFragmentTrainNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, which the mapper has already matched to choose this class;
    // setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // There are no variables, so any id is refused with false.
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
    // There is nothing to write to views; clearing the flag makes hasPendingBindings return false
    // until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
