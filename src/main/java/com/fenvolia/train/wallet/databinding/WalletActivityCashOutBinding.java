/*
 * Typed access to the wallet_activity_cash_out layout: the cashOutList RecyclerView and the
 * refreshLayout SmartRefreshLayout, fixed when the binding is built. inflate creates the views
 * with the default binding component, bind wraps a view already inflated from that layout, and
 * both cast the result to this type.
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
 * Binding for layout wallet_activity_cash_out: one field per view of that layout the code uses.
 */
public abstract class WalletActivityCashOutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cashOutList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0.
   */
  protected WalletActivityCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cashOutList, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashOutList = cashOutList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static WalletActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityCashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (WalletActivityCashOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_activity_cash_out, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletActivityCashOutBinding bind(@NonNull View view) {
    // The view must be the layout's root with its tag, or the module mapper throws.
    return (WalletActivityCashOutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.wallet_activity_cash_out);
  }
}
