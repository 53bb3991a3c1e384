/*
 * Typed access to the wallet_activity_wallet layout: the goCashOutText TextView, the moneyList
 * RecyclerView and the SmartRefreshLayout held as smallLabel, fixed when the binding is built. The
 * two inflate overloads create the views from that layout with the default binding component,
 * while bind attaches a binding to a view already inflated from it; each casts the result to this
 * type.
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
 * Binding for layout wallet_activity_wallet: one field per view of that layout the code uses.
 */
public abstract class WalletActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goCashOutText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView moneyList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smallLabel;

  /**
   * Subclasses hand in the views in this order, after the count of observed fields.
   */
  protected WalletActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goCashOutText, androidx.recyclerview.widget.RecyclerView moneyList, com.scwang.smart.refresh.layout.SmartRefreshLayout smallLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goCashOutText = goCashOutText;
    this.moneyList = moneyList;
    this.smallLabel = smallLabel;
  }

  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (WalletActivityWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_activity_wallet, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletActivityWalletBinding bind(@NonNull View view) {
    // Throws through the module mapper if the view's tag is not this layout's root tag.
    return (WalletActivityWalletBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.wallet_activity_wallet);
  }
}
