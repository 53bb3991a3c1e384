/*
 * Exposes the empty-state text, refresh layout and list of layout
 * wallet_fragment_withdrawal_progress as typed fields, using the Wp-suffixed ids of that layout.
 * Instances come from inflating the layout through the static inflate methods or from binding a
 * view already inflated from it. Both go through the default binding component, and the generated
 * subclass passes in the three views.
 */
package com.fenvolia.train.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.wallet.R;

/**
 * Binding for layout wallet_fragment_withdrawal_progress: one field per view of that layout the code uses.
 */
public abstract class WalletFragmentWithdrawalProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyWalletDetailWp;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshWalletListWp;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView walletDetailListWp;

  /**
   * Called with the views the subclass cast from its mapped slots; _localFieldCount counts
   * observed fields, and that subclass passes zero.
   */
  protected WalletFragmentWithdrawalProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyWalletDetailWp, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshWalletListWp, androidx.recyclerview.widget.RecyclerView walletDetailListWp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyWalletDetailWp = emptyWalletDetailWp;
    this.refreshWalletListWp = refreshWalletListWp;
    this.walletDetailListWp = walletDetailListWp;
  }

  @NonNull
  public static WalletFragmentWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the new root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast relies on the mapper building this layout's binding class for
    // R.layout.wallet_fragment_withdrawal_progress.
    return (WalletFragmentWithdrawalProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_fragment_withdrawal_progress, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletFragmentWithdrawalProgressBinding bind(@NonNull View view) {
    // The view has to be the root of an inflation of this layout, because the binding class is
    // picked from the layout id and that root's tag.
    return (WalletFragmentWithdrawalProgressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.wallet_fragment_withdrawal_progress);
  }
}
