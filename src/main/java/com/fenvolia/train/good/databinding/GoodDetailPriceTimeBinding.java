/*
 * Gives typed access to the goods list and four text views of good_detail_price_time, showing a
 * mall order's amount, number and times. The static factories pass that layout id with the default
 * binding component to ViewDataBinding, and the concrete subclass fills the fields through the
 * constructor. The field names are shorter than the constructor parameters, which follow the view
 * ids.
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
 * Holds the views of good_detail_price_time: the goods, amount, number and times of a mall order.
 */
public abstract class GoodDetailPriceTimeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView goodsList;

  @NonNull
  public final android.widget.TextView createTimeText;

  @NonNull
  public final android.widget.TextView orderIdText;

  @NonNull
  public final android.widget.TextView payAmountText;

  @NonNull
  public final android.widget.TextView payTimeText;

  /**
   * Views arrive by position, so a subclass must keep this order: goods list, create time, order
   * id, pay amount, pay time.
   */
  protected GoodDetailPriceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDetailGoods,
      android.widget.TextView tvDetailCreateTime,
      android.widget.TextView tvDetailOrderId,
      android.widget.TextView tvDetailPayAmount,
      android.widget.TextView tvDetailPayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored under a shorter name: rvDetailGoods becomes goodsList,
    // tvDetailPayAmount becomes payAmountText, and the remaining parameters are renamed the same
    // way.
    this.goodsList = rvDetailGoods;
    this.createTimeText = tvDetailCreateTime;
    this.orderIdText = tvDetailOrderId;
    this.payAmountText = tvDetailPayAmount;
    this.payTimeText = tvDetailPayTime;
  }

  @NonNull
  public static GoodDetailPriceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<GoodDetailPriceTimeBinding>inflateInternal(inflater, R.layout.good_detail_price_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodDetailPriceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodDetailPriceTimeBinding>inflateInternal(inflater, R.layout.good_detail_price_time, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodDetailPriceTimeBinding bind(@NonNull View view) {
    // Binds a view already inflated from good_detail_price_time; the cast expects this layout's
    // binding back.
    return (GoodDetailPriceTimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_detail_price_time);
  }
}
