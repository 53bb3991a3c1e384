/*
 * Holds typed, non-null references to the request-refund screen's views and its toolbar and
 * order-message includes. Static inflate and bind helpers produce a concrete binding for
 * R.layout.good_activity_request_refund. A subclass locates the views and passes them in; callers
 * then read the public fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;

public abstract class GoodActivityRequestRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout priceDescriptionLayout;

  @NonNull
  public final ConstraintLayout reasonLayout;

  @NonNull
  public final ConstraintLayout selectImageLayout;

  @NonNull
  public final GoodsOrderMessageBinding commodityMessage;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView selectImageList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView reasonText;

  /**
   * Each field takes the parameter in the same position. Parameter names follow view ids, while
   * fields use shorter names, e.g. btnRequestRefundSubmitForm becomes submitButton.
   */
  protected GoodActivityRequestRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequestRefundSubmitForm, ConstraintLayout clRequestRefundPriceDescription,
      ConstraintLayout clRequestRefundReason, ConstraintLayout clRequestRefundSelectImage,
      GoodsOrderMessageBinding commodityMessage, EditText etRequestRefundDescription,
      PublicToolbarBinding publicToolbar, RecyclerView rvRequestRefundSelectImage,
      TextView tvRequestRefundAmount, TextView tvRequestRefundReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnRequestRefundSubmitForm;
    this.priceDescriptionLayout = clRequestRefundPriceDescription;
    this.reasonLayout = clRequestRefundReason;
    this.selectImageLayout = clRequestRefundSelectImage;
    this.commodityMessage = commodityMessage;
    this.descriptionInput = etRequestRefundDescription;
    this.publicToolbar = publicToolbar;
    this.selectImageList = rvRequestRefundSelectImage;
    this.amountText = tvRequestRefundAmount;
    this.reasonText = tvRequestRefundReason;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static GoodActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // attach it or set it as content.
    return ViewDataBinding.<GoodActivityRequestRefundBinding>inflateInternal(inflater, R.layout.good_activity_request_refund, null, false, bindingComponent);
  }

  /**
   * Use this form when a parent is known, so the root's layout params resolve against it;
   * attachToRoot true also adds the root to it.
   */
  @NonNull
  public static GoodActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GoodActivityRequestRefundBinding>inflateInternal(inflater, R.layout.good_activity_request_refund, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static GoodActivityRequestRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityRequestRefundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the matching binding is built; the cast assumes view came from
    // good_activity_request_refund.
    return (GoodActivityRequestRefundBinding)bind(bindingComponent, view, R.layout.good_activity_request_refund);
  }
}
