/*
 * Gives typed access to the about screen's views: a toolbar inflated from a shared include, the
 * app version text, two agreement text views and a log image. Every static inflate and bind method
 * ends in ViewDataBinding with the activity_about layout id. ViewDataBinding returns the concrete
 * binding for that layout, whose constructor fills these final fields once.
 */
package com.fenvolia.train.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.setting.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutPrivatePact;

  @NonNull
  public final TextView aboutUserAgreement;

  @NonNull
  public final ImageView openLog;

  /**
   * Holds the included toolbar's own binding rather than a plain view, so the toolbar's views are
   * reached through this object.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvAboutAppVersion;

  /**
   * Receives views already located in the inflated tree; _localFieldCount tells the base class how
   * many observed child fields it must track.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutPrivatePact, TextView aboutUserAgreement, ImageView openLog,
      PublicToolbarBinding publicToolbar, TextView tvAboutAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPrivatePact = aboutPrivatePact;
    this.aboutUserAgreement = aboutUserAgreement;
    this.openLog = openLog;
    this.publicToolbar = publicToolbar;
    this.tvAboutAppVersion = tvAboutAppVersion;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, given as a plain Object, straight to inflateInternal together with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_about and wraps it in a binding of this type.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
