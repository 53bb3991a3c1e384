/*
 * Gives typed access to the refresh layout and after-sale list of good_all_refund_sales_fragment
 * through the AndroidX ViewDataBinding base. The two inflate overloads and bind pass that layout
 * id with the default binding component to the library. The library returns the concrete subclass,
 * whose constructor fills both final view fields exactly once.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.R;

/**
 * Holds the views of good_all_refund_sales_fragment: the refresh layout and the list of after-sale requests.
 */
public abstract class GoodAllRefundSalesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allRefundSalesList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllRefundSales;

  /**
   * Keeps the two views passed in by position; the subclass decides which slot goes to which
   * parameter.
   */
  protected GoodAllRefundSalesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView allRefundSalesList,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllRefundSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRefundSalesList = allRefundSalesList;
    this.srlAllRefundSales = srlAllRefundSales;
  }

  @NonNull
  public static GoodAllRefundSalesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root or only takes its layout parameters.
    return ViewDataBinding.<GoodAllRefundSalesFragmentBinding>inflateInternal(inflater, R.layout.good_all_refund_sales_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodAllRefundSalesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodAllRefundSalesFragmentBinding>inflateInternal(inflater, R.layout.good_all_refund_sales_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodAllRefundSalesFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from good_all_refund_sales_fragment, such as one handed over by
    // another inflater.
    return (GoodAllRefundSalesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_all_refund_sales_fragment);
  }
}
