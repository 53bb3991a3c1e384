/*
 * Exposes the views of the home_activity layout that have ids (a ViewPager, a MagicIndicator and a
 * DragImageView) as final fields of an abstract ViewDataBinding, together with static inflate and
 * bind factories. The overloads without a component supply DataBindingUtil's default component and
 * forward to the overloads that accept one. Those call inflateInternal or the base bind with the
 * home_activity layout id and cast the result.
 */
package com.fenvolia.train.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of home_activity.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final com.fenvolia.train.home.app.widget.DragImageView imgNewUser;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager viewPager, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.fenvolia.train.home.app.widget.DragImageView imgNewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.imgNewUser = imgNewUser;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached to any ViewGroup.
    return (HomeActivityBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_activity, null, false, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeActivityBinding)inflateInternal(inflater, com.fenvolia.train.home.R.layout.home_activity, root, attachToRoot, component);
  }

  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to; the ViewDataBinding it
    // returns is cast to this type.
    return (HomeActivityBinding)bind(component, view, com.fenvolia.train.home.R.layout.home_activity);
  }
}
