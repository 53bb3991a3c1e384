/*
 * Exposes the six views of the invoice layout as public final fields, assigned once by the
 * protected constructor. Callers get an instance from the static factories: bindView wraps an
 * existing view, and inflateView or inflateViewWithRoot build the tree from
 * R.layout.hotel_layout_invoice. Each short factory supplies DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload calls into ViewDataBinding and casts the
 * returned binding to this type.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public abstract class HotelLayoutInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLayoutInvoice;

  @NonNull
  public final TextView invoiceDes;

  @NonNull
  public final TextView invoiceMsg;

  @NonNull
  public final TextView invoiceTitle;

  /**
   * The invoice layout's top-level view; the subclass fills it from slot 0 rather than by id.
   */
  @NonNull
  public final ConstraintLayout layoutInvoice;

  @NonNull
  public final TextView tvElectron;

  protected HotelLayoutInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotelImgLayoutInvoice, TextView hotelInvoiceDes, TextView hotelInvoiceMsg,
      TextView hotelInvoiceTitle, ConstraintLayout hotelLayoutInvoice, TextView hotelTvElectron) {
    // Initializes the ViewDataBinding base with the component, root view and tracked field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLayoutInvoice = hotelImgLayoutInvoice;
    this.invoiceDes = hotelInvoiceDes;
    this.invoiceMsg = hotelInvoiceMsg;
    this.invoiceTitle = hotelInvoiceTitle;
    this.layoutInvoice = hotelLayoutInvoice;
    this.tvElectron = hotelTvElectron;
  }

  public static HotelLayoutInvoiceBinding bindView(@NonNull View view) {
    // Delegates with the default component, which may be null when none has been set.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindView(View)}
   */
  @Deprecated
  public static HotelLayoutInvoiceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to produce for view, and the cast narrows
    // the result to this type.
    return (HotelLayoutInvoiceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hotel_layout_invoice);
  }

  @NonNull
  public static HotelLayoutInvoiceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelLayoutInvoiceBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot reach the inflater unchanged: true adds the tree to root, false uses
    // root only for layout parameters.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateViewWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutInvoiceBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HotelLayoutInvoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_invoice, root, attachToRoot, bindingComponent);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateView(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutInvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false returns the inflated tree detached, so the caller must add it
    // to a parent.
    return (HotelLayoutInvoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_invoice, null, false, bindingComponent);
  }
}
