/*
 * Gives typed access to the message notification screen's views: the shared toolbar include, two
 * switch widgets, their title, description and state texts, and a constraint layout. The static
 * inflate and bind methods all reach ViewDataBinding with the activity_message_notification layout
 * id. ViewDataBinding creates the concrete binding, whose constructor sets these final fields
 * once.
 */
package com.fenvolia.train.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.setting.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityMessageNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTitlePush;

  @NonNull
  public final TextView messageTvDes;

  /**
   * Binding of the included toolbar layout; its views are reached through it and not through this
   * class.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final ConstraintLayout salesPromotionCl;

  @NonNull
  public final TextView salesPromotionTitle;

  /**
   * The switch fields use a switch widget type from an external library, so this module needs that
   * library on its compile classpath.
   */
  @NonNull
  public final SwitchButton sbBsMessageSetting;

  @NonNull
  public final SwitchButton sbSalesPromotionSetting;

  @NonNull
  public final TextView tvMessageOpenState;

  /**
   * Each parameter is taken by position, so this order must match the concrete subclass's super
   * call exactly; swapping two TextView arguments would still compile but bind the wrong views.
   */
  protected ActivityMessageNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageTitlePush, TextView messageTvDes,
      PublicToolbarBinding publicToolbar, ConstraintLayout salesPromotionCl,
      TextView salesPromotionTitle, SwitchButton sbBsMessageSetting,
      SwitchButton sbSalesPromotionSetting, TextView tvMessageOpenState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTitlePush = messageTitlePush;
    this.messageTvDes = messageTvDes;
    this.publicToolbar = publicToolbar;
    this.salesPromotionCl = salesPromotionCl;
    this.salesPromotionTitle = salesPromotionTitle;
    this.sbBsMessageSetting = sbBsMessageSetting;
    this.sbSalesPromotionSetting = sbSalesPromotionSetting;
    this.tvMessageOpenState = tvMessageOpenState;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether the inflated layout
   * is added to root.
   */
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, typed as a plain Object, to inflateInternal along with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_message_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout parameters.
   */
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_message_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_message_notification, using the default component.
   */
  public static ActivityMessageNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMessageNotificationBinding)bind(component, view, R.layout.activity_message_notification);
  }
}
