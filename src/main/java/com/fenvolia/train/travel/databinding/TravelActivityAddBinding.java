/*
 * Gives typed access to the add-trip screen's three views: the pager that holds fragments, the
 * included toolbar binding and the tab strip. The inflate overloads build the tree from
 * R.layout.travel_activity_add, using the default component when none is given, and bind wraps an
 * existing tree. Each casts the base class result to this type.
 */
package com.fenvolia.train.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.commonres.widget.viewpager.NoScrollViewPager;
import com.fenvolia.train.travel.R;
import com.fenvolia.train.travel.app.widget.YPKTabLayoutView;

public abstract class TravelActivityAddBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager fragmentContainer;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final YPKTabLayoutView tabTrip;

  /**
   * Arguments are stored in the order given, and the subclass passes slot 3 as the pager and slot
   * 2 as the tabs, not in slot order.
   */
  protected TravelActivityAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager fragmentContainer, PublicToolbarBinding publicToolbar,
      YPKTabLayoutView tabTrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.publicToolbar = publicToolbar;
    this.tabTrip = tabTrip;
  }

  @NonNull
  public static TravelActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller places the returned root itself.
    return (TravelActivityAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_activity_add,
        null, false, component);
  }

  @NonNull
  public static TravelActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, that parent's layout params apply to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TravelActivityAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.travel_activity_add,
        root, attachToRoot, component);
  }

  /**
   * Expects the root of a travel_activity_add tree and uses the default component.
   */
  public static TravelActivityAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelActivityAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TravelActivityAddBinding) ViewDataBinding.bind(component, view, R.layout.travel_activity_add);
  }
}
