/*
 * Exposes the views of the address_activity_amanager layout as final typed fields and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every factory ends in a ViewDataBinding helper keyed by the layout id, so that id decides
 * which binding comes back. The fields are filled once in the constructor. The toolbar is held as
 * its own nested binding rather than as a plain view.
 */
package com.fenvolia.train.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.address.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class AddressActivityAmanagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final Button addButton;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * Subclasses pass in views they have already located; btAddAddress is stored as addButton, so
   * the parameter name and the field name differ.
   */
  protected AddressActivityAmanagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressList, Button btAddAddress, PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.addButton = btAddAddress;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static AddressActivityAmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the deprecated overload below
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressActivityAmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressActivityAmanagerBinding>inflateInternal(inflater, R.layout.address_activity_amanager, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AddressActivityAmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root view is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<AddressActivityAmanagerBinding>inflateInternal(inflater, R.layout.address_activity_amanager, root, attachToRoot, component);
  }

  @NonNull
  public static AddressActivityAmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddressActivityAmanagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressActivityAmanagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from address_activity_amanager; the cast
    // assumes that layout id matched.
    return (AddressActivityAmanagerBinding)ViewDataBinding.bind(component, view, R.layout.address_activity_amanager);
  }
}
