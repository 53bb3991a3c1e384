/*
 * Exposes the views of the activity_message layout: a nested binding for the included public
 * toolbar, and a recycler view. Callers create it with inflate, which inflates the layout, or with
 * bind, which wraps a tree already inflated from it. Overloads without a component use
 * DataBindingUtil's default. ActivityMessageBindingImpl fills the two fields.
 */
package com.fenvolia.train.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_message.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view: the toolbar's views are reached through it, and the view it
   * wraps is publicToolbar.getRoot().
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlMessageCenter;

  /**
   * Subclasses pass the toolbar binding and the recycler view already found by mapping; both
   * fields stay fixed after this.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar, androidx.recyclerview.widget.RecyclerView rlMessageCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.rlMessageCenter = rlMessageCenter;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's layout params are not resolved against one and the
    // caller must attach it.
    return (ActivityMessageBinding)inflateInternal(inflater, com.fenvolia.train.message.R.layout.activity_message, null, false, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMessageBinding)inflateInternal(inflater, com.fenvolia.train.message.R.layout.activity_message, root, attachToRoot, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of activity_message, or the mapper throws.
    return (ActivityMessageBinding)bind(component, view, com.fenvolia.train.message.R.layout.activity_message);
  }
}
