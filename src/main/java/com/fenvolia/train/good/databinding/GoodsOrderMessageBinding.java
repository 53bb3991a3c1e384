/*
 * Abstract data binding for the goods_order_message layout. It exposes one final, non-null field
 * per view with an id, plus the root LinearLayout, and the constructor that
 * GoodsOrderMessageBindingImpl calls sets each of them once. The static inflate overloads inflate
 * the layout and return the binding that the default component builds for it, while bind wraps a
 * view already inflated from that layout. Several fields are named differently from their layout
 * ids, so the constructor is the one place where the two are paired.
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
 * Holds the views of goods_order_message: one goods line: picture, name, attributes and count, price, state.
 */
public abstract class GoodsOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCommodityClose;

  @NonNull
  public final android.widget.ImageView ivCommodityMsgImg;

  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final android.view.View lineTop;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView skuNameText;

  @NonNull
  public final android.widget.TextView commodityMsgExtra;

  @NonNull
  public final android.widget.TextView commodityMsgLabel;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView refundStateText;

  @NonNull
  public final android.widget.TextView commodityMsgTag;

  /**
   * The parameters arrive in the order the subclass reads them from its bindings array, and they
   * keep the layout id names. lineBottom becomes dividerView, llCommodityMsgRoot becomes
   * rootLayout, rvFlowCommodityMsgFormat becomes countText, tvCommodityMsgContent becomes
   * skuNameText, tvCommodityMsgPrice becomes priceText and tvCommodityMsgRefundState becomes
   * refundStateText.
   */
  protected GoodsOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCommodityClose,
      android.widget.ImageView ivCommodityMsgImg,
      android.view.View lineBottom,
      android.view.View lineTop,
      android.widget.LinearLayout llCommodityMsgRoot,
      android.widget.TextView rvFlowCommodityMsgFormat,
      android.widget.TextView tvCommodityMsgContent,
      android.widget.TextView tvCommodityMsgExtra,
      android.widget.TextView tvCommodityMsgLabel,
      android.widget.TextView tvCommodityMsgPrice,
      android.widget.TextView tvCommodityMsgRefundState,
      android.widget.TextView tvCommodityMsgTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommodityClose = ivCommodityClose;
    this.ivCommodityMsgImg = ivCommodityMsgImg;
    this.dividerView = lineBottom;
    this.lineTop = lineTop;
    this.rootLayout = llCommodityMsgRoot;
    this.countText = rvFlowCommodityMsgFormat;
    this.skuNameText = tvCommodityMsgContent;
    this.commodityMsgExtra = tvCommodityMsgExtra;
    this.commodityMsgLabel = tvCommodityMsgLabel;
    this.priceText = tvCommodityMsgPrice;
    this.refundStateText = tvCommodityMsgRefundState;
    this.commodityMsgTag = tvCommodityMsgTag;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller adds the returned
   * binding's root view itself.
   */
  @NonNull
  public static GoodsOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GoodsOrderMessageBinding>inflateInternal(inflater, R.layout.goods_order_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with no parent means the root's layout params from the XML are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static GoodsOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodsOrderMessageBinding>inflateInternal(inflater, R.layout.goods_order_message, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the default component's mapper returns a GoodsOrderMessageBinding for
   * this layout id and view.
   */
  public static GoodsOrderMessageBinding bind(@NonNull View view) {
    return (GoodsOrderMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_order_message);
  }
}
