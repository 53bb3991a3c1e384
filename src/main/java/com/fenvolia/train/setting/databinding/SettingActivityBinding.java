/*
 * Holds typed references to the settings layout's views and offers static methods that inflate or
 * bind setting_activity and return them as this type. The views are eight TextViews, a
 * LinearLayout, a plain View and the included toolbar binding. The two deprecated overloads with
 * an explicit component do the real work, and the other overloads fill in the default component
 * from DataBindingUtil and delegate to them.
 */
package com.fenvolia.train.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.setting.R;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelLogFreePayment;

  @NonNull
  public final TextView cancelLogOut;

  @NonNull
  public final TextView clearLocalSave;

  /**
   * Unlike the TextView fields, this reference is a container, so any children it holds are
   * reached through it and not through their own fields here.
   */
  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final TextView messagePushSetting;

  /**
   * This is the nested binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvAboutAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacySetting;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Subclasses must supply the views in this exact parameter order, after the local field count
   * that the base class uses for observation.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelLogFreePayment, TextView cancelLogOut, TextView clearLocalSave,
      LinearLayout llAppVersion, TextView messagePushSetting, PublicToolbarBinding publicToolbar,
      TextView tvAboutAppName, TextView tvAppVersion, TextView tvLogout, TextView tvPrivacySetting,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLogFreePayment = cancelLogFreePayment;
    this.cancelLogOut = cancelLogOut;
    this.clearLocalSave = clearLocalSave;
    this.llAppVersion = llAppVersion;
    this.messagePushSetting = messagePushSetting;
    this.publicToolbar = publicToolbar;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvLogout = tvLogout;
    this.tvPrivacySetting = tvPrivacySetting;
    this.viewLine = viewLine;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent layout params until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SettingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root receives that parent's layout params, and it is attached
    // only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (SettingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity, parent, attachToParent, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of setting_activity. A different layout root produces
    // another binding type.
    return (SettingActivityBinding)ViewDataBinding.bind(component, view, R.layout.setting_activity);
  }
}
