/*
 * Holds typed references to the views of the good_activity_logistics layout: a scroll view, a
 * routing list, name and number texts with their labels, a copy text and the included toolbar
 * binding. Every inflate overload resolves to inflateInternal with this layout id. Every bind
 * overload resolves to ViewDataBinding.bind with the same id. Overloads that omit the component
 * pass DataBindingUtil.getDefaultComponent(). The protected constructor expects the views in its
 * parameter order and stores each one in a final field.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class GoodActivityLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The included toolbar is kept as its own binding, whose fields expose the toolbar views.
   */
  @NonNull
  public final PublicToolbarBinding toolbar;

  @NonNull
  public final RecyclerView routingList;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameLabelText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberLabelText;

  protected GoodActivityLogisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsvLostRouting, PublicToolbarBinding publicToolbar,
      RecyclerView rvCommodityLogisticsRouting, TextView tvCommodityLogisticsCopy,
      TextView tvCommodityLogisticsName, TextView tvCommodityLogisticsNameLabel,
      TextView tvCommodityLogisticsNumber, TextView tvCommodityLogisticsNumberLabel) {
    // The field count goes to ViewDataBinding for change tracking. The rest are copied one to one,
    // e.g. nsvLostRouting becomes scrollView and rvCommodityLogisticsRouting becomes routingList.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = nsvLostRouting;
    this.toolbar = publicToolbar;
    this.routingList = rvCommodityLogisticsRouting;
    this.copyText = tvCommodityLogisticsCopy;
    this.nameText = tvCommodityLogisticsName;
    this.nameLabelText = tvCommodityLogisticsNameLabel;
    this.numberText = tvCommodityLogisticsNumber;
    this.numberLabelText = tvCommodityLogisticsNumberLabel;
  }

  @NonNull
  public static GoodActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is only returned and not added
    // anywhere.
    return (GoodActivityLogisticsBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_logistics, null, false, component);
  }

  @NonNull
  public static GoodActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GoodActivityLogisticsBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_logistics, root, attachToRoot, component);
  }

  public static GoodActivityLogisticsBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityLogisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding, and the result is cast to this type.
    return (GoodActivityLogisticsBinding)bind(component, view, com.fenvolia.train.good.R.layout.good_activity_logistics);
  }
}
