/*
 * Abstract binding for activity_hotel_order_list, exposing a ViewPager, a MagicIndicator view and
 * the binding of the included shared toolbar layout. The static inflate and bind methods all route
 * to inflateInternal or bind with that layout id. They substitute the default binding component
 * when none is passed, so subclasses only supply the constructor wiring.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityHotelOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager hotelViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  protected ActivityHotelOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager hotelViewPager, MagicIndicator magicIndicator,
      PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelViewPager = hotelViewPager;
    this.magicIndicator = magicIndicator;
    // Fields are assigned straight from the constructor arguments, so a wrong argument order in
    // the subclass would put the wrong object in each field.
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static ActivityHotelOrderListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelOrderListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotelOrderListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotelOrderListBinding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelOrderListBinding>inflateInternal(inflater, R.layout.activity_hotel_order_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotelOrderListBinding inflateViewWithComponent(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned through
    // this binding.
    return ViewDataBinding.<ActivityHotelOrderListBinding>inflateInternal(inflater, R.layout.activity_hotel_order_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityHotelOrderListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of activity_hotel_order_list.
    return (ActivityHotelOrderListBinding)bind(component, view, R.layout.activity_hotel_order_list);
  }
}
