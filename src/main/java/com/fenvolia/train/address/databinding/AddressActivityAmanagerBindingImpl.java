/*
 * Wires the address_activity_amanager layout to its fields. A static table maps view ids and the
 * included toolbar to slots, and the constructor pulls those slots out of the view tree. Rebinding
 * is tracked in a single long of dirty bits. A change in the nested toolbar binding sets a bit,
 * and executeBindings clears the bits and forwards the pass to the toolbar, because this layout
 * binds no variables of its own. After the field initializer, reads and writes of the bits happen
 * under the instance lock.
 */
package com.fenvolia.train.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.address.BrIds;
import com.fenvolia.train.commonres.R;

public class AddressActivityAmanagerBindingImpl extends AddressActivityAmanagerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots: 0 is the root LinearLayout, 1 the included toolbar, 2 the list and 3
    // the button; the include entry records that slot 1 sits inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"public_toolbar"},
        new int[] {1},
        new int[] {R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.address.R.id.address_list, 2);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.bt_add_address, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public AddressActivityAmanagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AddressActivityAmanagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.Button) bindings[3]
      , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    // Registers the toolbar as a contained binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1 in the mapping below; it replaces the all-ones start value, so
        // hasPendingBindings reports work until the first executeBindings.
        mDirtyFlags = 0x2L;
    }
    publicToolbar.invalidateAll();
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    publicToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
    if (fieldId == BrIds.ALL) {
      synchronized(this) {
        // Example: right after construction the flags are 0x2, and an ALL change from the toolbar
        // makes them 0x3; any other field id leaves the bits alone and returns false.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing in this layout reads the bits, so the pass only runs the toolbar's pending bindings.
    executeBindingsOn(publicToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): publicToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
