/*
 * Gives typed access to the fourteen id-carrying views and included bindings of
 * activity_update_password12306_verify, along with the static ways to get one. The constructor
 * only stores what the subclass found, in a fixed parameter order that the subclass's casts must
 * follow. The inflate and bind overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component. Those deprecated overloads pass
 * R.layout.activity_update_password12306_verify to ViewDataBinding.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

/**
 * Binding for R.layout.activity_update_password12306_verify: the views its screen reads, by id.
 */
public abstract class ActivityUpdatePassword12306VerifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cleanIdCardIcon;

  @NonNull
  public final android.widget.ImageView cleanPhoneIcon;

  @NonNull
  public final android.widget.EditText etUserIDCard;

  @NonNull
  public final android.widget.EditText etUserPhone;

  @NonNull
  public final android.widget.TextView getSmsCodeText;

  /**
   * Holds the binding of the included include_about12306 layout rather than a view, and that
   * layout's own views are reached through it.
   */
  @NonNull
  public final com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding layoutFreeBuyTicket;

  @NonNull
  public final android.widget.EditText newPasswordInput;

  @NonNull
  public final android.widget.EditText newSurePasswordInput;

  /**
   * Holds the binding of the shared toolbar layout from the commonres module rather than a view.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  @NonNull
  public final android.widget.CheckBox showPasswordCheckBox;

  @NonNull
  public final android.widget.CheckBox showSurePasswordCheckBox;

  @NonNull
  public final android.widget.Button updatePasswordCommitButton;

  @NonNull
  public final android.widget.TextView userNameView;

  @NonNull
  public final android.widget.EditText userVerifyCodeInput;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, and the subclass casts each slot to the type in its position.
   */
  protected ActivityUpdatePassword12306VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cleanIdCardIcon, android.widget.ImageView cleanPhoneIcon, android.widget.EditText etUserIDCard, android.widget.EditText etUserPhone, android.widget.TextView getSmsCodeText, com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding layoutFreeBuyTicket, android.widget.EditText newPasswordInput, android.widget.EditText newSurePasswordInput, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar, android.widget.CheckBox showPasswordCheckBox, android.widget.CheckBox showSurePasswordCheckBox, android.widget.Button updatePasswordCommitButton, android.widget.TextView userNameView, android.widget.EditText userVerifyCodeInput) {
    // _localFieldCount is the number of observed fields whose changes can mark this binding dirty;
    // the subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanIdCardIcon = cleanIdCardIcon;
    this.cleanPhoneIcon = cleanPhoneIcon;
    this.etUserIDCard = etUserIDCard;
    this.etUserPhone = etUserPhone;
    this.getSmsCodeText = getSmsCodeText;
    this.layoutFreeBuyTicket = layoutFreeBuyTicket;
    this.newPasswordInput = newPasswordInput;
    this.newSurePasswordInput = newSurePasswordInput;
    this.publicToolbar = publicToolbar;
    this.showPasswordCheckBox = showPasswordCheckBox;
    this.showSurePasswordCheckBox = showSurePasswordCheckBox;
    this.updatePasswordCommitButton = updatePasswordCommitButton;
    this.userNameView = userNameView;
    this.userVerifyCodeInput = userVerifyCodeInput;
  }

  @NonNull
  public static ActivityUpdatePassword12306VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePassword12306VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot decide whether the inflated tree joins a parent, and the
    // layout id fixes which binding comes back.
    return ViewDataBinding.<ActivityUpdatePassword12306VerifyBinding>inflateInternal(inflater, R.layout.activity_update_password12306_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePassword12306VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePassword12306VerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned binding's root view to a
    // parent itself.
    return ViewDataBinding.<ActivityUpdatePassword12306VerifyBinding>inflateInternal(inflater, R.layout.activity_update_password12306_verify, null, false, component);
  }

  public static ActivityUpdatePassword12306VerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePassword12306VerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the tagged root of this layout; for that layout id, the mapper
    // throws on a wrong tag and on a missing one.
    return (ActivityUpdatePassword12306VerifyBinding)bind(component, view, R.layout.activity_update_password12306_verify);
  }
}
