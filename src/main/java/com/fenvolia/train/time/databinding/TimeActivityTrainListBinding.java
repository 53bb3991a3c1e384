/*
 * Declares typed, final handles to the views of the time_activity_train_list layout and static
 * entry points that either inflate that layout or wrap a tree that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.time_activity_train_list and casts the result to this type. The cast holds when the
 * binding registered for that layout is this class's subclass. The fields are set once in the
 * constructor and stay valid for the binding's lifetime.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bin.david.form.core.SmartTable;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.time.R;

public abstract class TimeActivityTrainListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in one
   * call.
   */
  @NonNull
  public final Group bottomGroup;

  /**
   * Filled from slot 0 of the mapped array, the root of the inflated tree.
   */
  @NonNull
  public final ConstraintLayout captureLayout;

  /**
   * Not a view: this is the binding of the included toolbar layout, and its own views are reached
   * through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final FrameLayout tableExcelGroup;

  @NonNull
  public final SmartTable tableTrainList;

  @NonNull
  public final View titleBac;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGetTicket;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Receives views already found in the inflated tree. The subclass passes _localFieldCount as 1
   * because the base class observes exactly one field, the toolbar binding.
   */
  protected TimeActivityTrainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, ConstraintLayout captureLayout, PublicToolbarBinding publicToolbar,
      FrameLayout tableExcelGroup, SmartTable tableTrainList, View titleBac, TextView tvFilter,
      TextView tvGetTicket, TextView tvSort, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.captureLayout = captureLayout;
    this.publicToolbar = publicToolbar;
    this.tableExcelGroup = tableExcelGroup;
    this.tableTrainList = tableTrainList;
    this.titleBac = titleBac;
    this.tvFilter = tvFilter;
    this.tvGetTicket = tvGetTicket;
    this.tvSort = tvSort;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static TimeActivityTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shorter inflate forms pass DataBindingUtil.getDefaultComponent() as component and end
   * here.
   */
  @Deprecated
  @NonNull
  public static TimeActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimeActivityTrainListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_activity_train_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TimeActivityTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimeActivityTrainListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.time_activity_train_list, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from time_activity_train_list instead of inflating a new one.
   */
  public static TimeActivityTrainListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeActivityTrainListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TimeActivityTrainListBinding) ViewDataBinding.bind(component, view, R.layout.time_activity_train_list);
  }
}
