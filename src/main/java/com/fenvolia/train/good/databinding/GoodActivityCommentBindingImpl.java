/*
 * Implements the good_activity_comment binding with a three-slot view array and one nested
 * binding, the toolbar. mapBindings fills slot 0 with the root ConstraintLayout, slot 1 with the
 * included toolbar and slot 2 with the RecyclerView, found by id. mDirtyFlags holds pending work:
 * bit 0x1 for a toolbar change and 0x2 for a full rebind. executeBindings clears the mask and
 * forwards to the toolbar, because this binding has no bound expressions of its own.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.BR;

public class GoodActivityCommentBindingImpl extends GoodActivityCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots, matching the count given to mapBindings. Slot 0 includes public_toolbar from
    // commonres, placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
    // Lets mapBindings put the view with id rv_appraise_order into slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.rv_appraise_order, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public GoodActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GoodActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0 in onFieldChange, stands for the toolbar.
    super(bindingComponent, root, 1
      , (PublicToolbarBinding) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's tag; setRootTag then tags the root with this binding for later lookups.
    this.mboundView0.setTag(null);
    // Sets this binding as the toolbar's container, so the toolbar's rebind requests go through
    // this one.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial mask with the single full-rebind bit, then cascades the
        // invalidation to the toolbar.
        mDirtyFlags = 0x2L;
    }
    publicToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked first. For example, 0x1 after a toolbar change returns true without
        // asking the toolbar.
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
    // Keeps no variables and reports every id as set.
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
        return onChangePublicToolbar((PublicToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
    // Reacts only to BR._all. A mask of 0 becomes 0x1 and true is returned; other field ids return
    // false.
    if (fieldId == BR._all) {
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
      // Reset before forwarding, so bits raised while the toolbar rebinds remain for the next
      // pass.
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
