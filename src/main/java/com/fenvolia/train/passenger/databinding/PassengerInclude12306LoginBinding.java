/*
 * Gives typed access to three views of passenger_include_12306_login, with static factories that
 * inflate the layout or wrap an existing tree. PassengerListActivityBinding holds one of these as
 * its passengerInclude12306Login field, so the same views are also reached through that binding.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.passenger.R;

/**
 * Views of passenger_include_12306_login that the screens reach by name (written from their uses).
 */
public abstract class PassengerInclude12306LoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llPLogin12306;

  @NonNull
  public final android.widget.TextView tvPLogin12306Info;

  @NonNull
  public final android.widget.TextView tvPName12306;

  /**
   * A subclass calls this with views already located in the tree; each is stored once in its final
   * field.
   */
  protected PassengerInclude12306LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llPLogin12306,
      android.widget.TextView tvPLogin12306Info,
      android.widget.TextView tvPName12306) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPLogin12306 = llPLogin12306;
    this.tvPLogin12306Info = tvPLogin12306Info;
    this.tvPName12306 = tvPName12306;
  }

  @NonNull
  public static PassengerInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassengerInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassengerInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.passenger_include_12306_login under the given root and
    // builds the binding for it with the supplied component.
    return ViewDataBinding.<PassengerInclude12306LoginBinding>inflateInternal(inflater, R.layout.passenger_include_12306_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassengerInclude12306LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PassengerInclude12306LoginBinding>inflateInternal(inflater, R.layout.passenger_include_12306_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PassengerInclude12306LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassengerInclude12306LoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (PassengerInclude12306LoginBinding)bind(component, view, R.layout.passenger_include_12306_login);
  }
}
