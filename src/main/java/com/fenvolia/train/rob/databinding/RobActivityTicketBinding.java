/*
 * Typed access to the views of the rob_activity_ticket layout: a submit Button, the included
 * toolbar binding, a SmartRefreshLayout and a RecyclerView. The protected constructor stores the
 * four views it is given. The static inflate and bind overloads create or wrap that layout, and
 * the overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.fenvolia.train.rob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.rob.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RobActivityTicketBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * A nested binding for the shared toolbar, not a view. Its own views are reached through it.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  /**
   * Refresh container from the com.scwang.smart.refresh package. Because the field has that type,
   * its refresh API can be used without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshRobList;

  @NonNull
  public final RecyclerView rvRobTicketList;

  /**
   * _localFieldCount is the number of observed fields that the subclass tracks. The views are
   * stored exactly as passed.
   */
  protected RobActivityTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, PublicToolbarBinding toolbarBinding, SmartRefreshLayout refreshRobList,
      RecyclerView rvRobTicketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.toolbarBinding = toolbarBinding;
    this.refreshRobList = refreshRobList;
    this.rvRobTicketList = rvRobTicketList;
  }

  @NonNull
  public static RobActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    return (RobActivityTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_ticket, null, false, component);
  }

  @NonNull
  public static RobActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RobActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RobActivityTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rob_activity_ticket, root, attachToRoot, component);
  }

  public static RobActivityTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobActivityTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (RobActivityTicketBinding)bind(component, view, R.layout.rob_activity_ticket);
  }
}
