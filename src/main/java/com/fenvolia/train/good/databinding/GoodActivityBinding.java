/*
 * Gives typed access to the views of the good_activity layout. Three final fields hold the page
 * indicator, the included toolbar's own binding and the ViewPager. The static bind and inflate
 * overloads return a concrete instance. Each shorter overload fills in DataBindingUtil's default
 * component and forwards to a longer one. So every path ends either in ViewDataBinding's bind, for
 * a view that is already inflated, or in inflateInternal, which inflates R.layout.good_activity.
 * The constructor only stores views that a subclass has already located.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class GoodActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicGoodListNotice;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final ViewPager vpGood;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observed slots to reserve. The
   * subclass in this package passes one, for the toolbar.
   */
  protected GoodActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicGoodListNotice, PublicToolbarBinding publicToolbar, ViewPager vpGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicGoodListNotice = magicGoodListNotice;
    this.publicToolbar = publicToolbar;
    this.vpGood = vpGood;
  }

  public static GoodActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base resolves the binding from the view and this layout id. The cast is valid only when
    // the view came from good_activity.
    return (GoodActivityBinding)bind(component, view, R.layout.good_activity);
  }

  @NonNull
  public static GoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return (GoodActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back unattached and gets no layout
    // params from a parent.
    return (GoodActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity, null, false, component);
  }
}
