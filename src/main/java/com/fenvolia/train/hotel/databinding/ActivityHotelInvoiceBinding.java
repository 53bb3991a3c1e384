/*
 * Gives typed access to the views of the activity_hotel_invoice layout. The binding is obtained
 * either by inflating that layout through inflateInternal or by attaching to a view already
 * inflated from it through bind. Each path passes DataBindingUtil's default component, and the
 * concrete subclass fills the four final fields from the view tree once, in its constructor.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;
import com.kyleduo.switchbutton.SwitchButton;

/** Binding of activity_hotel_invoice: the toolbar, the need-invoice switch, the invoice form (included) and submit. */
public abstract class ActivityHotelInvoiceBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSubmit;

  /**
   * Holds the binding of the included invoice form rather than a single view; the subclass
   * registers it as contained, so its rebinds follow this binding's.
   */
  @NonNull
  public final HotelInvoiceLayoutTypeBinding hotelInvoiceLayoutType;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final SwitchButton switchInvoice;

  /**
   * _localFieldCount is passed up unchanged; the subclass gives 2.
   */
  protected ActivityHotelInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, HotelInvoiceLayoutTypeBinding hotelInvoiceLayoutType,
      PublicToolbarBinding publicToolbar, SwitchButton switchInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.hotelInvoiceLayoutType = hotelInvoiceLayoutType;
    this.publicToolbar = publicToolbar;
    this.switchInvoice = switchInvoice;
  }

  /**
   * A non-null root with attachToRoot false only lends its layout parameters to the new view; with
   * true the view is added to root at once.
   */
  @NonNull
  public static ActivityHotelInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityHotelInvoiceBinding)inflateInternal(inflater, R.layout.activity_hotel_invoice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (ActivityHotelInvoiceBinding)inflateInternal(inflater, R.layout.activity_hotel_invoice, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotelInvoiceBinding bind(@NonNull View view) {
    // Binds a view inflated from activity_hotel_invoice, using the default component.
    return (ActivityHotelInvoiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hotel_invoice);
  }
}
