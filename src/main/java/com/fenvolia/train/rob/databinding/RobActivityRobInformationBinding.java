/*
 * Holds final references to the views of R.layout.rob_activity_rob_information that are reached by
 * id, plus the nested toolbar binding. The static inflate and bind overloads are the ways to get
 * an instance. The plain overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding. The protected constructor only
 * stores what a subclass found, so the fields never change afterwards.
 */
package com.fenvolia.train.rob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.rob.R;

public abstract class RobActivityRobInformationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chargeDetailsCheckBox;

  @NonNull
  public final ConstraintLayout clRiBottomContent;

  @NonNull
  public final PublicToolbarBinding publicToolbarBinding;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView pay2Text;

  @NonNull
  public final TextView bottomPriceText;

  @NonNull
  public final TextView tvRiEndStr;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter names differ from field names (cbRiChargeDetails becomes chargeDetailsCheckBox,
   * rvRiContent becomes contentList, tvRi2Pay becomes pay2Text). Arguments are matched by
   * position, so two TextViews swapped in the subclass call would compile and land in each other's
   * fields.
   */
  protected RobActivityRobInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRiChargeDetails, ConstraintLayout clRiBottomContent,
      PublicToolbarBinding publicToolbar, RecyclerView rvRiContent, TextView tvRi2Pay,
      TextView tvRiBottomPrice, TextView tvRiEndStr, TextView tvRiMessage, TextView tvRiStatus) {
    // The Impl passes 1 here, for the single nested toolbar binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeDetailsCheckBox = cbRiChargeDetails;
    this.clRiBottomContent = clRiBottomContent;
    this.publicToolbarBinding = publicToolbar;
    this.contentList = rvRiContent;
    this.pay2Text = tvRi2Pay;
    this.bottomPriceText = tvRiBottomPrice;
    this.tvRiEndStr = tvRiEndStr;
    this.messageText = tvRiMessage;
    this.statusText = tvRiStatus;
  }

  @NonNull
  public static RobActivityRobInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies the top view's layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static RobActivityRobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobActivityRobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads hand the fixed layout id to inflateInternal; component may be
    // null.
    return ViewDataBinding.<RobActivityRobInformationBinding>inflateInternal(inflater, R.layout.rob_activity_rob_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RobActivityRobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<RobActivityRobInformationBinding>inflateInternal(inflater, R.layout.rob_activity_rob_information, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RobActivityRobInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobActivityRobInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RobActivityRobInformationBinding)bind(component, view, R.layout.rob_activity_rob_information);
  }
}
