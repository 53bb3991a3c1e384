/*
 * Concrete binding for the add-trip layout. mapBindings fills a 4-slot array holding root,
 * toolbar, tabs and pager, and the constructor hands the typed slots to the parent. A dirty-flag
 * long guarded by the instance lock tracks whether the toolbar or the whole tree needs rebinding,
 * and executeBindings only clears it and runs the toolbar.
 */
package com.fenvolia.train.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.travel.BR;

public class TravelActivityAddBindingImpl extends TravelActivityAddBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * The root ConstraintLayout has no public field in the parent, so it is kept here from slot 0.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // There are four slots: 0 is the root, 1 the toolbar from public_toolbar, 2 tab_trip and 3
    // fragment_container.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"public_toolbar"}, new int[]{1}, new int[]{R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.tab_trip, 2);
    sViewsWithIds.put(com.fenvolia.train.travel.R.id.fragment_container, 3);
  }

  public TravelActivityAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TravelActivityAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 is the toolbar, and the parent's argument order takes the pager from
    // slot 3 before the tabs from slot 2.
    super(bindingComponent, root, 1
        , (com.fenvolia.train.commonres.widget.viewpager.NoScrollViewPager) bindings[3]
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
        , (com.fenvolia.train.travel.app.widget.YPKTabLayoutView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind, while 0x1, set in onChangePublicToolbar, marks a whole-object
      // toolbar change.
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
    // Pending work in the toolbar counts as pending here too.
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
  private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
    // Only BR._all sets a bit and returns true; single-property changes are ignored.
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
      // Cleared first, so a change arriving while the toolbar runs leaves a new bit.
      mDirtyFlags = 0;
    }
    executeBindingsOn(publicToolbar);
  }
}
