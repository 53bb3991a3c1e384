/*
 * Abstract binding for the layout time_activity_table, exposing a pager, an image, an indicator, a
 * spacer and the nested toolbar binding as final fields set once in the constructor. Its static
 * inflate and bind methods hand the layout id to ViewDataBinding, and the overloads without a
 * component use the default component.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.time.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TimeActivityTableBinding extends ViewDataBinding {
  /**
   * Typed as the custom pager class, so callers can use its own methods without casting.
   */
  @NonNull
  public final com.fenvolia.train.commonres.widget.viewpager.NoScrollViewPager containerNoScrollViewPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is the included toolbar's binding rather than a view.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final Space space;

  /**
   * The order here must match the indexed casts in the subclass, or views end up in the wrong
   * fields.
   */
  protected TimeActivityTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenvolia.train.commonres.widget.viewpager.NoScrollViewPager containerNoScrollViewPager,
      ImageView imageView, MagicIndicator magicIndicator, PublicToolbarBinding publicToolbar,
      Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNoScrollViewPager = containerNoScrollViewPager;
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.publicToolbar = publicToolbar;
    this.space = space;
  }

  @NonNull
  public static TimeActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.time_activity_table, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<TimeActivityTableBinding>inflateInternal(inflater, R.layout.time_activity_table, root, attachToRoot, component);
  }

  @NonNull
  public static TimeActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached, so the caller must place the root view.
    return ViewDataBinding.<TimeActivityTableBinding>inflateInternal(inflater, R.layout.time_activity_table, null, false, component);
  }

  public static TimeActivityTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeActivityTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from time_activity_table.
    return (TimeActivityTableBinding)bind(component, view, R.layout.time_activity_table);
  }
}
