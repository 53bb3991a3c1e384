/*
 * Typed holder for the public_toolbar layout, exposing the Toolbar and its left, title and right
 * text views. The plain bind and inflate overloads use DataBindingUtil's default component and
 * delegate to the overloads that take a component. Those pass this layout's id to the
 * ViewDataBinding helpers and cast the result to this type.
 */
package com.fenvolia.train.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;

public abstract class PublicToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final TextView publicToolbarLeft;

  @NonNull
  public final TextView publicToolbarRight;

  @NonNull
  public final TextView publicToolbarTitle;

  /**
   * Takes the toolbar first, then left, right and title; a subclass must pass its located views in
   * exactly this order, or fields point at the wrong text views.
   */
  protected PublicToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar publicToolbar, TextView publicToolbarLeft, TextView publicToolbarRight,
      TextView publicToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.publicToolbarLeft = publicToolbarLeft;
    this.publicToolbarRight = publicToolbarRight;
    this.publicToolbarTitle = publicToolbarTitle;
  }

  /**
   * Expects a view inflated from public_toolbar; a view from another layout makes the cast in the
   * two-argument bind throw.
   */
  public static PublicToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublicToolbarBinding)bind(component, view, R.layout.public_toolbar);
  }

  @Deprecated
  @NonNull
  public static PublicToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only contributes layout parameters and the caller must add
    // the returned root itself.
    return (PublicToolbarBinding)inflateInternal(inflater, R.layout.public_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PublicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the toolbar root.
    return (PublicToolbarBinding)inflateInternal(inflater, R.layout.public_toolbar, null, false, component);
  }
}
