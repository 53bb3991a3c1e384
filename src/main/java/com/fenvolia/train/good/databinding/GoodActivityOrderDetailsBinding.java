/*
 * Holds typed references to the views of the good_activity_order_details layout. Besides plain
 * views, it holds five bindings of included layouts: bottom button, price and time, address, title
 * and toolbar. Callers reach the views inside those sections through each sub-binding's own
 * fields. Every inflate overload ends in inflateInternal with this layout id. Every bind overload
 * ends in ViewDataBinding.bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must pass the views to the protected
 * constructor in its parameter order.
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

public abstract class GoodActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout logisticsLayout;

  /**
   * Binding of an included section rather than a View. The same holds for priceTime, address,
   * title and toolbar below.
   */
  @NonNull
  public final GoodDetailBottomButtonBinding bottomButton;

  @NonNull
  public final GoodDetailPriceTimeBinding priceTime;

  @NonNull
  public final GoodDetailAddressBinding address;

  @NonNull
  public final GoodDetailTitleBinding title;

  @NonNull
  public final PublicToolbarBinding toolbar;

  /**
   * List view for the payment detail rows. It receives its adapter and items from outside this
   * class.
   */
  @NonNull
  public final RecyclerView paymentDetailList;

  @NonNull
  public final TextView shipLogisticsInfoText;

  @NonNull
  public final TextView completeTimeText;

  @NonNull
  public final View completeLogisticsView;

  protected GoodActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTransactionCompleteLogistics,
      GoodDetailBottomButtonBinding commodityDetailBottomButton,
      GoodDetailPriceTimeBinding commodityDetailPriceTime,
      GoodDetailAddressBinding layoutCommodityDetailAddress,
      GoodDetailTitleBinding layoutCommodityDetailTitle, PublicToolbarBinding publicToolbar,
      RecyclerView rvWaitPaymentDetail, TextView tvAlreadyShipLogisticsInfo,
      TextView tvTimeTransactionComplete, View viewTransactionCompleteLogistics) {
    // The field count is passed up for change tracking. The remaining arguments are stored one to
    // one, e.g. clTransactionCompleteLogistics becomes logisticsLayout and
    // layoutCommodityDetailTitle becomes title.
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsLayout = clTransactionCompleteLogistics;
    this.bottomButton = commodityDetailBottomButton;
    this.priceTime = commodityDetailPriceTime;
    this.address = layoutCommodityDetailAddress;
    this.title = layoutCommodityDetailTitle;
    this.toolbar = publicToolbar;
    this.paymentDetailList = rvWaitPaymentDetail;
    this.shipLogisticsInfoText = tvAlreadyShipLogisticsInfo;
    this.completeTimeText = tvTimeTransactionComplete;
    this.completeLogisticsView = viewTransactionCompleteLogistics;
  }

  @NonNull
  public static GoodActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the returned root must be attached by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree without adding it to any container.
    return (GoodActivityOrderDetailsBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_order_details, null, false, component);
  }

  @NonNull
  public static GoodActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GoodActivityOrderDetailsBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_order_details, root, attachToRoot, component);
  }

  public static GoodActivityOrderDetailsBinding bind(@NonNull View view) {
    // Binds to an already inflated view tree of this layout without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks this layout's binding, and the result is cast to this type.
    return (GoodActivityOrderDetailsBinding)bind(component, view, com.fenvolia.train.good.R.layout.good_activity_order_details);
  }
}
