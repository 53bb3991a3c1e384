/*
 * Declares typed fields for the order-detail layout's views and included bindings, plus static
 * factories that produce them; the implementation class fills the fields once, in its constructor.
 * The inflate overloads load ticket_activity_order_detail through ViewDataBinding.inflateInternal,
 * while bind attaches to a view tree that already exists. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

/**
 * Abstract because the rebind logic lives in the implementation class; callers hold this type.
 */
public abstract class TicketActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView image;

  /**
   * Fields typed as a Binding class hold the bindings of included layouts, not views; the included
   * views are reached through them.
   */
  @NonNull
  public final InflaterOrderDetailContentBinding includeContent;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ShadowLayout llTipsShad;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView refundFail;

  @NonNull
  public final ShadowLayout refundFailShad;

  @NonNull
  public final ConstraintLayout ticketOrderDetail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TicketOrderShareBinding vsbReturnOrShare;

  @NonNull
  public final IncludeBottomToPayBinding vsbToPay;

  protected TicketActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ConstraintLayout clHeader, ImageView image,
      InflaterOrderDetailContentBinding includeContent, LinearLayout llBottomShare,
      LinearLayout llTip, LinearLayout llTips, ShadowLayout llTipsShad,
      LottieAnimationView lottieView, PublicToolbarBinding publicToolbar, TextView refundFail,
      ShadowLayout refundFailShad, ConstraintLayout ticketOrderDetail, TextView tvDesc,
      TextView tvStatus, TextView tvTicketNum, TicketOrderShareBinding vsbReturnOrShare,
      IncludeBottomToPayBinding vsbToPay) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // implementation passes 4, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.clHeader = clHeader;
    this.image = image;
    this.includeContent = includeContent;
    this.llBottomShare = llBottomShare;
    this.llTip = llTip;
    this.llTips = llTips;
    this.llTipsShad = llTipsShad;
    this.lottieView = lottieView;
    this.publicToolbar = publicToolbar;
    this.refundFail = refundFail;
    this.refundFailShad = refundFailShad;
    this.ticketOrderDetail = ticketOrderDetail;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTicketNum = tvTicketNum;
    this.vsbReturnOrShare = vsbReturnOrShare;
    this.vsbToPay = vsbToPay;
  }

  @NonNull
  public static TicketActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // container.
    return ViewDataBinding.<TicketActivityOrderDetailBinding>inflateInternal(inflater, R.layout.ticket_activity_order_detail, null, false, bindingComponent);
  }

  @NonNull
  public static TicketActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TicketActivityOrderDetailBinding>inflateInternal(inflater, R.layout.ticket_activity_order_detail, root, attachToRoot, bindingComponent);
  }

  public static TicketActivityOrderDetailBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the binding mapper picks the implementation that matches this
    // layout, then casts the result to this type.
    return (TicketActivityOrderDetailBinding)bind(bindingComponent, view, R.layout.ticket_activity_order_detail);
  }
}
