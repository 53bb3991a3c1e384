/*
 * Gives typed access to five views of the include_about12306 layout: the root constraint layout,
 * an image and three text views. inflate turns the layout resource into a view tree and a binding
 * in one step, while bind wraps a tree already inflated from that layout. Each overload without a
 * component passes DataBindingUtil's default component on. IncludeAbout12306BindingImpl fills the
 * views in, and since the layout declares no variables the binding carries no data of its own.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

/**
 * Binding for R.layout.include_about12306: the views its screen reads, by id.
 */
public abstract class IncludeAbout12306Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFreeBuyTicket;

  @NonNull
  public final android.widget.ImageView ivTicketTips;

  @NonNull
  public final android.widget.TextView tvGoBuyTicket;

  @NonNull
  public final android.widget.TextView tvTicketSubtitle;

  @NonNull
  public final android.widget.TextView tvTicketTitle;

  /**
   * The order of the view parameters is the order the subclass passes them in, so adding a view
   * means changing both places.
   */
  protected IncludeAbout12306Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clFreeBuyTicket, android.widget.ImageView ivTicketTips, android.widget.TextView tvGoBuyTicket, android.widget.TextView tvTicketSubtitle, android.widget.TextView tvTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFreeBuyTicket = clFreeBuyTicket;
    this.ivTicketTips = ivTicketTips;
    this.tvGoBuyTicket = tvGoBuyTicket;
    this.tvTicketSubtitle = tvTicketSubtitle;
    this.tvTicketTitle = tvTicketTitle;
  }

  @NonNull
  public static IncludeAbout12306Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAbout12306Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and only when it is not null.
    return ViewDataBinding.<IncludeAbout12306Binding>inflateInternal(inflater, R.layout.include_about12306, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAbout12306Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAbout12306Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeAbout12306Binding>inflateInternal(inflater, R.layout.include_about12306, null, false, component);
  }

  public static IncludeAbout12306Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAbout12306Binding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from include_about12306 and still tagged as that layout's
    // root.
    return (IncludeAbout12306Binding)bind(component, view, R.layout.include_about12306);
  }
}
