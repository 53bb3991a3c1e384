/*
 * Gives typed access to the fourteen views of good_detail_bottom_button: eleven TextViews used as
 * buttons or labels and three LinearLayouts that group them. The two inflate overloads and bind
 * pass that layout id and the default binding component to ViewDataBinding, which returns the
 * concrete subclass. That subclass hands every view to the constructor by position, and the
 * constructor stores each one in a final field. Nothing here changes visibility or handles clicks;
 * callers act on the fields directly.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.R;

/**
 * Holds the views of good_detail_bottom_button: the action buttons under an order or after-sale request.
 */
public abstract class GoodDetailBottomButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAddShopping;

  @NonNull
  public final android.widget.TextView btnBottomA;

  @NonNull
  public final android.widget.TextView btnBottomB;

  @NonNull
  public final android.widget.TextView btnBottomC;

  @NonNull
  public final android.widget.TextView btnBottomE;

  @NonNull
  public final android.widget.TextView btnBottomF;

  @NonNull
  public final android.widget.TextView btnComments;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView btnSalesAfter;

  @NonNull
  public final android.widget.TextView btnShopping;

  /**
   * This is the layout's root view; the subclass passes slot 0 here, so it is also what getRoot
   * returns.
   */
  @NonNull
  public final android.widget.LinearLayout layoutBottomButton;

  /**
   * One of the two inner groups of the root; the buttons can be shown or hidden through their
   * parents.
   */
  @NonNull
  public final android.widget.LinearLayout llBottomBar;

  @NonNull
  public final android.widget.LinearLayout llSpecDetails;

  @NonNull
  public final android.widget.TextView tvDeleteOrder;

  /**
   * Fourteen views arrive strictly by position, not by id: a subclass that swapped two TextView
   * arguments would compile and silently wire the wrong button to the field.
   */
  protected GoodDetailBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAddShopping,
      android.widget.TextView btnBottomA,
      android.widget.TextView btnBottomB,
      android.widget.TextView btnBottomC,
      android.widget.TextView btnBottomE,
      android.widget.TextView btnBottomF,
      android.widget.TextView btnComments,
      android.widget.TextView btnConfirm,
      android.widget.TextView btnSalesAfter,
      android.widget.TextView btnShopping,
      android.widget.LinearLayout layoutBottomButton,
      android.widget.LinearLayout llBottomBar,
      android.widget.LinearLayout llSpecDetails,
      android.widget.TextView tvDeleteOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddShopping = btnAddShopping;
    this.btnBottomA = btnBottomA;
    this.btnBottomB = btnBottomB;
    this.btnBottomC = btnBottomC;
    this.btnBottomE = btnBottomE;
    this.btnBottomF = btnBottomF;
    this.btnComments = btnComments;
    this.btnConfirm = btnConfirm;
    this.btnSalesAfter = btnSalesAfter;
    this.btnShopping = btnShopping;
    this.layoutBottomButton = layoutBottomButton;
    this.llBottomBar = llBottomBar;
    this.llSpecDetails = llSpecDetails;
    this.tvDeleteOrder = tvDeleteOrder;
  }

  @NonNull
  public static GoodDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the bar is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GoodDetailBottomButtonBinding>inflateInternal(inflater, R.layout.good_detail_bottom_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodDetailBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same inflation with no parent and no attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<GoodDetailBottomButtonBinding>inflateInternal(inflater, R.layout.good_detail_bottom_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodDetailBottomButtonBinding bind(@NonNull View view) {
    // Wraps a view inflated from good_detail_bottom_button elsewhere; the cast expects this
    // layout's binding to come back.
    return (GoodDetailBottomButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_detail_bottom_button);
  }
}
