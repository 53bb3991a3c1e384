/*
 * Typed holder for the public_cash_back_item layout, exposing its container, icon and text view as
 * final fields. The short bind and inflate overloads fetch DataBindingUtil's default component and
 * forward to the component-taking overloads. Those pass this layout's id to the ViewDataBinding
 * helpers and cast the result to this type.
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

public abstract class PublicCashBackItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout includeCashBackItem;

  @NonNull
  public final ImageView ivCashBackIcon;

  @NonNull
  public final TextView tvCashBackInfo;

  /**
   * Each field is set once from a view the concrete subclass has already located, so it points at
   * the same view for the binding's whole life.
   */
  protected PublicCashBackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout includeCashBackItem, ImageView ivCashBackIcon, TextView tvCashBackInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCashBackItem = includeCashBackItem;
    this.ivCashBackIcon = ivCashBackIcon;
    this.tvCashBackInfo = tvCashBackInfo;
  }

  /**
   * Wraps a tree that is already inflated; it must come from public_cash_back_item, or the cast in
   * the two-argument bind throws.
   */
  public static PublicCashBackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicCashBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicCashBackItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublicCashBackItemBinding)bind(component, view, R.layout.public_cash_back_item);
  }

  @Deprecated
  @NonNull
  public static PublicCashBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is not yet added to it.
    return (PublicCashBackItemBinding)inflateInternal(inflater, R.layout.public_cash_back_item, root, attachToRoot, component);
  }

  @NonNull
  public static PublicCashBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicCashBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters until the caller adds it
    // somewhere.
    return (PublicCashBackItemBinding)inflateInternal(inflater, R.layout.public_cash_back_item, null, false, component);
  }
}
