/*
 * Concrete binding for wallet_activity_wallet with no variables or expressions. Its public
 * constructor maps the view tree once into four slots, the root LinearLayout at 0 and
 * go_cash_out_text, money_list and small_label at 1 to 3, then passes the typed views up. Only the
 * dirty flag changes afterwards: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.fenvolia.train.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * WalletActivityWalletBinding as the DataBinding compiler writes it: slot 0 is the root (tag layout/wallet_activity_wallet_0),
 * included layouts are found by their root tag, the other views by id.
 */
public class WalletActivityWalletBindingImpl extends WalletActivityWalletBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids are numbered from 1 because slot 0 is the root; three ids plus the root give 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fenvolia.train.wallet.R.id.go_cash_out_text, 1);
    sViewsWithIds.put(com.fenvolia.train.wallet.R.id.money_list, 2);
    sViewsWithIds.put(com.fenvolia.train.wallet.R.id.small_label, 3);
  }

  /**
   * Starts as -1, all bits set, so a rebind counts as pending before the first execution.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WalletActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WalletActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared once the views are mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use for writes.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind: clearing the flags is the whole execution.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
