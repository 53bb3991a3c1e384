/*
 * Holds typed, non-null references to the logistics-entry screen's views and its toolbar and
 * order-message includes. Static inflate and bind helpers produce a binding for
 * R.layout.good_activity_write_logistics. A subclass locates the views and passes them to the
 * constructor; callers read the public fields.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;

public abstract class GoodActivityWriteLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout routeLayout;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final GoodsOrderMessageBinding commodityMessage;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView numberLabelText;

  @NonNull
  public final TextView phoneText;

  /**
   * Fields take the parameter in the same position under shorter names: editLogisticsInfoNumber
   * becomes numberInput, etLogisticsInfoPhone becomes phoneInput, and goodsOrderMessage becomes
   * commodityMessage. Of the two phone fields, phoneInput is the EditText and phoneText the
   * TextView.
   */
  protected GoodActivityWriteLogisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditLogisticsInfoSubmit,
      ConstraintLayout clLogisticsInfoPhone, ConstraintLayout clLogisticsInfoRoute,
      EditText editLogisticsInfoNumber, EditText etLogisticsInfoPhone,
      GoodsOrderMessageBinding goodsOrderMessage, PublicToolbarBinding publicToolbar,
      TextView tvLogisticsInfoCompany, TextView tvLogisticsInfoNumberLabel,
      TextView tvLogisticsInfoPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnEditLogisticsInfoSubmit;
    this.phoneLayout = clLogisticsInfoPhone;
    this.routeLayout = clLogisticsInfoRoute;
    this.numberInput = editLogisticsInfoNumber;
    this.phoneInput = etLogisticsInfoPhone;
    this.commodityMessage = goodsOrderMessage;
    this.publicToolbar = publicToolbar;
    this.companyText = tvLogisticsInfoCompany;
    this.numberLabelText = tvLogisticsInfoNumberLabel;
    this.phoneText = tvLogisticsInfoPhone;
  }

  /**
   * Inflates detached from any parent with the default component, so the caller must attach the
   * returned root.
   */
  @NonNull
  public static GoodActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no layout params are resolved for the root.
    return ViewDataBinding.<GoodActivityWriteLogisticsBinding>inflateInternal(inflater, R.layout.good_activity_write_logistics, null, false, bindingComponent);
  }

  /**
   * Pass a parent so the root's layout params resolve against it; attachToRoot true also adds the
   * root to that parent.
   */
  @NonNull
  public static GoodActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GoodActivityWriteLogisticsBinding>inflateInternal(inflater, R.layout.good_activity_write_logistics, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static GoodActivityWriteLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityWriteLogisticsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the matching binding is built; the cast assumes view came from
    // good_activity_write_logistics.
    return (GoodActivityWriteLogisticsBinding)bind(bindingComponent, view, R.layout.good_activity_write_logistics);
  }
}
