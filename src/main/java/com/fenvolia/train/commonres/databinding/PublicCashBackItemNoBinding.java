/*
 * Typed holder for the public_cash_back_item_no layout, exposing its container, icon and text view
 * as final fields. Calls without a component use DataBindingUtil's default component and forward
 * to the overloads that take one. Those overloads hand this layout's id to the ViewDataBinding
 * helpers and cast what comes back.
 */
package com.fenvolia.train.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;

public abstract class PublicCashBackItemNoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cashView;

  @NonNull
  public final ImageView ivCashBackIconNo;

  @NonNull
  public final TextView tvCashBackInfoNo;

  /**
   * Each view reference is assigned once from what the concrete subclass found in the tree and
   * never changes afterwards.
   */
  protected PublicCashBackItemNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cashView, ImageView ivCashBackIconNo, TextView tvCashBackInfoNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashView = cashView;
    this.ivCashBackIconNo = ivCashBackIconNo;
    this.tvCashBackInfoNo = tvCashBackInfoNo;
  }

  /**
   * The view must belong to public_cash_back_item_no; a tree from another layout yields a binding
   * of another type, and the cast in the two-argument bind fails.
   */
  public static PublicCashBackItemNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicCashBackItemNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicCashBackItemNoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublicCashBackItemNoBinding)bind(component, view, R.layout.public_cash_back_item_no);
  }

  @Deprecated
  @NonNull
  public static PublicCashBackItemNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root is used only for
    // layout parameters.
    return (PublicCashBackItemNoBinding)inflateInternal(inflater, R.layout.public_cash_back_item_no, root, attachToRoot, component);
  }

  @NonNull
  public static PublicCashBackItemNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicCashBackItemNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return (PublicCashBackItemNoBinding)inflateInternal(inflater, R.layout.public_cash_back_item_no, null, false, component);
  }
}
