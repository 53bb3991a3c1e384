/*
 * Declares typed handles to the views of the login screen layout, plus the static methods that
 * inflate or attach it. The handles cover two EditTexts, a CheckBox, an ImageView, two plain
 * Views, five TextViews, a Button and a ConstraintLayout container. Three more fields are nested
 * bindings for included layouts. A subclass fills the public final fields once through the
 * protected constructor, and they are never reassigned. Every inflate and bind overload ends in
 * ViewDataBinding with the login12306_activity layout and uses the default binding component when
 * none is given.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.login12306.R;

public abstract class Login12306ActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button btLogin12306;

  @NonNull
  public final CheckBox cbIsShow;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final EditText etUserName12306;

  @NonNull
  public final ImageView ivCleanInput;

  /**
   * A nested binding for an included layout, so its views are reached through its own fields
   * rather than from here.
   */
  @NonNull
  public final IncludeAbout12306Binding layoutFreeBuyTicket;

  /**
   * In the concrete class this container is the parent of the list and layoutFreeBuyTicket
   * includes.
   */
  @NonNull
  public final ConstraintLayout layoutOut;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Include12306AccountUsedListBinding llNumberOf12306UsedLayout;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tips12306;

  @NonNull
  public final TextView tipsLogin;

  @NonNull
  public final TextView tv12306Tips;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegister12306;

  /**
   * Arguments are matched by position, and many share a type. Swapping two TextViews would still
   * compile but would wire the wrong view to a field.
   */
  protected Login12306ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin12306, CheckBox cbIsShow, EditText etPassWord, EditText etUserName12306,
      ImageView ivCleanInput, IncludeAbout12306Binding layoutFreeBuyTicket,
      ConstraintLayout layoutOut, View line1, View line2,
      Include12306AccountUsedListBinding llNumberOf12306UsedLayout, PublicToolbarBinding publicToolbar,
      TextView tips12306, TextView tipsLogin, TextView tv12306Tips, TextView tvForgetPassword,
      TextView tvRegister12306) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin12306 = btLogin12306;
    this.cbIsShow = cbIsShow;
    this.etPassWord = etPassWord;
    this.etUserName12306 = etUserName12306;
    this.ivCleanInput = ivCleanInput;
    this.layoutFreeBuyTicket = layoutFreeBuyTicket;
    this.layoutOut = layoutOut;
    this.line1 = line1;
    this.line2 = line2;
    this.llNumberOf12306UsedLayout = llNumberOf12306UsedLayout;
    this.publicToolbar = publicToolbar;
    this.tips12306 = tips12306;
    this.tipsLogin = tipsLogin;
    this.tv12306Tips = tv12306Tips;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister12306 = tvRegister12306;
  }

  @NonNull
  public static Login12306ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Login12306ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login12306ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it also supplies layout parameters for the inflated root, even when
    // attachToRoot is false.
    return ViewDataBinding.<Login12306ActivityBinding>inflateInternal(inflater, R.layout.login12306_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Login12306ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Login12306ActivityBinding>inflateInternal(inflater, R.layout.login12306_activity, null, false, component);
  }

  public static Login12306ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Login12306ActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of login12306_activity.
    return (Login12306ActivityBinding)bind(component, view, R.layout.login12306_activity);
  }
}
