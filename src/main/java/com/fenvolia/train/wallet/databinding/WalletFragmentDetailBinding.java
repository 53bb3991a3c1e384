/*
 * Gives typed access to the empty-state text, the SmartRefreshLayout and the RecyclerView of
 * layout wallet_fragment_detail. A caller gets an instance either by inflating the layout through
 * the static inflate methods or by binding a view already inflated from it. Both paths use
 * DataBindingUtil's default component, and the concrete subclass supplies the three views.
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
 * Binding for layout wallet_fragment_detail: one field per view of that layout the code uses.
 */
public abstract class WalletFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyWalletDetail;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshWalletList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView walletDetailList;

  /**
   * The subclass passes the views it cast from the mapped slots; _localFieldCount is the number of
   * observed fields, zero in this layout's subclass.
   */
  protected WalletFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyWalletDetail, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshWalletList, androidx.recyclerview.widget.RecyclerView walletDetailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyWalletDetail = emptyWalletDetail;
    this.refreshWalletList = refreshWalletList;
    this.walletDetailList = walletDetailList;
  }

  @NonNull
  public static WalletFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast holds because the layout id decides which binding class the mapper builds.
    return (WalletFragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_fragment_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletFragmentDetailBinding bind(@NonNull View view) {
    // The view has to be a root inflated from wallet_fragment_detail, because the binding is
    // chosen from this layout id and the tag on that root.
    return (WalletFragmentDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.wallet_fragment_detail);
  }
}
