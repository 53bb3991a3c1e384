/*
 * Abstract binding for card_ble_search_main_activity, whose one exposed member is the binding of
 * the shared public_toolbar layout included in it. The component-less inflate and bind methods
 * supply DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with this layout's id and cast the result.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

import com.fenvolia.train.card.R;

/**
 * Holds the views of R.layout.card_ble_search_main_activity.
 */
public abstract class CardBleSearchMainActivityBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding rather than a view: the toolbar's own views are reached
   * through this field's members.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * The subclass builds the included toolbar binding and passes it in here, so the field is set
   * before any caller sees this object.
   */
  protected CardBleSearchMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static CardBleSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBleSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBleSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBleSearchMainActivityBinding>inflateInternal(inflater, R.layout.card_ble_search_main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardBleSearchMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container.
    return ViewDataBinding.<CardBleSearchMainActivityBinding>inflateInternal(inflater, R.layout.card_ble_search_main_activity, null, false, component);
  }

  public static CardBleSearchMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBleSearchMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardBleSearchMainActivityBinding)bind(component, view, R.layout.card_ble_search_main_activity);
  }
}
