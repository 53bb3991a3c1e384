/*
 * Binding type for activity_protocol, exposing a single TextView named text as a non-null final
 * field. The inflate overloads all reach inflateInternal with R.layout.activity_protocol. The ones
 * without a component supply DataBindingUtil's default, and the ones without a parent inflate
 * detached. The bind overloads attach to a root that has already been inflated.
 */
package com.fenvolia.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.R;

/**
 * Binding for R.layout.activity_protocol: text.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;

  /**
   * The concrete class supplies the text view from array slot 1 and passes 0 observed fields.
   */
  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, provides layout params; it receives the tree only if attachToRoot is
    // true.
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned tree is not attached to anything.
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, null, false, component);
  }

  public static ActivityProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_protocol tree, because the result is cast to this
    // binding type.
    return (ActivityProtocolBinding)bind(component, view, R.layout.activity_protocol);
  }
}
