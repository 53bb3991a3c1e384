/*
 * Gives typed access to the views of passenger_list_activity, including a SmartRefreshLayout and a
 * RecyclerView, and to the binding of the included passenger_include_12306_login layout. The
 * inflate overloads build the tree, and bind wraps an existing one. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. All six
 * fields are final and assigned once in the protected constructor.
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
 * Views of passenger_list_activity that the screens reach by name (written from their uses).
 */
public abstract class PassengerListActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPConfirm;

  @NonNull
  public final android.widget.LinearLayout llPAdd;

  /**
   * This field is a binding object, not a view: the include's own views are reached through it, as
   * in passengerInclude12306Login.tvPName12306.
   */
  @NonNull
  public final com.fenvolia.train.passenger.databinding.PassengerInclude12306LoginBinding passengerInclude12306Login;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshPList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPList;

  @NonNull
  public final android.widget.TextView tvPsListInfo;

  /**
   * The subclass passes the nested binding already built for the include, along with the located
   * views.
   */
  protected PassengerListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPConfirm,
      android.widget.LinearLayout llPAdd,
      com.fenvolia.train.passenger.databinding.PassengerInclude12306LoginBinding passengerInclude12306Login,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshPList,
      androidx.recyclerview.widget.RecyclerView rvPList,
      android.widget.TextView tvPsListInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPConfirm = btnPConfirm;
    this.llPAdd = llPAdd;
    this.passengerInclude12306Login = passengerInclude12306Login;
    this.refreshPList = refreshPList;
    this.rvPList = rvPList;
    this.tvPsListInfo = tvPsListInfo;
  }

  @NonNull
  public static PassengerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static PassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassengerListActivityBinding>inflateInternal(inflater, R.layout.passenger_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PassengerListActivityBinding>inflateInternal(inflater, R.layout.passenger_list_activity, null, false, component);
  }

  /**
   * Wraps a tree already inflated from passenger_list_activity using the default component.
   */
  public static PassengerListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassengerListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PassengerListActivityBinding)bind(component, view, R.layout.passenger_list_activity);
  }
}
