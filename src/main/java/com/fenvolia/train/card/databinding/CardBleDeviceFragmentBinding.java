/*
 * Holds typed references to the device fragment's add row, location row and swipeable device list,
 * and offers static factories that inflate card_ble_device_fragment or bind an existing root view.
 * The public overloads that take no component pass DataBindingUtil's default component to the
 * deprecated overloads, which delegate to ViewDataBinding's inflateInternal or bind. A subclass
 * sets the three final fields once, through the protected constructor.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class CardBleDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * SwipeRecyclerView comes from the yanzhenjie recyclerview library, so swipe-menu setup goes
   * through that library's API.
   */
  @NonNull
  public final SwipeRecyclerView deviceList;

  /**
   * The parameter names differ from the field names: llBleDeviceAdd becomes addLayout,
   * llBleDeviceLocation becomes locationLayout and rvBleDevice becomes deviceList. The two
   * LinearLayouts share a type, so swapping them would compile but wire the wrong rows.
   */
  protected CardBleDeviceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBleDeviceAdd, LinearLayout llBleDeviceLocation,
      SwipeRecyclerView rvBleDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = llBleDeviceAdd;
    this.locationLayout = llBleDeviceLocation;
    this.deviceList = rvBleDevice;
  }

  public static CardBleDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBleDeviceFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of card_ble_device_fragment. The cast assumes that the binding
    // found or created for it is this type.
    return (CardBleDeviceFragmentBinding)bind(bindingComponent, view, R.layout.card_ble_device_fragment);
  }

  @NonNull
  public static CardBleDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBleDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardBleDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CardBleDeviceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_ble_device_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardBleDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root unattached, which suits fragments that
    // hand the root view back to their host to add.
    return (CardBleDeviceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_ble_device_fragment, null, false, bindingComponent);
  }
}
