/*
 * Typed access to the views of the rob_activity_rob_verify_task layout. These are two check boxes,
 * two ConstraintLayout sections, an image, a plain divider view, a RecyclerView, the included
 * toolbar binding and eighteen text views. The protected constructor copies each view it receives
 * into a final field in parameter order. The static inflate and bind overloads create or wrap that
 * layout, and they forward DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fenvolia.train.rob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.rob.R;

public abstract class RobActivityRobVerifyTaskBinding extends ViewDataBinding {
  /**
   * Field names do not always follow the view ids. The subclass fills this field from
   * cb_rvt_charge_details, and payText from tv_rvt_2_pay.
   */
  @NonNull
  public final CheckBox chargeDetailsCheck;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineDivider;

  /**
   * A nested binding, not a view. The toolbar's own views are reached through it.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView checkCoupons;

  @NonNull
  public final TextView checkCouponsMessage;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView passenger;

  @NonNull
  public final TextView passengerLabel;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final TextView stroke;

  @NonNull
  public final TextView strokeLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView train;

  @NonNull
  public final TextView trainLabel;

  /**
   * The arguments come in this order, which is not the order of the slots a subclass reads them
   * from, so each slot must be matched to its parameter by position. _localFieldCount is the
   * number of observed fields.
   */
  protected RobActivityRobVerifyTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chargeDetailsCheck, CheckBox checkBox,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, ImageView image,
      View lineDivider, PublicToolbarBinding toolbarBinding, RecyclerView messageList,
      TextView payText, TextView bottomPrice, TextView checkCoupons, TextView checkCouponsMessage,
      TextView currentPrice, TextView date, TextView dateLabel, TextView oldPrice,
      TextView passenger, TextView passengerLabel, TextView rate, TextView rateLabel,
      TextView serviceInfo, TextView stroke, TextView strokeLabel, TextView title, TextView train,
      TextView trainLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeDetailsCheck = chargeDetailsCheck;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.image = image;
    this.lineDivider = lineDivider;
    this.toolbarBinding = toolbarBinding;
    this.messageList = messageList;
    this.payText = payText;
    this.bottomPrice = bottomPrice;
    this.checkCoupons = checkCoupons;
    this.checkCouponsMessage = checkCouponsMessage;
    this.currentPrice = currentPrice;
    this.date = date;
    this.dateLabel = dateLabel;
    this.oldPrice = oldPrice;
    this.passenger = passenger;
    this.passengerLabel = passengerLabel;
    this.rate = rate;
    this.rateLabel = rateLabel;
    this.serviceInfo = serviceInfo;
    this.stroke = stroke;
    this.strokeLabel = strokeLabel;
    this.title = title;
    this.train = train;
    this.trainLabel = trainLabel;
  }

  @NonNull
  public static RobActivityRobVerifyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form builds the layout detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityRobVerifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the root unattached and without parent layout
    // params.
    return (RobActivityRobVerifyTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_rob_verify_task, null, false, component);
  }

  @NonNull
  public static RobActivityRobVerifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityRobVerifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise root only supplies layout
    // params.
    return (RobActivityRobVerifyTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_rob_verify_task, root, attachToRoot, component);
  }

  public static RobActivityRobVerifyTaskBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobActivityRobVerifyTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the base bind returns a
    // binding for this layout id.
    return (RobActivityRobVerifyTaskBinding)bind(component, view, R.layout.rob_activity_rob_verify_task);
  }
}
