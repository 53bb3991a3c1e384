/*
 * Typed access to the wallet_activity_wallet_new layout: the goCashOutText and moneyNumText
 * TextViews, the magicWallet MagicIndicator and the walletPager ViewPager, set once in the
 * constructor. The two inflate overloads build the views from that layout with the default binding
 * component, and bind wraps a view already inflated from it; each casts the result, so the module
 * mapper must yield this type for that layout.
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
 * Binding for layout wallet_activity_wallet_new: one field per view of that layout the code uses.
 */
public abstract class WalletActivityWalletNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goCashOutText;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicWallet;

  @NonNull
  public final android.widget.TextView moneyNumText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager walletPager;

  /**
   * Views arrive in this order, which matches their field names sorted alphabetically, after the
   * observed-field count.
   */
  protected WalletActivityWalletNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goCashOutText, net.lucode.hackware.magicindicator.MagicIndicator magicWallet, android.widget.TextView moneyNumText, androidx.viewpager.widget.ViewPager walletPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goCashOutText = goCashOutText;
    this.magicWallet = magicWallet;
    this.moneyNumText = moneyNumText;
    this.walletPager = walletPager;
  }

  @NonNull
  public static WalletActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityWalletNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (WalletActivityWalletNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_activity_wallet_new, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalletActivityWalletNewBinding bind(@NonNull View view) {
    // The view's tag must be this layout's root tag, or the mapper throws.
    return (WalletActivityWalletNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.wallet_activity_wallet_new);
  }
}
