/*
 * Holds typed references to the views of the pay_activity_result layout: two buttons, two content
 * containers, an icon, a message text and the included toolbar. The static inflate and bind
 * methods pass that layout id to the ViewDataBinding base. A concrete subclass then fills the
 * final fields once, through the protected constructor.
 */
package com.fenvolia.train.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.pay.R;

public abstract class PayActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayResultPopMain;

  @NonNull
  public final Button btnPayResultSeeOrder;

  @NonNull
  public final ConstraintLayout clPayResultContent;

  @NonNull
  public final ConstraintLayout clPayResultPaying;

  @NonNull
  public final ImageView ivPayResultIcon;

  @NonNull
  public final TextView ivPayResultMessage;

  /**
   * This is a nested binding for the included toolbar layout; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * Subclasses pass views they have already located, in this exact order; _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected PayActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayResultPopMain, Button btnPayResultSeeOrder, ConstraintLayout clPayResultContent,
      ConstraintLayout clPayResultPaying, ImageView ivPayResultIcon, TextView ivPayResultMessage,
      PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayResultPopMain = btnPayResultPopMain;
    this.btnPayResultSeeOrder = btnPayResultSeeOrder;
    this.clPayResultContent = clPayResultContent;
    this.clPayResultPaying = clPayResultPaying;
    this.ivPayResultIcon = ivPayResultIcon;
    this.ivPayResultMessage = ivPayResultMessage;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static PayActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and passes a null parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayActivityResultBinding>inflateInternal(inflater, R.layout.pay_activity_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PayActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path uses pay_activity_result, so instances always describe that layout.
    return ViewDataBinding.<PayActivityResultBinding>inflateInternal(inflater, R.layout.pay_activity_result, null, false, component);
  }

  public static PayActivityResultBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from pay_activity_result, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base class returning the binding registered for this layout id.
    return (PayActivityResultBinding)bind(component, view, R.layout.pay_activity_result);
  }
}
