/*
 * Exposes the views of the address_activity_update layout as final typed fields: four text inputs,
 * a switch, a button and the nested toolbar binding. Static factories either inflate the layout or
 * bind to a view already inflated from it. Factories without a component argument pass the default
 * component on to the deprecated ones, which call the ViewDataBinding helpers with the layout id.
 */
package com.fenvolia.train.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.address.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class AddressActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button addAddressButton;

  @NonNull
  public final EditText detailAddressInput;

  @NonNull
  public final EditText locationInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText receiverInput;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final Switch defaultSwitch;

  /**
   * Callers must pass views in this parameter order. The et, btn and switch prefixes are dropped
   * in the field names, so, for example, etReceiver ends up in receiverInput.
   */
  protected AddressActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddAddress, EditText etDetailAddress, EditText etLocation, EditText etPhone,
      EditText etReceiver, PublicToolbarBinding publicToolbar, Switch switchDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressButton = btnAddAddress;
    this.detailAddressInput = etDetailAddress;
    this.locationInput = etLocation;
    this.phoneInput = etPhone;
    this.receiverInput = etReceiver;
    this.publicToolbar = publicToolbar;
    this.defaultSwitch = switchDefault;
  }

  @NonNull
  public static AddressActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not added to any container.
    return ViewDataBinding.<AddressActivityUpdateBinding>inflateInternal(inflater, R.layout.address_activity_update, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AddressActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AddressActivityUpdateBinding>inflateInternal(inflater, R.layout.address_activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static AddressActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddressActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from address_activity_update.
    return (AddressActivityUpdateBinding)ViewDataBinding.bind(component, view, R.layout.address_activity_update);
  }
}
