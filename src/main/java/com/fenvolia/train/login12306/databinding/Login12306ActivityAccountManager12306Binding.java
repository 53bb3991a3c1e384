/*
 * Declares typed handles to the views of the account manager screen layout, plus the static
 * methods that inflate or attach that layout. Callers reach the views through the public final
 * fields, which a subclass fills once through the protected constructor. Two of the fields are
 * nested bindings for an included toolbar and an included used-account list, not plain views.
 * Every inflate and bind overload ends in ViewDataBinding with the same layout resource and uses
 * the default binding component when none is passed.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.login12306.R;

public abstract class Login12306ActivityAccountManager12306Binding extends ViewDataBinding {

  @NonNull
  public final Button btAccountDelete;

  @NonNull
  public final Button btAccountLogout;

  @NonNull
  public final ConstraintLayout layoutAccountUsed;

  /**
   * A nested binding for an included layout, not a view, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final Include12306AccountUsedListBinding llNumberOf12306UsedLayout;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvAccountManagerTips;

  @NonNull
  public final TextView tvAccountState;

  @NonNull
  public final TextView tvAccountTips;

  @NonNull
  public final TextView tvStateTips;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding unchanged and gives the
   * number of observed local fields the subclass tracks, for example 2 for the toolbar and list
   * includes.
   */
  protected Login12306ActivityAccountManager12306Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAccountDelete, Button btAccountLogout,
      ConstraintLayout layoutAccountUsed, Include12306AccountUsedListBinding llNumberOf12306UsedLayout,
      PublicToolbarBinding publicToolbar, TextView tvAccountManagerTips, TextView tvAccountState,
      TextView tvAccountTips, TextView tvStateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAccountDelete = btAccountDelete;
    this.btAccountLogout = btAccountLogout;
    this.layoutAccountUsed = layoutAccountUsed;
    this.llNumberOf12306UsedLayout = llNumberOf12306UsedLayout;
    this.publicToolbar = publicToolbar;
    this.tvAccountManagerTips = tvAccountManagerTips;
    this.tvAccountState = tvAccountState;
    this.tvAccountTips = tvAccountTips;
    this.tvStateTips = tvStateTips;
  }

  @NonNull
  public static Login12306ActivityAccountManager12306Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and without attaching, so
    // the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Login12306ActivityAccountManager12306Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login12306ActivityAccountManager12306Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it also supplies layout parameters for the inflated root view, even when
    // attachToRoot is false.
    return ViewDataBinding.<Login12306ActivityAccountManager12306Binding>inflateInternal(inflater, R.layout.login12306_activity_account_manager12306, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Login12306ActivityAccountManager12306Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Login12306ActivityAccountManager12306Binding>inflateInternal(inflater, R.layout.login12306_activity_account_manager12306, null, false, component);
  }

  public static Login12306ActivityAccountManager12306Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Login12306ActivityAccountManager12306Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout.
    return (Login12306ActivityAccountManager12306Binding)bind(component, view, R.layout.login12306_activity_account_manager12306);
  }
}
