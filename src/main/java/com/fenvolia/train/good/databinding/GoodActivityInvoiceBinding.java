/*
 * Holds typed references to the views of the good_activity_invoice layout, so callers read them as
 * fields instead of looking them up by id. Every inflate overload ends in inflateInternal with
 * that layout id. Every bind overload ends in ViewDataBinding.bind with the same id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass must find
 * the views and hand them to the protected constructor in its declared parameter order.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class GoodActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomMessageImage;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View divider;

  /**
   * The included toolbar is held as its own binding rather than as a View, so its views are
   * reached through that binding's fields.
   */
  @NonNull
  public final PublicToolbarBinding toolbar;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberLabelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final View whiteView;

  protected GoodActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRequestInvoiceBottomMessage, ImageView ivRequestInvoiceDescription,
      ImageView ivRequestInvoiceLogo, View line, PublicToolbarBinding publicToolbar,
      TextView tvClick, TextView tvRequestInvoiceCopy, TextView tvRequestInvoiceNumber,
      TextView tvRequestInvoiceNumberLabel, TextView tvRequestInvoicePrice,
      TextView tvRequestInvoicePriceLabel, View viewRequestInvoiceWhite) {
    // The local field count tells ViewDataBinding how many observed fields to track. Each
    // remaining parameter is then stored one to one, e.g. ivRequestInvoiceLogo becomes logoImage.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMessageImage = ivRequestInvoiceBottomMessage;
    this.descriptionImage = ivRequestInvoiceDescription;
    this.logoImage = ivRequestInvoiceLogo;
    this.divider = line;
    this.toolbar = publicToolbar;
    this.clickText = tvClick;
    this.copyText = tvRequestInvoiceCopy;
    this.numberText = tvRequestInvoiceNumber;
    this.numberLabelText = tvRequestInvoiceNumberLabel;
    this.priceText = tvRequestInvoicePrice;
    this.priceLabelText = tvRequestInvoicePriceLabel;
    this.whiteView = viewRequestInvoiceWhite;
  }

  @NonNull
  public static GoodActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and no parent, so the returned root is detached until
    // the caller adds binding.getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated tree is only returned, never added
    // to a container here.
    return (GoodActivityInvoiceBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_invoice, null, false, component);
  }

  @NonNull
  public static GoodActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GoodActivityInvoiceBinding)inflateInternal(inflater, com.fenvolia.train.good.R.layout.good_activity_invoice, root, attachToRoot, component);
  }

  public static GoodActivityInvoiceBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, e.g. after setContentView, without inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the result is cast to this binding type.
    return (GoodActivityInvoiceBinding)bind(component, view, com.fenvolia.train.good.R.layout.good_activity_invoice);
  }
}
