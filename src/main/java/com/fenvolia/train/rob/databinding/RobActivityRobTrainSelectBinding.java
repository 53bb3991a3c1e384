/*
 * Typed access to the views of the rob_activity_rob_train_select layout: a bottom filter bar, the
 * included toolbar binding, a RecyclerView and a message TextView. The protected constructor only
 * stores the views that a subclass has already found. The static inflate overloads create the
 * layout, and the bind overloads wrap an existing view of it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one,
 * so only those overloads use the layout id.
 */
package com.fenvolia.train.rob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.rob.R;
import com.fenvolia.train.rob.app.widget.view.RobBottomLayout;

public abstract class RobActivityRobTrainSelectBinding extends ViewDataBinding {
  @NonNull
  public final RobBottomLayout llFilter;

  /**
   * A nested binding for the shared toolbar layout, not a view. Its own views are reached through
   * it, and it rebinds together with this binding.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView rvRobTrainSelList;

  @NonNull
  public final TextView message;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The four
   * views are stored exactly as given.
   */
  protected RobActivityRobTrainSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobBottomLayout llFilter, PublicToolbarBinding toolbarBinding, RecyclerView rvRobTrainSelList,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.toolbarBinding = toolbarBinding;
    this.rvRobTrainSelList = rvRobTrainSelList;
    this.message = message;
  }

  @NonNull
  public static RobActivityRobTrainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityRobTrainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, without layout params
    // from any parent.
    return (RobActivityRobTrainSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_rob_train_select, null, false, component);
  }

  @NonNull
  public static RobActivityRobTrainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityRobTrainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RobActivityRobTrainSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_rob_train_select, root, attachToRoot, component);
  }

  public static RobActivityRobTrainSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobActivityRobTrainSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RobActivityRobTrainSelectBinding)bind(component, view, R.layout.rob_activity_rob_train_select);
  }
}
