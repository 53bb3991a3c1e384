/*
 * Gives typed access to the id-carrying views of login_activity, along with the static ways to get
 * one: inflate a fresh layout, or bind a view that is already inflated. The constructor only
 * stores the views the subclass found, taking them in the alphabetical order of the field names.
 * Each inflate and bind without a component argument forwards to its deprecated overload with
 * DataBindingUtil's default component, and that overload passes R.layout.login_activity to
 * ViewDataBinding.
 */
package com.fenvolia.train.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login.R;

/**
 * Written in the form the data-binding compiler gives: the views of login_activity that carry ids.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView etClear;

  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.EditText inputCode;

  /**
   * The toolbar comes from an included layout, so this field holds that layout's own binding
   * rather than a view, and the toolbar's views are reached through it.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  @NonNull
  public final android.widget.TextView tvDes;

  @NonNull
  public final android.widget.TextView tvGetCode;

  /**
   * _localFieldCount is the number of observed fields whose changes can mark this binding dirty;
   * the subclass passes 1.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin, android.widget.CheckBox checkBox, android.widget.ImageView etClear, android.widget.EditText etInput, android.widget.EditText inputCode, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar, android.widget.TextView tvDes, android.widget.TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etClear = etClear;
    this.etInput = etInput;
    this.inputCode = inputCode;
    this.publicToolbar = publicToolbar;
    this.tvDes = tvDes;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot decide whether the inflated tree joins a parent, and the
    // layout id fixes which binding comes back.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned binding's root view to a
    // parent itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind with this layout id, and the cast assumes the view is the
    // tagged root of login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
