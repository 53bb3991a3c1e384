/*
 * Exposes the hotel invoice form layout as typed fields. The fields are four ConstraintLayouts,
 * two LinearLayouts, a RadioGroup and three RadioButtons, six AppCompatEditText inputs for names,
 * taxpayer code, phone and email, and the TextViews next to them. The constructor receives each
 * view under its layout id and stores it under a shorter or different field name. Static inflate
 * and bind methods create the binding for R.layout.hotel_invoice_layout_type and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public abstract class HotelInvoiceLayoutTypeBinding extends ViewDataBinding {

  /**
   * The four ConstraintLayout fields take the views passed as clCompanyName, clPersonName,
   * clTaxpayerCode and clUnitName.
   */
  @NonNull
  public final ConstraintLayout companyNameLayout;

  @NonNull
  public final ConstraintLayout personNameLayout;

  @NonNull
  public final ConstraintLayout taxpayerCodeLayout;

  @NonNull
  public final ConstraintLayout unitNameLayout;

  @NonNull
  public final LinearLayout invoiceLayoutType;

  @NonNull
  public final LinearLayout hotelNameDataLayout;

  @NonNull
  public final TextView hotelNameDataState;

  /**
   * Holds the view passed as hotelRgRoomInvoice.
   */
  @NonNull
  public final RadioGroup roomInvoiceGroup;

  @NonNull
  public final AppCompatEditText inputCompanyName;

  @NonNull
  public final AppCompatEditText inputEmailName;

  @NonNull
  public final AppCompatEditText inputPersonName;

  @NonNull
  public final AppCompatEditText inputPhoneName;

  @NonNull
  public final AppCompatEditText inputTaxpayerCode;

  @NonNull
  public final AppCompatEditText inputUnitName;

  /**
   * The radio fields are named One, Two and Three, but the constructor takes them in the order
   * One, Three, Two. Any caller that builds this binding must keep that order.
   */
  @NonNull
  public final RadioButton sexOneRadio;

  @NonNull
  public final RadioButton sexThreeRadio;

  @NonNull
  public final RadioButton sexTwoRadio;

  /**
   * The tv-prefixed arguments are stored without the prefix, so tvHotelDataInvoice becomes
   * hotelDataInvoice and the invoice labels lose their tv prefix.
   */
  @NonNull
  public final TextView hotelDataInvoice;

  @NonNull
  public final TextView hotelNameInvoice;

  @NonNull
  public final TextView hotelNumInvoice;

  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceElectronic;

  @NonNull
  public final TextView invoiceElectronicBottom;

  @NonNull
  public final TextView invoiceEmail;

  @NonNull
  public final TextView invoicePersonName;

  @NonNull
  public final TextView invoicePhone;

  @NonNull
  public final TextView invoiceTaxpayerCode;

  @NonNull
  public final TextView invoiceUnitName;

  /**
   * The arguments are sorted by layout id, which matches the field declaration order above. A
   * subclass that casts views must follow this exact parameter list.
   */
  protected HotelInvoiceLayoutTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCompanyName, ConstraintLayout clPersonName,
      ConstraintLayout clTaxpayerCode, ConstraintLayout clUnitName,
      LinearLayout hotelInvoiceLayoutType, LinearLayout hotelNameDataLl,
      TextView hotelNameDataState, RadioGroup hotelRgRoomInvoice,
      AppCompatEditText inputCompanyName, AppCompatEditText inputEmailName,
      AppCompatEditText inputPersonName, AppCompatEditText inputPhoneName,
      AppCompatEditText inputTaxpayerCode, AppCompatEditText inputUnitName,
      RadioButton rbInvoiceSexOne, RadioButton rbInvoiceSexThree, RadioButton rbInvoiceSexTwo,
      TextView tvHotelDataInvoice, TextView tvHotelNameInvoice, TextView tvHotelNumInvoice,
      TextView tvInvoiceCompanyName, TextView tvInvoiceElectronic,
      TextView tvInvoiceElectronicBottom, TextView tvInvoiceEmail, TextView tvInvoicePersonName,
      TextView tvInvoicePhone, TextView tvInvoiceTaxpayerCode, TextView tvInvoiceUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameLayout = clCompanyName;
    this.personNameLayout = clPersonName;
    this.taxpayerCodeLayout = clTaxpayerCode;
    this.unitNameLayout = clUnitName;
    this.invoiceLayoutType = hotelInvoiceLayoutType;
    this.hotelNameDataLayout = hotelNameDataLl;
    this.hotelNameDataState = hotelNameDataState;
    this.roomInvoiceGroup = hotelRgRoomInvoice;
    this.inputCompanyName = inputCompanyName;
    this.inputEmailName = inputEmailName;
    this.inputPersonName = inputPersonName;
    this.inputPhoneName = inputPhoneName;
    this.inputTaxpayerCode = inputTaxpayerCode;
    this.inputUnitName = inputUnitName;
    this.sexOneRadio = rbInvoiceSexOne;
    this.sexThreeRadio = rbInvoiceSexThree;
    this.sexTwoRadio = rbInvoiceSexTwo;
    this.hotelDataInvoice = tvHotelDataInvoice;
    this.hotelNameInvoice = tvHotelNameInvoice;
    this.hotelNumInvoice = tvHotelNumInvoice;
    this.invoiceCompanyName = tvInvoiceCompanyName;
    this.invoiceElectronic = tvInvoiceElectronic;
    this.invoiceElectronicBottom = tvInvoiceElectronicBottom;
    this.invoiceEmail = tvInvoiceEmail;
    this.invoicePersonName = tvInvoicePersonName;
    this.invoicePhone = tvInvoicePhone;
    this.invoiceTaxpayerCode = tvInvoiceTaxpayerCode;
    this.invoiceUnitName = tvInvoiceUnitName;
  }

  @NonNull
  public static HotelInvoiceLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelInvoiceLayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotelInvoiceLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated form is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<HotelInvoiceLayoutTypeBinding>inflateInternal(inflater, R.layout.hotel_invoice_layout_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HotelInvoiceLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the form is inflated detached.
    return ViewDataBinding.<HotelInvoiceLayoutTypeBinding>inflateInternal(inflater, R.layout.hotel_invoice_layout_type, null, false, component);
  }

  public static HotelInvoiceLayoutTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelInvoiceLayoutTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so a view inflated from another
    // layout does not match it.
    return (HotelInvoiceLayoutTypeBinding)bind(component, view, R.layout.hotel_invoice_layout_type);
  }
}
