/*
 * Gives typed access to the two views of hotel_layout_svip, a TextView and a RecyclerView. The
 * static inflate overloads inflate R.layout.hotel_layout_svip, and bind wraps a root view that is
 * already inflated. All of them end in the ViewDataBinding base, which builds the concrete binding
 * for that layout id and returns it cast to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

/**
 * Typed holder for hotel_layout_svip.
 */
public abstract class HotelLayoutSvipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView discountTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * Only stores the two views the subclass found; no listener or adapter is set on recycleView
   * here.
   */
  protected HotelLayoutSvipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView discountTitle, androidx.recyclerview.widget.RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTitle = discountTitle;
    this.recycleView = recycleView;
  }

  @NonNull
  public static HotelLayoutSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelLayoutSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HotelLayoutSvipBinding)inflateInternal(inflater, R.layout.hotel_layout_svip, null, false, component);
  }

  @NonNull
  public static HotelLayoutSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotelLayoutSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HotelLayoutSvipBinding)inflateInternal(inflater, R.layout.hotel_layout_svip, root, attachToRoot, component);
  }

  public static HotelLayoutSvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelLayoutSvipBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of hotel_layout_svip for the base to build a binding of this type.
    return (HotelLayoutSvipBinding)bind(component, view, R.layout.hotel_layout_svip);
  }
}
