/*
 * Binding for the write-logistics layout. The constructor maps the inflated tree into 11 slots and
 * passes the typed views to the superclass. It also registers two included bindings, the toolbar
 * and the order message. mDirtyFlags uses bit 0x1 and bit 0x2 for changes in those includes and
 * 0x4 for a full invalidate. The layout has no variables, so executeBindings only clears the flags
 * and forwards to the two includes.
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

public class GoodActivityWriteLogisticsBindingImpl extends GoodActivityWriteLogisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 binding slots: 0 is the root, includes 1, 2, the rest found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Slot 0, the root, includes the toolbar layout as slot 1 and the order-message layout as slot
    // 2. These slots become publicToolbar and commodityMessage.
    sIncludes.setIncludes(0,
        new String[] {"public_toolbar", "goods_order_message"},
        new int[] {1, 2},
        new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar, com.fenvolia.train.good.R.layout.goods_order_message});
    // Views with ids take slots 3 to 10, and the constructor's casts index the same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.cl_logistics_info_route, 3);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_logistics_info_company, 4);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_logistics_info_number_label, 5);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.edit_logistics_info_number, 6);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.cl_logistics_info_phone, 7);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.tv_logistics_info_phone, 8);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.et_logistics_info_phone, 9);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.btn_edit_logistics_info_submit, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public GoodActivityWriteLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills an array of 11 with the included bindings and the
    // id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private GoodActivityWriteLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: the two included bindings, handled as ids 0 and
    // 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.Button) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[9]
      , (com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) bindings[2]
      , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag by which the root was found during mapping.
    this.mboundView0.setTag(null);
    // Registering the includes lets their changes reach onFieldChange and lifecycle updates reach
    // them.
    setContainedBinding(this.publicToolbar);
    setContainedBinding(this.commodityMessage);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit no field change sets, so it marks a full rebind requested from here.
      mDirtyFlags = 0x4L;
    }
    publicToolbar.invalidateAll();
    commodityMessage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (publicToolbar.hasPendingBindings()) {
      return true;
    }
    if (commodityMessage.hasPendingBindings()) {
      return true;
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
    publicToolbar.setLifecycleOwner(lifecycleOwner);
    commodityMessage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared under the lock before the includes rebind, so a change made during their
    // rebind marks the binding dirty again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(publicToolbar);
    executeBindingsOn(commodityMessage);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll then resets it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
