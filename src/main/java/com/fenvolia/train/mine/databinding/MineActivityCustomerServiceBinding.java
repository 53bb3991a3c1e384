/*
 * Exposes the customer-service screen layout as typed view references: an input row, a question
 * area with its own list, a refreshable list, a divider, a text label and an included toolbar
 * binding. Callers get an instance by binding an existing view or by inflating
 * mine_activity_customer_service. Each path ends in the ViewDataBinding base, which returns a
 * concrete subclass. That subclass fills the final fields once through the protected constructor,
 * so a binding stays tied to the view tree it was created for.
 */
package com.fenvolia.train.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView maybeAskIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout maybeQuestionLayout;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView customerRecycler;

  @NonNull
  public final RecyclerView localQuestionRecycler;

  @NonNull
  public final TextView allText;

  /**
   * Parameters arrive in a fixed order that the subclass's super call must match. Each one is
   * stored under a different field name: for example etInputInfo becomes inputInfo and rvCustomer
   * becomes customerRecycler. _localFieldCount sizes the base class's table of observed fields.
   */
  protected MineActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputInfo, ConstraintLayout etInputLayout, ImageView ivMaybeAsk,
      View line, ConstraintLayout maybeQuestionLayout, PublicToolbarBinding publicToolbar,
      SmartRefreshLayout refreshLayout, RecyclerView rvCustomer, RecyclerView rvLocalQuestion,
      TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputInfo = etInputInfo;
    this.inputLayout = etInputLayout;
    this.maybeAskIcon = ivMaybeAsk;
    this.line = line;
    this.maybeQuestionLayout = maybeQuestionLayout;
    this.publicToolbar = publicToolbar;
    this.refreshLayout = refreshLayout;
    this.customerRecycler = rvCustomer;
    this.localQuestionRecycler = rvLocalQuestion;
    this.allText = tvAll;
  }

  /**
   * Uses the default binding component. The view is expected to be the root inflated from
   * mine_activity_customer_service.
   */
  public static MineActivityCustomerServiceBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityCustomerServiceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The base returns a general binding, so it is cast to this type here.
    return (MineActivityCustomerServiceBinding)bind(component, view, R.layout.mine_activity_customer_service);
  }

  @NonNull
  public static MineActivityCustomerServiceBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityCustomerServiceBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root is used only for layout
    // parameters.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityCustomerServiceBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (MineActivityCustomerServiceBinding)inflateInternal(inflater, R.layout.mine_activity_customer_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityCustomerServiceBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MineActivityCustomerServiceBinding)inflateInternal(inflater, R.layout.mine_activity_customer_service, null, false, component);
  }
}
