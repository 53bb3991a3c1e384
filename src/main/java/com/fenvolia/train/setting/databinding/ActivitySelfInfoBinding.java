/*
 * Declares typed references to the views of the self-info layout, along with static methods that
 * inflate or bind activity_self_info and return them as this type. Each constructor argument is
 * stored in a final field, so a subclass must pass its views in exactly this parameter order. The
 * short inflate and bind overloads fill in the default binding component and delegate to the
 * deprecated overloads, which call the library's inflateInternal or bind.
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

public abstract class ActivitySelfInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView iconHead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * This field holds the nested binding of the included toolbar layout, not a view. The toolbar's
   * own views are reached through this binding.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickTips;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSex;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views that follow are in this class's field order, which is not the order of the layout.
   */
  protected ActivitySelfInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, ImageView iconHead, View line1, View line2, View line3, View line4,
      View line5, PublicToolbarBinding publicToolbar, TextView tvHead, TextView tvN,
      TextView tvName, TextView tvNickName, TextView tvNickTips, TextView tvP, TextView tvPhone,
      TextView tvS, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.iconHead = iconHead;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.publicToolbar = publicToolbar;
    this.tvHead = tvHead;
    this.tvN = tvN;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvNickTips = tvNickTips;
    this.tvP = tvP;
    this.tvPhone = tvPhone;
    this.tvS = tvS;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The caller must place the returned root in a hierarchy,
    // for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelfInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_info, null, false, component);
  }

  @NonNull
  public static ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root even if attachToParent is
    // false. The view is added to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivitySelfInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_info, parent, attachToParent, component);
  }

  public static ActivitySelfInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of activity_self_info. Any other layout's root
    // produces a different binding type.
    return (ActivitySelfInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_self_info);
  }
}
