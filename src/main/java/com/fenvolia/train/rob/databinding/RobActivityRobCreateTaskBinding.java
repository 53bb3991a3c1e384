/*
 * Holds a final reference to each view the create-task layout
 * (R.layout.rob_activity_rob_create_task) exposes by id. It also holds the three nested bindings
 * for the toolbar and for the passenger header and footer. The static inflate and bind overloads
 * are the ways to get an instance. The plain overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which hand the layout id to ViewDataBinding. The protected
 * constructor only stores views that a subclass has already located, so no field changes after
 * construction and callers read views from these fields instead of looking them up.
 */
package com.fenvolia.train.rob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding;
import com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding;
import com.fenvolia.train.rob.R;
import com.youth.banner.Banner;

/**
 * Abstract so that finding the views and tracking changes stay in
 * RobActivityRobCreateTaskBindingImpl; this type fixes only the set of fields and the factory
 * methods.
 */
public abstract class RobActivityRobCreateTaskBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerRobCash;

  @NonNull
  public final ConstraintLayout createTaskBottomLayout;

  @NonNull
  public final EditText etCreateTaskPhone;

  @NonNull
  public final ImageView createTaskTrainChangeImage;

  @NonNull
  public final LinearLayout llCreateTaskBottomSubmit;

  @NonNull
  public final LinearLayout createTaskPhoneLayout;

  @NonNull
  public final LinearLayout passengerLayout;

  /**
   * A nested binding rather than a View: the footer's own views are reached through its fields,
   * and the Impl places its root inside passengerLayout.
   */
  @NonNull
  public final TicketPassengerFooterBinding passengerFooterBinding;

  /**
   * Also a nested binding, included in passengerLayout next to the footer; its views are reached
   * through its own fields.
   */
  @NonNull
  public final TicketPassengerHeaderBinding passengerHeaderBinding;

  @NonNull
  public final MotionLayout robCreateTaskTrainMotion;

  /**
   * Nested binding for the shared toolbar layout, included directly under the screen's root view.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbarBinding;

  @NonNull
  public final RadioButton createTaskOneRadio;

  @NonNull
  public final RadioButton createTaskThreeRadio;

  @NonNull
  public final RadioButton createTaskTwoRadio;

  @NonNull
  public final RadioGroup createTaskLimitGroup;

  @NonNull
  public final RecyclerView rvCreateTaskAddPassengerList;

  @NonNull
  public final TextView createTaskDateLabel;

  @NonNull
  public final TextView createTaskDateSel;

  @NonNull
  public final TextView createTaskDateSelLabel;

  @NonNull
  public final TextView createTaskEndLabel;

  @NonNull
  public final TextView createTaskInterests;

  @NonNull
  public final TextView createTaskMessage;

  @NonNull
  public final TextView tvCreateTaskRate;

  @NonNull
  public final TextView createTaskRateLabel;

  @NonNull
  public final TextView createTaskSeatLabel;

  @NonNull
  public final TextView createTaskSeatSel;

  @NonNull
  public final TextView createTaskSeatSelLabel;

  @NonNull
  public final TextView tvCreateTaskService;

  @NonNull
  public final TextView createTaskStartLabel;

  @NonNull
  public final TextView createTaskTrainLabel;

  @NonNull
  public final TextView tvCreateTaskTrainSel;

  @NonNull
  public final TextView createTaskTrainSelLabel;

  @NonNull
  public final TextView tvRobCreateTaskEndTrain;

  @NonNull
  public final TextView tvRobCreateTaskStartTrain;

  /**
   * Arguments are matched by position, and several names differ from the fields they fill.
   * Swapping two TextView arguments in the subclass call would still compile but would put each
   * view in the other's field, so a new view must go in the same position in both places.
   */
  protected RobActivityRobCreateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerRobCash, ConstraintLayout clCreateTaskBottom, EditText etCreateTaskPhone,
      ImageView ivCreateTaskTrainChange, LinearLayout llCreateTaskBottomSubmit,
      LinearLayout llCreateTaskPhone, LinearLayout llPassenger,
      TicketPassengerFooterBinding llPassengerFooter,
      TicketPassengerHeaderBinding llPassengerHeader, MotionLayout motionRobCreateTaskTrain,
      PublicToolbarBinding publicToolbar, RadioButton rbCreateTaskOne, RadioButton rbCreateTaskThree,
      RadioButton rbCreateTaskTwo, RadioGroup rgCreateTaskLimit,
      RecyclerView rvCreateTaskAddPassengerList, TextView tvCreateTaskDateLabel,
      TextView tvCreateTaskDateSel, TextView tvCreateTaskDateSelLabel,
      TextView tvCreateTaskEndLabel, TextView tvCreateTaskInterests, TextView tvCreateTaskMessage,
      TextView tvCreateTaskRate, TextView tvCreateTaskRateLabel, TextView tvCreateTaskSeatLabel,
      TextView tvCreateTaskSeatSel, TextView tvCreateTaskSeatSelLabel, TextView tvCreateTaskService,
      TextView tvCreateTaskStartLabel, TextView tvCreateTaskTrainLabel,
      TextView tvCreateTaskTrainSel, TextView tvCreateTaskTrainSelLabel,
      TextView tvRobCreateTaskEndTrain, TextView tvRobCreateTaskStartTrain) {
    // _localFieldCount tells ViewDataBinding how many observed slots to set up; the Impl passes 3,
    // one for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRobCash = bannerRobCash;
    // Field and parameter names diverge from here on (clCreateTaskBottom becomes
    // createTaskBottomLayout, ivCreateTaskTrainChange becomes createTaskTrainChangeImage), so
    // trace a view back to its layout id by the parameter name, not the field name.
    this.createTaskBottomLayout = clCreateTaskBottom;
    this.etCreateTaskPhone = etCreateTaskPhone;
    this.createTaskTrainChangeImage = ivCreateTaskTrainChange;
    this.llCreateTaskBottomSubmit = llCreateTaskBottomSubmit;
    this.createTaskPhoneLayout = llCreateTaskPhone;
    this.passengerLayout = llPassenger;
    // llPassengerFooter and llPassengerHeader are bindings, not layouts, despite the ll prefix;
    // they become passengerFooterBinding and passengerHeaderBinding.
    this.passengerFooterBinding = llPassengerFooter;
    this.passengerHeaderBinding = llPassengerHeader;
    this.robCreateTaskTrainMotion = motionRobCreateTaskTrain;
    this.publicToolbarBinding = publicToolbar;
    // The parameter order is One, Three, Two, not numeric, yet each radio still lands in the field
    // with the same number.
    this.createTaskOneRadio = rbCreateTaskOne;
    this.createTaskThreeRadio = rbCreateTaskThree;
    this.createTaskTwoRadio = rbCreateTaskTwo;
    this.createTaskLimitGroup = rgCreateTaskLimit;
    this.rvCreateTaskAddPassengerList = rvCreateTaskAddPassengerList;
    this.createTaskDateLabel = tvCreateTaskDateLabel;
    this.createTaskDateSel = tvCreateTaskDateSel;
    this.createTaskDateSelLabel = tvCreateTaskDateSelLabel;
    this.createTaskEndLabel = tvCreateTaskEndLabel;
    this.createTaskInterests = tvCreateTaskInterests;
    this.createTaskMessage = tvCreateTaskMessage;
    this.tvCreateTaskRate = tvCreateTaskRate;
    this.createTaskRateLabel = tvCreateTaskRateLabel;
    this.createTaskSeatLabel = tvCreateTaskSeatLabel;
    this.createTaskSeatSel = tvCreateTaskSeatSel;
    this.createTaskSeatSelLabel = tvCreateTaskSeatSelLabel;
    this.tvCreateTaskService = tvCreateTaskService;
    this.createTaskStartLabel = tvCreateTaskStartLabel;
    this.createTaskTrainLabel = tvCreateTaskTrainLabel;
    this.tvCreateTaskTrainSel = tvCreateTaskTrainSel;
    this.createTaskTrainSelLabel = tvCreateTaskTrainSelLabel;
    this.tvRobCreateTaskEndTrain = tvRobCreateTaskEndTrain;
    this.tvRobCreateTaskStartTrain = tvRobCreateTaskStartTrain;
  }

  /**
   * Ends in inflateInternal with a null root and attachToRoot false, so the caller must attach
   * getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static RobActivityRobCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout params for the top view even when attachToRoot is
   * false.
   */
  @NonNull
  public static RobActivityRobCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All four inflate paths end in one of the two deprecated overloads, which pass the fixed layout
   * id to ViewDataBinding.inflateInternal; component may be null.
   */
  @NonNull
  @Deprecated
  public static RobActivityRobCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobActivityRobCreateTaskBinding>inflateInternal(inflater, R.layout.rob_activity_rob_create_task, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static RobActivityRobCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobActivityRobCreateTaskBinding>inflateInternal(inflater, R.layout.rob_activity_rob_create_task, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static RobActivityRobCreateTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobActivityRobCreateTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to rob_activity_rob_create_task, so view should be
    // the root of that layout.
    return (RobActivityRobCreateTaskBinding)bind(component, view, R.layout.rob_activity_rob_create_task);
  }
}
