/*
 * Gives typed access to the views of the good_activity_comment layout: the included toolbar's
 * binding and a RecyclerView. Each shorter bind or inflate overload fills in DataBindingUtil's
 * default component and forwards to a longer one. The longest overloads call ViewDataBinding's
 * bind for an inflated view, or inflateInternal with R.layout.good_activity_comment. The
 * constructor stores references that a subclass has already pulled from the view tree.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;

public abstract class GoodActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvAppraiseOrder;

  /**
   * _localFieldCount sets how many observed slots the base reserves; the subclass in this package
   * passes one, for the toolbar.
   */
  protected GoodActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PublicToolbarBinding publicToolbar, RecyclerView rvAppraiseOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.rvAppraiseOrder = rvAppraiseOrder;
  }

  public static GoodActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base looks up the binding for this view and layout id. The cast therefore assumes the
    // view was inflated from good_activity_comment.
    return (GoodActivityCommentBinding)bind(component, view, R.layout.good_activity_comment);
  }

  @NonNull
  public static GoodActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the inflated tree is not
    // added to it.
    return (GoodActivityCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, with no layout params taken
    // from a parent.
    return (GoodActivityCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity_comment, null, false, component);
  }
}
