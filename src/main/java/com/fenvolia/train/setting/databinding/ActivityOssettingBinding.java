/*
 * Gives typed access to the OS setting screen's views: the shared toolbar include, a description
 * text and a recycler list. The static inflate and bind methods all reach ViewDataBinding with the
 * activity_ossetting layout id. ViewDataBinding returns the concrete binding, which fills these
 * final fields once in its constructor.
 */
package com.fenvolia.train.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.setting.R;

public abstract class ActivityOssettingBinding extends ViewDataBinding {
  /**
   * The included toolbar is held as its own binding, so its views are reached through this object.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * The list view whose adapter and layout manager are supplied elsewhere; this class only exposes
   * it.
   */
  @NonNull
  public final RecyclerView rvOsSetting;

  @NonNull
  public final TextView tvDes;

  /**
   * Parameters are assigned by position, so their order must match the subclass's super call.
   */
  protected ActivityOssettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicToolbarBinding publicToolbar, RecyclerView rvOsSetting, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.rvOsSetting = rvOsSetting;
    this.tvDes = tvDes;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityOssettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, given as a plain Object, to inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityOssettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOssettingBinding>inflateInternal(inflater, R.layout.activity_ossetting, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent container.
   */
  @NonNull
  public static ActivityOssettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOssettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOssettingBinding>inflateInternal(inflater, R.layout.activity_ossetting, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ossetting, using the default component.
   */
  public static ActivityOssettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOssettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOssettingBinding)bind(component, view, R.layout.activity_ossetting);
  }
}
