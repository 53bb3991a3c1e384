/*
 * Typed handle for view_stub_list, exposing the root LinearLayout and the RecyclerView inside it.
 * The inflate overloads without a component fetch DataBindingUtil's default, and all of them reach
 * ViewDataBinding.inflateInternal with R.layout.view_stub_list. bind wraps an existing view. The
 * protected constructor, called by ViewStubListBindingImpl, fixes both views in final fields, so
 * the RecyclerView reference never changes for a given binding.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.ticket.R;

public abstract class ViewStubListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * The container comes before the RecyclerView, and subclasses must pass their views in that
   * order.
   */
  protected ViewStubListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, RecyclerView listRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.listRecycler = listRecycler;
  }

  @NonNull
  public static ViewStubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, so nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged; when attachToRoot is true, the LinearLayout
    // is added to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStubListBinding>inflateInternal(inflater, R.layout.view_stub_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewStubListBinding>inflateInternal(inflater, R.layout.view_stub_list, null, false, component);
  }

  public static ViewStubListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStubListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the list layout id and casts it to this type.
    return (ViewStubListBinding)bind(component, view, R.layout.view_stub_list);
  }
}
