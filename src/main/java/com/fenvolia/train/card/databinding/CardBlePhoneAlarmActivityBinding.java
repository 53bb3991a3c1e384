/*
 * Exposes the one TextView of R.layout.card_ble_phone_alarm_activity, tvBlePhoneAlarmStop, and
 * provides static factories to inflate that layout or bind a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id; bind goes
 * through ViewDataBinding's protected bind the same way. A concrete subclass supplies the view to
 * the constructor.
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
 * Holds the views of R.layout.card_ble_phone_alarm_activity.
 */
public abstract class CardBlePhoneAlarmActivityBinding extends ViewDataBinding {
  /**
   * The field is final and set once in the constructor, so it refers to the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView tvBlePhoneAlarmStop;

  protected CardBlePhoneAlarmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBlePhoneAlarmStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlePhoneAlarmStop = tvBlePhoneAlarmStop;
  }

  @NonNull
  public static CardBlePhoneAlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is not attached and the caller must place it in a
   * container.
   */
  @NonNull
  public static CardBlePhoneAlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBlePhoneAlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBlePhoneAlarmActivityBinding>inflateInternal(inflater, R.layout.card_ble_phone_alarm_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardBlePhoneAlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardBlePhoneAlarmActivityBinding>inflateInternal(inflater, R.layout.card_ble_phone_alarm_activity, null, false, component);
  }

  /**
   * The view must be this layout's root and still carry its layout tag; otherwise the mapper
   * throws.
   */
  public static CardBlePhoneAlarmActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBlePhoneAlarmActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning the concrete binding registered for this layout id.
    return (CardBlePhoneAlarmActivityBinding)bind(component, view, R.layout.card_ble_phone_alarm_activity);
  }
}
