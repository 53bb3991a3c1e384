/*
 * Gives typed access to the three views of the include_12306_account_used_list layout: a check
 * box, the root linear layout and a recycler view. Callers get an instance from inflate, which
 * inflates the layout and builds the binding in one step, or from bind, which wraps a view tree
 * already inflated from it. Both routes go through ViewDataBinding with this layout's id, and
 * Include12306AccountUsedListBindingImpl fills the fields. The layout declares no variables, so
 * the binding holds views only.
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
 * Binding for R.layout.include_12306_account_used_list: the views its screen reads, by id.
 */
public abstract class Include12306AccountUsedListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbNumberOf12306;

  @NonNull
  public final android.widget.LinearLayout llNumberOf12306Used;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNumberOf12306Used;

  /**
   * Subclasses pass in the views already found in the inflated tree; the fields are final, so the
   * same views stay in place for the binding's whole life.
   */
  protected Include12306AccountUsedListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbNumberOf12306, android.widget.LinearLayout llNumberOf12306Used, androidx.recyclerview.widget.RecyclerView rvNumberOf12306Used) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNumberOf12306 = cbNumberOf12306;
    this.llNumberOf12306Used = llNumberOf12306Used;
    this.rvNumberOf12306Used = rvNumberOf12306Used;
  }

  @NonNull
  public static Include12306AccountUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include12306AccountUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Include12306AccountUsedListBinding>inflateInternal(inflater, R.layout.include_12306_account_used_list, root, attachToRoot, component);
  }

  @NonNull
  public static Include12306AccountUsedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include12306AccountUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against one and nothing is
    // attached, so the caller must add the root itself.
    return ViewDataBinding.<Include12306AccountUsedListBinding>inflateInternal(inflater, R.layout.include_12306_account_used_list, null, false, component);
  }

  public static Include12306AccountUsedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include12306AccountUsedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout with its layout tag still set, or the lookup fails.
    return (Include12306AccountUsedListBinding)bind(component, view, R.layout.include_12306_account_used_list);
  }
}
