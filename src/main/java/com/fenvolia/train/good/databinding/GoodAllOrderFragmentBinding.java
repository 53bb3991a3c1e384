/*
 * Gives typed access to the refresh layout and order list of good_all_order_fragment on top of
 * AndroidX ViewDataBinding. Each static factory hands that layout id and the default binding
 * component to the library, which builds the concrete subclass. That subclass's constructor sets
 * the final view fields once, so callers read the views from fields instead of searching by id.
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
 * Holds the views of good_all_order_fragment: the refresh layout and the list of mall orders.
 */
public abstract class GoodAllOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allOrderList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllOrder;

  /**
   * Only stores views a subclass has already found in the inflated tree; no lookup happens here.
   */
  protected GoodAllOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView allOrderList,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlAllOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOrderList = allOrderList;
    this.srlAllOrder = srlAllOrder;
  }

  @NonNull
  public static GoodAllOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<GoodAllOrderFragmentBinding>inflateInternal(inflater, R.layout.good_all_order_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodAllOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodAllOrderFragmentBinding>inflateInternal(inflater, R.layout.good_all_order_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodAllOrderFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout elsewhere; the cast expects the library to
    // return this layout's binding.
    return (GoodAllOrderFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_all_order_fragment);
  }
}
