/*
 * Declares typed handles for the refund-details layout: eight TextViews, two ConstraintLayouts, an
 * image RecyclerView, a line view and five included-layout bindings. The constructor stores each
 * one in a final field, so callers read them directly instead of searching by id. Every static
 * bind and inflate helper resolves to the superclass bind or inflateInternal with this layout's
 * resource id. Each uses the default binding component unless one is given.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;

public abstract class GoodActivityRefundDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRequestRefundSuccessCancelRequest;

  @NonNull
  public final TextView btnRequestRefundSuccessEditNumber;

  @NonNull
  public final ConstraintLayout clRefundDetailInfo;

  @NonNull
  public final ConstraintLayout clRequestRefundSuccessInfo;

  /**
   * The five fields from here through publicToolbar hold bindings of included layouts, not views.
   * Reach their inner views through each binding's own fields.
   */
  @NonNull
  public final GoodDetailBottomButtonBinding commodityDetailBottomButton;

  @NonNull
  public final GoodDetailTitleBinding commodityDetailTitle;

  @NonNull
  public final GoodsOrderMessageBinding commodityMessage;

  @NonNull
  public final GoodDetailAddressBinding layoutCommodityDetailAddress;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvRefundDetailImage;

  @NonNull
  public final TextView tvRefundDetailMessage;

  @NonNull
  public final TextView tvRefundDetailNumber;

  @NonNull
  public final TextView tvRefundDetailPrice;

  @NonNull
  public final TextView tvRefundDetailReason;

  @NonNull
  public final TextView tvRefundDetailTime;

  @NonNull
  public final TextView tvRequestRefundSuccessInfo;

  @NonNull
  public final View viewRefundDetailsLine;

  /**
   * Eight of these parameters are TextViews, so a subclass must pass them in exactly this order; a
   * swap still compiles but points a field at the wrong view.
   */
  protected GoodActivityRefundDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRequestRefundSuccessCancelRequest,
      TextView btnRequestRefundSuccessEditNumber, ConstraintLayout clRefundDetailInfo,
      ConstraintLayout clRequestRefundSuccessInfo,
      GoodDetailBottomButtonBinding commodityDetailBottomButton,
      GoodDetailTitleBinding commodityDetailTitle, GoodsOrderMessageBinding commodityMessage,
      GoodDetailAddressBinding layoutCommodityDetailAddress, PublicToolbarBinding publicToolbar,
      RecyclerView rvRefundDetailImage, TextView tvRefundDetailMessage,
      TextView tvRefundDetailNumber, TextView tvRefundDetailPrice, TextView tvRefundDetailReason,
      TextView tvRefundDetailTime, TextView tvRequestRefundSuccessInfo, View viewRefundDetailsLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequestRefundSuccessCancelRequest = btnRequestRefundSuccessCancelRequest;
    this.btnRequestRefundSuccessEditNumber = btnRequestRefundSuccessEditNumber;
    this.clRefundDetailInfo = clRefundDetailInfo;
    this.clRequestRefundSuccessInfo = clRequestRefundSuccessInfo;
    this.commodityDetailBottomButton = commodityDetailBottomButton;
    this.commodityDetailTitle = commodityDetailTitle;
    this.commodityMessage = commodityMessage;
    this.layoutCommodityDetailAddress = layoutCommodityDetailAddress;
    this.publicToolbar = publicToolbar;
    this.rvRefundDetailImage = rvRefundDetailImage;
    this.tvRefundDetailMessage = tvRefundDetailMessage;
    this.tvRefundDetailNumber = tvRefundDetailNumber;
    this.tvRefundDetailPrice = tvRefundDetailPrice;
    this.tvRefundDetailReason = tvRefundDetailReason;
    this.tvRefundDetailTime = tvRefundDetailTime;
    this.tvRequestRefundSuccessInfo = tvRequestRefundSuccessInfo;
    this.viewRefundDetailsLine = viewRefundDetailsLine;
  }

  /**
   * Uses the default binding component.
   */
  public static GoodActivityRefundDetailsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityRefundDetailsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding registered for this layout before the cast narrows it.
    return (GoodActivityRefundDetailsBinding)bind(component, view, R.layout.good_activity_refund_details);
  }

  @NonNull
  public static GoodActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and nothing is attached, so the caller places the
    // root.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodActivityRefundDetailsBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true the tree is added to root,
    // which then must not be null.
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityRefundDetailsBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (GoodActivityRefundDetailsBinding)inflateInternal(inflater, R.layout.good_activity_refund_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodActivityRefundDetailsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithRootAndComponent with a null root and attachToRoot false.
    return (GoodActivityRefundDetailsBinding)inflateInternal(inflater, R.layout.good_activity_refund_details, null, false, component);
  }
}
