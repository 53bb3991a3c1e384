/*
 * Unpacks an inflated scan_activity tree into the binding's PreviewView and ImageView fields and
 * tracks whether a rebind is pending. mapBindings collects the root and both views into a
 * three-slot array, and the private constructor casts each slot into place. The layout has no
 * variables, so each rebind just clears the dirty flag.
 */
package com.fenvolia.train.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.scan.R;

public class ScanActivityBindingImpl extends ScanActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits start set; the invalidateAll call in the constructor replaces this with 0x1, the one
   * bit in use.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_camera_preview, 1);
    sViewsWithIds.put(R.id.scan_line, 2);
  }

  public ScanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Following sViewsWithIds, slot 0 holds the root LinearLayout, slot 1 holds
    // R.id.scan_camera_preview and slot 2 holds R.id.scan_line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.camera.view.PreviewView) bindings[1]
        , (android.widget.ImageView) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // The flag is read under the same lock that invalidateAll and executeBindings take when they
    // write it.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
