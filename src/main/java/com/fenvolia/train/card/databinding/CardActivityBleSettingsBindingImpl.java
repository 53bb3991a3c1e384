/*
 * Concrete binding for the settings screen. The public constructor runs mapBindings over thirteen
 * slots, passes the found views up to the abstract parent and registers the toolbar include as a
 * contained child. The layout has no expressions and no variables. The dirty flags therefore only
 * record whether an invalidation is pending, and executeBindings clears them and runs the
 * toolbar's bindings. invalidateAll, setLifecycleOwner and hasPendingBindings also forward to the
 * toolbar binding, so it stays in step with this parent.
 */
package com.fenvolia.train.card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;

public class CardActivityBleSettingsBindingImpl extends CardActivityBleSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * The ConstraintLayout root from slot 0. It is kept only so that its binding tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits start set so the binding counts as dirty until the constructor's invalidateAll
   * narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Slot 1 is the included title bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"public_toolbar"}, new int[] {1}, new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 2 to 12 follow the parameter order of the parent constructor, which the private
    // constructor below relies on when it casts each array entry.
    sViewsWithIds.put(R.id.tv_ring, 2);
    sViewsWithIds.put(R.id.tv_ring_name, 3);
    sViewsWithIds.put(R.id.switch_no_disturb, 4);
    sViewsWithIds.put(R.id.layout_no_disturb, 5);
    sViewsWithIds.put(R.id.layout_device_options, 6);
    sViewsWithIds.put(R.id.tv_device_options, 7);
    sViewsWithIds.put(R.id.iv_device_options, 8);
    sViewsWithIds.put(R.id.tv_other_options, 9);
    sViewsWithIds.put(R.id.tv_connect_tip, 10);
    sViewsWithIds.put(R.id.tv_connect_tip_bottom, 11);
    sViewsWithIds.put(R.id.rv_devices, 12);
  }

  public CardActivityBleSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root, the toolbar and the eleven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CardActivityBleSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, but onFieldChange below ignores every id, so toolbar field events
    // never set a bit here.
    super(bindingComponent, root, 1
        , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.publicToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This binding uses only bit 0x1, the invalidate bit. The map binding uses 0x2 for the same
      // purpose.
      mDirtyFlags = 0x1L;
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
    // Pending work in the toolbar alone still counts, so the result covers both this binding and
    // its child.
    if (publicToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    publicToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every local field id, so no observed change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so only the child's pending bindings run.
    ViewDataBinding.executeBindingsOn(publicToolbar);
  }
}
