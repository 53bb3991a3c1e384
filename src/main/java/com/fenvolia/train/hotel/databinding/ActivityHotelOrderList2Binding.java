/*
 * Abstract view binding for the activity_hotel_order_list2 layout, exposing its one FrameLayout
 * container. Every static factory ends in an inflateInternal call or the bind call for that layout
 * id. The default binding component is used unless the caller passes one, and the data binding
 * runtime supplies the concrete subclass instance.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelOrderList2Binding extends ViewDataBinding {
  /**
   * Container view with id fl_fragment. It is final and set once in the constructor, so it stays
   * valid for the life of the binding.
   */
  @NonNull
  public final FrameLayout flFragment;

  protected ActivityHotelOrderList2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
  }

  @NonNull
  public static ActivityHotelOrderList2Binding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelOrderList2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotelOrderList2Binding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelOrderList2Binding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach set to false means the caller must add the returned root view to the
    // hierarchy itself.
    return ViewDataBinding.<ActivityHotelOrderList2Binding>inflateInternal(inflater, R.layout.activity_hotel_order_list2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotelOrderList2Binding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelOrderList2Binding>inflateInternal(inflater, R.layout.activity_hotel_order_list2, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityHotelOrderList2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hotel_order_list2, because bind looks
    // up the binding registered for that layout id.
    return (ActivityHotelOrderList2Binding)bind(component, view, R.layout.activity_hotel_order_list2);
  }
}
