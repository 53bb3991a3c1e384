/*
 * Declares typed references to the views of the include_order_detail_common_problem layout: a
 * shadow container with change and refund icons and texts, two divider views, a title and a "more"
 * text. A generated subclass assigns them. The static methods either inflate the layout or bind an
 * existing root view of it. The overloads without a component supply the default data binding
 * component and forward to the ones that accept one.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;
import com.lihang.ShadowLayout;

/**
 * Each view field is final and non-null, and is set only by the constructor.
 */
public abstract class IncludeOrderDetailCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView refundIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final View line1View;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView commonProblemText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final ShadowLayout commonProblemShadowLayout;

  /**
   * The parameters come in the order icons, dividers, texts, then the ShadowLayout root. Each one
   * is stored unchanged in the matching field.
   */
  protected IncludeOrderDetailCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChange, ImageView ivRefund, View line, View line1,
      TextView tvChange, TextView tvCommonProblem, TextView tvMore, TextView tvRefund,
      ShadowLayout vsbCommonProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeIcon = ivChange;
    this.refundIcon = ivRefund;
    this.lineView = line;
    this.line1View = line1;
    this.changeText = tvChange;
    this.commonProblemText = tvCommonProblem;
    this.moreText = tvMore;
    this.refundText = tvRefund;
    this.commonProblemShadowLayout = vsbCommonProblem;
  }

  @NonNull
  public static IncludeOrderDetailCommonProblemBinding inflateFrom(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflateFromWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderDetailCommonProblemBinding inflateFromRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return inflateFromRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderDetailCommonProblemBinding inflateFromRootWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Data binding inflates the layout and builds the binding registered for its layout ID.
    return ViewDataBinding.<IncludeOrderDetailCommonProblemBinding>inflateInternal(inflater, R.layout.include_order_detail_common_problem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOrderDetailCommonProblemBinding inflateFromWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, the same as inflateFrom with an explicit component.
    return ViewDataBinding.<IncludeOrderDetailCommonProblemBinding>inflateInternal(inflater, R.layout.include_order_detail_common_problem, null, false, component);
  }

  /**
   * The view given must be the root of an inflated include_order_detail_common_problem layout.
   */
  public static IncludeOrderDetailCommonProblemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderDetailCommonProblemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding class for this layout ID and applies it to the view. The cast
    // holds only for that registered class.
    return (IncludeOrderDetailCommonProblemBinding)bind(component, view, R.layout.include_order_detail_common_problem);
  }
}
