/*
 * Gives typed, non-null access to the views of the hotel invoice detail layout, most of them
 * TextViews, plus the binding of its included public toolbar, and offers static factories that
 * create it. The short inflate and bind forms pass DataBindingUtil's default component to their
 * deprecated overloads. Those overloads inflate or bind R.layout.activity_hotel_invoice_detail and
 * cast the result to this type. Every field is final and is set once, by the protected
 * constructor.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

/**
 * Abstract, so each instance comes from a subclass that maps the layout's views and passes them to
 * the protected constructor; callers reach it through inflate or bind.
 */
public abstract class ActivityHotelInvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotelInvoiceDetailTitle;

  @NonNull
  public final ConstraintLayout hotelInvoiceStatus;

  @NonNull
  public final TextView hotelNameDataState;

  @NonNull
  public final TextView hotelNameDataStateRes;

  /**
   * Unlike the other fields, this holds the binding object of the included toolbar layout rather
   * than a view, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceContentRes;

  @NonNull
  public final TextView tvInvoiceElectronic;

  @NonNull
  public final TextView tvInvoiceEmail;

  @NonNull
  public final TextView tvInvoiceEmailRes;

  @NonNull
  public final TextView tvInvoiceInstructions;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceNameRes;

  @NonNull
  public final TextView tvInvoicePhone;

  @NonNull
  public final TextView tvInvoicePhoneRes;

  @NonNull
  public final TextView tvInvoiceTaxpayerCode;

  @NonNull
  public final TextView tvInvoiceTaxpayerCodeRes;

  @NonNull
  public final TextView tvInvoiced;

  @NonNull
  public final TextView tvNeedInvoice;

  @NonNull
  public final TextView tvNote;

  protected ActivityHotelInvoiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hotelInvoiceDetailTitle, ConstraintLayout hotelInvoiceStatus,
      TextView hotelNameDataState, TextView hotelNameDataStateRes, PublicToolbarBinding publicToolbar,
      TextView tvInvoiceContent, TextView tvInvoiceContentRes, TextView tvInvoiceElectronic,
      TextView tvInvoiceEmail, TextView tvInvoiceEmailRes, TextView tvInvoiceInstructions,
      TextView tvInvoiceName, TextView tvInvoiceNameRes, TextView tvInvoicePhone,
      TextView tvInvoicePhoneRes, TextView tvInvoiceTaxpayerCode, TextView tvInvoiceTaxpayerCodeRes,
      TextView tvInvoiced, TextView tvNeedInvoice, TextView tvNote) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observed-field slots
    // the base keeps; the subclass passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelInvoiceDetailTitle = hotelInvoiceDetailTitle;
    this.hotelInvoiceStatus = hotelInvoiceStatus;
    this.hotelNameDataState = hotelNameDataState;
    this.hotelNameDataStateRes = hotelNameDataStateRes;
    this.publicToolbar = publicToolbar;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceContentRes = tvInvoiceContentRes;
    this.tvInvoiceElectronic = tvInvoiceElectronic;
    this.tvInvoiceEmail = tvInvoiceEmail;
    this.tvInvoiceEmailRes = tvInvoiceEmailRes;
    this.tvInvoiceInstructions = tvInvoiceInstructions;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceNameRes = tvInvoiceNameRes;
    this.tvInvoicePhone = tvInvoicePhone;
    this.tvInvoicePhoneRes = tvInvoicePhoneRes;
    this.tvInvoiceTaxpayerCode = tvInvoiceTaxpayerCode;
    this.tvInvoiceTaxpayerCodeRes = tvInvoiceTaxpayerCodeRes;
    this.tvInvoiced = tvInvoiced;
    this.tvNeedInvoice = tvNeedInvoice;
    this.tvNote = tvNote;
  }

  @NonNull
  public static ActivityHotelInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root unattached and without parent
    // layout params, so the caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component may be null; the one-argument inflate passes DataBindingUtil.getDefaultComponent()
    // here.
    return (ActivityHotelInvoiceDetailBinding)inflateInternal(inflater, R.layout.activity_hotel_invoice_detail, null, false, component);
  }

  @NonNull
  public static ActivityHotelInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view, and attachToRoot true also adds
    // the view to it; the returned binding is still this layout's binding, not the parent's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHotelInvoiceDetailBinding)inflateInternal(inflater, R.layout.activity_hotel_invoice_detail, root, attachToRoot, component);
  }

  public static ActivityHotelInvoiceDetailBinding bind(@NonNull View view) {
    // Wraps an existing view tree, expected to come from activity_hotel_invoice_detail, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelInvoiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first, then the view and this layout's id.
    return (ActivityHotelInvoiceDetailBinding)bind(component, view, R.layout.activity_hotel_invoice_detail);
  }
}
