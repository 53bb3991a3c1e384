/*
 * Holds typed references to the map screen's views: a Baidu MapView, the included toolbar binding
 * and a lost-history TextView. Its static factories either inflate card_activity_ble_map or bind a
 * view tree that is already inflated. The public overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding's
 * helpers. A subclass fills the final fields once, through the protected constructor.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.fenvolia.train.card.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class CardActivityBleMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvBleMapLostHistory;

  /**
   * Subclasses pass the views they located in the layout. _localFieldCount sets how many
   * observable local fields the base class tracks for change events.
   */
  protected CardActivityBleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, PublicToolbarBinding publicToolbar, TextView tvBleMapLostHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.publicToolbar = publicToolbar;
    this.tvBleMapLostHistory = tvBleMapLostHistory;
  }

  public static CardActivityBleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityBleMapBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of card_activity_ble_map. The cast holds only if the binding made
    // for that layout is a subclass of this type.
    return (CardActivityBleMapBinding)bind(bindingComponent, view, R.layout.card_activity_ble_map);
  }

  @NonNull
  public static CardActivityBleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardActivityBleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardActivityBleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CardActivityBleMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_ble_map, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardActivityBleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any container, and the caller must add the returned root view itself.
    return (CardActivityBleMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_ble_map, null, false, bindingComponent);
  }
}
