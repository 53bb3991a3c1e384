/*
 * Resolves the wallet module's five data-binding layouts to their binding classes. getDataBinder
 * maps a layout resource id to a local index 1 to 5 via INTERNAL_LAYOUT_ID_LOOKUP, then requires
 * the root view's tag to be "layout/<name>_0" before creating the matching BindingImpl with the
 * given component; ids outside the module return null. getLayoutId turns such a tag back into the
 * resource id, and collectDependencies supplies mappers for the library modules. The constants,
 * both tables and the switch cover the same five layouts and must change together.
 */
package com.fenvolia.train.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's DataBinding layouts (by layout id and by root tag "layout/<name>_0") to
 * their binding classes, as the DataBinding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index 0 is never used, since SparseIntArray.get answers 0 for a missing key and the binder
   * reads 0 as not found.
   */
  private static final int LAYOUT_WALLET_ACTIVITY_CASH_OUT = 1;

  private static final int LAYOUT_WALLET_ACTIVITY_WALLET = 2;

  private static final int LAYOUT_WALLET_ACTIVITY_WALLET_NEW = 3;

  private static final int LAYOUT_WALLET_FRAGMENT_DETAIL = 4;

  private static final int LAYOUT_WALLET_FRAGMENT_WITHDRAWAL_PROGRESS = 5;

  /**
   * Filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.wallet.R.layout.wallet_activity_cash_out, LAYOUT_WALLET_ACTIVITY_CASH_OUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.wallet.R.layout.wallet_activity_wallet, LAYOUT_WALLET_ACTIVITY_WALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.wallet.R.layout.wallet_activity_wallet_new, LAYOUT_WALLET_ACTIVITY_WALLET_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.wallet.R.layout.wallet_fragment_detail, LAYOUT_WALLET_FRAGMENT_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.wallet.R.layout.wallet_fragment_withdrawal_progress, LAYOUT_WALLET_FRAGMENT_WITHDRAWAL_PROGRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.wallet_fragment_detail gives 4 and must then carry tag
    // "layout/wallet_fragment_detail_0"; an unlisted id gives 0 and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag cannot be matched, so this fails loudly.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_WALLET_ACTIVITY_CASH_OUT:
          // Calling equals on the constant lets tags that are not Strings simply fail the match.
          if ("layout/wallet_activity_cash_out_0".equals(tag)) {
            return new com.fenvolia.train.wallet.databinding.WalletActivityCashOutBindingImpl(component, view);
          }
          // A mismatched tag under a known id throws rather than falling back to null.
          throw new IllegalArgumentException("The tag for wallet_activity_cash_out is invalid. Received: " + tag);
        case LAYOUT_WALLET_ACTIVITY_WALLET:
          if ("layout/wallet_activity_wallet_0".equals(tag)) {
            return new com.fenvolia.train.wallet.databinding.WalletActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_wallet is invalid. Received: " + tag);
        case LAYOUT_WALLET_ACTIVITY_WALLET_NEW:
          if ("layout/wallet_activity_wallet_new_0".equals(tag)) {
            return new com.fenvolia.train.wallet.databinding.WalletActivityWalletNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_wallet_new is invalid. Received: " + tag);
        case LAYOUT_WALLET_FRAGMENT_DETAIL:
          if ("layout/wallet_fragment_detail_0".equals(tag)) {
            return new com.fenvolia.train.wallet.databinding.WalletFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment_detail is invalid. Received: " + tag);
        case LAYOUT_WALLET_FRAGMENT_WITHDRAWAL_PROGRESS:
          if ("layout/wallet_fragment_withdrawal_progress_0".equals(tag)) {
            return new com.fenvolia.train.wallet.databinding.WalletFragmentWithdrawalProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment_withdrawal_progress is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only binding id 0 resolves, to "_all"; other ids give null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built lazily on first access, as a nested static holder class is.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the id lookup, keyed by root tag, with five entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/wallet_activity_cash_out_0", com.fenvolia.train.wallet.R.layout.wallet_activity_cash_out);
      sKeys.put("layout/wallet_activity_wallet_0", com.fenvolia.train.wallet.R.layout.wallet_activity_wallet);
      sKeys.put("layout/wallet_activity_wallet_new_0", com.fenvolia.train.wallet.R.layout.wallet_activity_wallet_new);
      sKeys.put("layout/wallet_fragment_detail_0", com.fenvolia.train.wallet.R.layout.wallet_fragment_detail);
      sKeys.put("layout/wallet_fragment_withdrawal_progress_0", com.fenvolia.train.wallet.R.layout.wallet_fragment_withdrawal_progress);
    }
  }
}
