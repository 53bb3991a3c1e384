/*
 * Exposes typed references to the views of the phone-number update layout and offers static
 * methods that inflate or bind activity_update_phone_num and return them as this type. The views
 * are a Button, two EditTexts, an ImageView, two TextViews and the included toolbar binding. They
 * are stored once in final fields and read by callers after inflation, because this class declares
 * no binding variables.
 */
package com.fenvolia.train.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.setting.R;

public abstract class ActivityUpdatePhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final Button btToNewPhone;

  @NonNull
  public final EditText etInputOldPhone;

  @NonNull
  public final EditText etInputVerifyCode;

  @NonNull
  public final ImageView ivClearInput;

  /**
   * This field is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvGetCode;

  /**
   * A subclass must pass the views in this parameter order, which follows the field order and not
   * their position in the layout.
   */
  protected ActivityUpdatePhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btToNewPhone, EditText etInputOldPhone,
      EditText etInputVerifyCode, ImageView ivClearInput, PublicToolbarBinding publicToolbar,
      TextView tipTv, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btToNewPhone = btToNewPhone;
    this.etInputOldPhone = etInputOldPhone;
    this.etInputVerifyCode = etInputVerifyCode;
    this.ivClearInput = ivClearInput;
    this.publicToolbar = publicToolbar;
    this.tipTv = tipTv;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityUpdatePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, and uses the default component registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUpdatePhoneNumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_phone_num, null, false, component);
  }

  @NonNull
  public static ActivityUpdatePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is present, it provides layout params for the root, and the root is added to
    // parent only if attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityUpdatePhoneNumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_phone_num, parent, attachToParent, component);
  }

  public static ActivityUpdatePhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePhoneNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of activity_update_phone_num.
    return (ActivityUpdatePhoneNumBinding)ViewDataBinding.bind(component, view, R.layout.activity_update_phone_num);
  }
}
