/*
 * Concrete binding for card_ble_search_device_fragment: a root LinearLayout holding the
 * RecyclerView rv_search_device. The public constructor has mapBindings fill a two-slot array. The
 * private constructor casts slot 1 to RecyclerView for the base class and slot 0 to the root, then
 * tags the root with this binding and calls invalidateAll. Rebinding does no work because the
 * layout binds no variables, so executeBindings just resets the dirty flags.
 */
package com.fenvolia.train.card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;

public class CardBleSearchDeviceFragmentBindingImpl extends CardBleSearchDeviceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Stays non-zero from construction until the first executeBindings, so hasPendingBindings
   * reports true until then.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This is slot 1 of the bindings array; a new id-mapped view would take slot 2 and need a
    // larger count below.
    sViewsWithIds.put(R.id.rv_search_device, 1);
  }

  public CardBleSearchDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CardBleSearchDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
