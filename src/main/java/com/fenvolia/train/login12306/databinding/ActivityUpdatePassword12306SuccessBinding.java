/*
 * Typed holder for the activity_update_password12306_success layout: a shared toolbar include plus
 * an image, a text view and a button, stored as final fields by the protected constructor. The
 * static bind and inflate entry points all go through the ViewDataBinding helpers for that layout
 * resource. The non-deprecated ones supply DataBindingUtil's default component.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.login12306.R;

public abstract class ActivityUpdatePassword12306SuccessBinding extends ViewDataBinding {
  /**
   * Slot 4 in the subclass, id btLoginOneKey.
   */
  @NonNull
  public final Button loginOneKeyButton;

  /**
   * Slot 2, id ivTips.
   */
  @NonNull
  public final ImageView tipsImage;

  /**
   * Shared toolbar include, slot 1. It is the only child the subclass observes.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  /**
   * Slot 3, id tvTipsInfo.
   */
  @NonNull
  public final TextView tipsInfoText;

  protected ActivityUpdatePassword12306SuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginOneKeyButton, ImageView tipsImage,
      PublicToolbarBinding toolbarBinding, TextView tipsInfoText) {
    // _localFieldCount is 1 from the subclass, because only the toolbar include is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOneKeyButton = loginOneKeyButton;
    this.tipsImage = tipsImage;
    this.toolbarBinding = toolbarBinding;
    this.tipsInfoText = tipsInfoText;
  }

  public static ActivityUpdatePassword12306SuccessBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePassword12306SuccessBinding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base returns for this view and layout to this type.
    return (ActivityUpdatePassword12306SuccessBinding)bind(component, view, R.layout.activity_update_password12306_success);
  }

  @NonNull
  public static ActivityUpdatePassword12306SuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToRoot false.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePassword12306SuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePassword12306SuccessBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the tree is inflated detached and its layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityUpdatePassword12306SuccessBinding>inflateInternal(inflater, R.layout.activity_update_password12306_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePassword12306SuccessBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePassword12306SuccessBinding>inflateInternal(inflater, R.layout.activity_update_password12306_success, root, attachToRoot, component);
  }
}
