/*
 * Exposes the three id-carrying views of R.layout.card_activity_ble_device_options as fields and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads go through ViewDataBinding's protected bind with the same id.
 * CardActivityBleDeviceOptionsBindingImpl supplies the concrete constructor.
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
 * Holds the views of R.layout.card_activity_ble_device_options.
 */
public abstract class CardActivityBleDeviceOptionsBinding extends ViewDataBinding {
  /**
   * The fields are final and set once by the constructor from the views the subclass finds by id,
   * so they refer to the same views for the binding's whole lifetime.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicBleOption;

  @NonNull
  public final android.widget.TextView tvBleOptionInfo;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpBleOptionList;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 0 because it
   * observes nothing.
   */
  protected CardActivityBleDeviceOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicBleOption, android.widget.TextView tvBleOptionInfo, androidx.viewpager2.widget.ViewPager2 vpBleOptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicBleOption = magicBleOption;
    this.tvBleOptionInfo = tvBleOptionInfo;
    this.vpBleOptionList = vpBleOptionList;
  }

  @NonNull
  public static CardActivityBleDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and layout params that only a parent
   * could supply are not applied; the caller adds the root to its container.
   */
  @NonNull
  public static CardActivityBleDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, so the overloads without a component are the ones to call.
   */
  @NonNull
  @Deprecated
  public static CardActivityBleDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardActivityBleDeviceOptionsBinding>inflateInternal(inflater, R.layout.card_activity_ble_device_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardActivityBleDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardActivityBleDeviceOptionsBinding>inflateInternal(inflater, R.layout.card_activity_ble_device_options, null, false, component);
  }

  /**
   * The view must be the root of this layout and carry its layout tag; otherwise the mapper throws
   * rather than returning a binding.
   */
  public static CardActivityBleDeviceOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityBleDeviceOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning CardActivityBleDeviceOptionsBindingImpl for this
    // layout id.
    return (CardActivityBleDeviceOptionsBinding)bind(component, view, R.layout.card_activity_ble_device_options);
  }
}
