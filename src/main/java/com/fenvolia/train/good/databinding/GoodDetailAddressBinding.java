/*
 * Gives typed access to the three text views of good_detail_address, which show the receiver's
 * name, phone and address. The static factories pass that layout id and the default binding
 * component to ViewDataBinding, and the concrete subclass fills the final fields in its
 * constructor. The class holds no data of its own; callers write the text straight into the
 * exposed views.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.R;

/**
 * Holds the views of good_detail_address: the receiver of a mall order.
 */
public abstract class GoodDetailAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvExpressAddress;

  @NonNull
  public final android.widget.TextView tvExpressName;

  @NonNull
  public final android.widget.TextView tvExpressPhone;

  /**
   * Arguments are matched by position: a subclass that swapped name and phone would still compile
   * but show each value in the other view.
   */
  protected GoodDetailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvExpressAddress,
      android.widget.TextView tvExpressName,
      android.widget.TextView tvExpressPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpressAddress = tvExpressAddress;
    this.tvExpressName = tvExpressName;
    this.tvExpressPhone = tvExpressPhone;
  }

  @NonNull
  public static GoodDetailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the tree is built with root's layout parameters but left detached.
    return ViewDataBinding.<GoodDetailAddressBinding>inflateInternal(inflater, R.layout.good_detail_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GoodDetailAddressBinding>inflateInternal(inflater, R.layout.good_detail_address, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GoodDetailAddressBinding bind(@NonNull View view) {
    // Binds an already inflated good_detail_address view; the cast expects this layout's binding
    // back.
    return (GoodDetailAddressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.good_detail_address);
  }
}
