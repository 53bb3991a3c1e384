/*
 * Declares typed handles to the views of the register12306_verify layout, plus the static methods
 * that inflate or attach it. The fields cover two Buttons, an EditText, a LinearLayout, two
 * ConstraintLayout containers, two ImageViews and six TextViews. None of them is a nested binding,
 * so the whole layout is reached through plain views. A subclass fills every field once through
 * the protected constructor. Each inflate and bind overload ends in ViewDataBinding with the same
 * layout resource and uses the default binding component when none is passed.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public abstract class Register12306VerifyBinding extends ViewDataBinding {

  @NonNull
  public final Button btJumpToSendMessage;

  @NonNull
  public final Button btRegisterDone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * This is a plain LinearLayout, not a nested binding, so its children are not exposed as fields
   * here.
   */
  @NonNull
  public final LinearLayout includeVerify;

  @NonNull
  public final ConstraintLayout layoutSpace1;

  @NonNull
  public final ConstraintLayout layoutSpace2;

  @NonNull
  public final ImageView numLabel;

  @NonNull
  public final ImageView numLabel2;

  @NonNull
  public final TextView tvJumpTipsInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvSendInfoLayoutSpace1;

  @NonNull
  public final TextView tvSendInfoLayoutSpace2;

  @NonNull
  public final TextView tvTitleLayoutSpace2;

  /**
   * Parameters are matched by position, and many share a type, such as the six TextViews. A
   * swapped argument would still compile and bind the wrong view to a field.
   */
  protected Register12306VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btJumpToSendMessage, Button btRegisterDone, EditText etVerifyCode,
      LinearLayout includeVerify, ConstraintLayout layoutSpace1, ConstraintLayout layoutSpace2,
      ImageView numLabel, ImageView numLabel2, TextView tvJumpTipsInfo, TextView tvLabel,
      TextView tvLabel2, TextView tvSendInfoLayoutSpace1, TextView tvSendInfoLayoutSpace2,
      TextView tvTitleLayoutSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btJumpToSendMessage = btJumpToSendMessage;
    this.btRegisterDone = btRegisterDone;
    this.etVerifyCode = etVerifyCode;
    this.includeVerify = includeVerify;
    this.layoutSpace1 = layoutSpace1;
    this.layoutSpace2 = layoutSpace2;
    this.numLabel = numLabel;
    this.numLabel2 = numLabel2;
    this.tvJumpTipsInfo = tvJumpTipsInfo;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvSendInfoLayoutSpace1 = tvSendInfoLayoutSpace1;
    this.tvSendInfoLayoutSpace2 = tvSendInfoLayoutSpace2;
    this.tvTitleLayoutSpace2 = tvTitleLayoutSpace2;
  }

  @NonNull
  public static Register12306VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Register12306VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Register12306VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it also provides layout parameters for the new root, even when
    // attachToRoot is false.
    return ViewDataBinding.<Register12306VerifyBinding>inflateInternal(inflater, R.layout.register12306_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Register12306VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and no attachment.
    return ViewDataBinding.<Register12306VerifyBinding>inflateInternal(inflater, R.layout.register12306_verify, null, false, component);
  }

  public static Register12306VerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Register12306VerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of register12306_verify.
    return (Register12306VerifyBinding)bind(component, view, R.layout.register12306_verify);
  }
}
