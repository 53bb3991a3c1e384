/*
 * Abstract binding for card_ble_search_device_fragment, giving callers the RecyclerView with id
 * rv_search_device as a public field. Static inflate and bind methods build instances. The
 * overloads without a component supply DataBindingUtil's default one and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;

/**
 * Holds the views of R.layout.card_ble_search_device_fragment.
 */
public abstract class CardBleSearchDeviceFragmentBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from the mapped view tree.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchDevice;

  protected CardBleSearchDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvSearchDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchDevice = rvSearchDevice;
  }

  @NonNull
  public static CardBleSearchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root still takes layout params from the given parent but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBleSearchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBleSearchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBleSearchDeviceFragmentBinding>inflateInternal(inflater, R.layout.card_ble_search_device_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardBleSearchDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardBleSearchDeviceFragmentBinding>inflateInternal(inflater, R.layout.card_ble_search_device_fragment, null, false, component);
  }

  public static CardBleSearchDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBleSearchDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardBleSearchDeviceFragmentBinding)bind(component, view, R.layout.card_ble_search_device_fragment);
  }
}
