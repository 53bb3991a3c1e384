/*
 * Connects the address_activity_update layout to its typed fields and drives rebinding for it. A
 * static table gives each view id and the included toolbar a slot. The public constructor has
 * mapBindings fill an eight-slot array from the view tree, and the private one hands those slots
 * to the parent in its parameter order. Dirty state is a single long: invalidateAll sets it,
 * toolbar changes add a bit, and executeBindings clears it and then only forwards to the toolbar,
 * since the layout binds no variables of its own.
 */
package com.fenvolia.train.address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.address.BrIds;
import com.fenvolia.train.commonres.R;

public class AddressActivityUpdateBindingImpl extends AddressActivityUpdateBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots: 0 is the root ConstraintLayout, 1 the toolbar include inside it, and
    // 2 to 7 the inputs, switch and button in the order they are put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"public_toolbar"},
        new int[] {1},
        new int[] {R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.address.R.id.et_receiver, 2);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.et_phone, 3);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.et_location, 4);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.et_detail_address, 5);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.switch_default, 6);
    sViewsWithIds.put(com.fenvolia.train.address.R.id.btn_add_address, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public AddressActivityUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AddressActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers do not follow parameter order: the button is slot 7 but is passed first, so
    // keep these indexes in line with sViewsWithIds when views change.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[7]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
      , (android.widget.Switch) bindings[6]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well makes its views refresh on the same pass.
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
    // A pending toolbar counts as pending here, even when this binding's own bits are zero.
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
    // Only an ALL notification marks the toolbar dirty; for example, flags of 0x2 become 0x3, and
    // any other field id returns false with the bits unchanged.
    if (fieldId == BrIds.ALL) {
      synchronized(this) {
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
    executeBindingsOn(publicToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): publicToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
