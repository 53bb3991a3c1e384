/*
 * Implements the good_activity binding by sorting the inflated tree into a four-slot array and
 * tracking one nested binding, the toolbar. The static tables tell ViewDataBinding.mapBindings
 * where each view lands. Slot 0 is the root LinearLayout and slot 1 the included toolbar. Slots 2
 * and 3 are the indicator and the pager, found by id. The bitmask mDirtyFlags records pending
 * work: a toolbar change sets 0x1 and invalidateAll sets 0x2. executeBindings clears the mask and
 * only forwards to the toolbar, so all actual rebinding happens in that child.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodActivityBindingImpl extends GoodActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots, matching the count passed to mapBindings. Slot 0 (the root) includes
    // public_toolbar, which goes into slot 1 using the commonres layout id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
    // Maps view ids to slot indexes, so mapBindings can place views that it finds by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.good.R.id.magic_good_list_notice, 2);
    sViewsWithIds.put(com.fenvolia.train.good.R.id.vp_good, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public GoodActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GoodActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved; onFieldChange knows it as id 0, the toolbar.
    super(bindingComponent, root, 1
      , (MagicIndicator) bindings[2]
      , (PublicToolbarBinding) bindings[1]
      , (ViewPager) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag below then tags the root with this binding, so later bind
    // calls can find it.
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this one.
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    // Leaves the binding dirty, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. This replaces the all-ones value from the field initializer
        // with the single full-rebind bit.
        mDirtyFlags = 0x2L;
    }
    publicToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending before the toolbar is asked, including 0x1 left by a
        // toolbar change.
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
    // Stores nothing and reports every id and value as set.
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
    // Only a whole-object change (BR._all) dirties this binding. For example, a mask of 0x2
    // becomes 0x3 and true is returned. Any other field id returns false and leaves the mask
    // alone.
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
      // The mask is reset before the toolbar runs, so bits set during that run survive for the
      // next pass.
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
