/*
 * Concrete binding for goods_order_message. The static table gives each view with an id a slot
 * from 1 to 11. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into
 * a 12-element array with the root in slot 0, and the private constructor casts each slot and
 * passes it to the superclass in that class's parameter order. The layout has no variables and no
 * observed fields, so a rebind only clears the dirty flags and writes nothing to the views.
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

public class GoodsOrderMessageBindingImpl extends GoodsOrderMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 12 binding slots: 0 is the root, the rest found by id.
    sIncludes = null;
    // Changing an id in the layout means changing its key here, because the slot numbers below are
    // the only link between a view and its position in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.line_top, 1);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.iv_commodity_msg_img, 2);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_content, 3);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.rv_flow_commodity_msg_format, 4);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_price, 5);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_refund_state, 6);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_tag, 7);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_extra, 8);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_commodity_msg_label, 9);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.iv_commodity_close, 10);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.line_bottom, 11);
  }

  public GoodsOrderMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 must be the highest slot number plus one: slot 11 (line_bottom) is the highest
    // used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private GoodsOrderMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, meaning nothing is observed, which is why onFieldChange has
    // no cases. The array indexes follow the static table; for example, bindings[10] is
    // iv_commodity_close and bindings[0] is the root.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[2]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    // Clearing the tag removes the layout marker from the root, and setRootTag then ties the root
    // view to this binding object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only dirty bit because the layout has no variables. Setting it makes
      // hasPendingBindings return true until executeBindings runs.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The field starts with every bit set, so any check before the constructor's invalidateAll
   * narrows it to 0x1 still sees pending work.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
