/*
 * Gives typed access to the three text views of good_detail_title, the status heading of an order
 * or after-sale request. The two inflate overloads and bind hand that layout id and the default
 * binding component to ViewDataBinding. The library then builds the concrete subclass, whose
 * constructor fills the final fields once; callers set text on those fields.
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
 * Holds the views of good_detail_title: the status heading of an order or after-sale request.
 */
public abstract class GoodDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRefundDetailButton;

  @NonNull
  public final android.widget.TextView tvRefundDetailStatus;

  @NonNull
  public final android.widget.TextView tvRefundDetailStatusDesc;

  /**
   * The three views are taken by position, so the subclass must pass button, status and status
   * description in this order.
   */
  protected GoodDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRefundDetailButton,
      android.widget.TextView tvRefundDetailStatus,
      android.widget.TextView tvRefundDetailStatusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefundDetailButton = tvRefundDetailButton;
    this.tvRefundDetailStatus = tvRefundDetailStatus;
    this.tvRefundDetailStatusDesc = tvRefundDetailStatusDesc;
  }

  @NonNull
  public static GoodDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the heading joins root; with false it only takes root's layout
    // parameters.
    return ViewDataBinding.<GoodDetailTitleBinding>inflateInternal(inflater, R.layout.good_detail_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodDetailTitleBinding>inflateInternal(inflater, R.layout.good_detail_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodDetailTitleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from good_detail_title; the cast expects this layout's
    // binding.
    return (GoodDetailTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_detail_title);
  }
}
