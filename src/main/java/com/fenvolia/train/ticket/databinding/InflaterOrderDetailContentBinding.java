/*
 * Holds the views of inflater_order_detail_content, where most parts are bindings of other layouts
 * rather than plain views, alongside one LinearLayout container. A subclass collects these parts
 * and hands them to the protected constructor, which stores each reference as given. The inflate
 * overloads build the layout anew and the bind overloads wrap an existing one, each ending in a
 * ViewDataBinding helper keyed by the layout id, with the default component supplied when none is
 * passed.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailBinding;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailCommonProblemBinding;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailContentBinding;
import com.fenvolia.train.ticket.databinding.TikcetBookHotelItemBinding;
import com.fenvolia.train.ticket.databinding.ViewStubBtnBinding;
import com.fenvolia.train.ticket.databinding.ViewStubCancelBinding;
import com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding;
import com.fenvolia.train.ticket.databinding.ViewStubListBinding;
import com.fenvolia.train.ticket.databinding.ViewStubOrderNumBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/** The scrolling body of the order detail: the trip and its passengers, change history, hotel offer, fees, coupon, order number and help. */
public abstract class InflaterOrderDetailContentBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final IncludeOrderDetailContentBinding includeContent;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Each field from here on is typed as the binding of another layout and is declared non-null.
   */
  @NonNull
  public final ViewStubCancelBinding cancelStub;

  @NonNull
  public final IncludeOrderDetailCommonProblemBinding commonProblemStub;

  @NonNull
  public final ViewStubBtnBinding confirmBtnStub;

  @NonNull
  public final ViewStubCouponsBinding couponsStub;

  @NonNull
  public final TikcetBookHotelItemBinding hotelStub;

  @NonNull
  public final ViewStubListBinding listStub;

  @NonNull
  public final IncludeOrderDetailBinding orderDetailStub;

  @NonNull
  public final ViewStubOrderNumBinding orderNumStub;

  /**
   * Parameters follow the field order, with the container second, right after the trip section.
   */
  protected InflaterOrderDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeOrderDetailContentBinding includeContent, LinearLayout contentContainer, ViewStubCancelBinding cancelStub, IncludeOrderDetailCommonProblemBinding commonProblemStub, ViewStubBtnBinding confirmBtnStub, ViewStubCouponsBinding couponsStub, TikcetBookHotelItemBinding hotelStub, ViewStubListBinding listStub, IncludeOrderDetailBinding orderDetailStub, ViewStubOrderNumBinding orderNumStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.contentContainer = contentContainer;
    this.cancelStub = cancelStub;
    this.commonProblemStub = commonProblemStub;
    this.confirmBtnStub = confirmBtnStub;
    this.couponsStub = couponsStub;
    this.hotelStub = hotelStub;
    this.listStub = listStub;
    this.orderDetailStub = orderDetailStub;
    this.orderNumStub = orderNumStub;
  }

  @NonNull
  public static InflaterOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the new root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InflaterOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build the new root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InflaterOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the type argument.
    return ViewDataBinding.<InflaterOrderDetailContentBinding>inflateInternal(inflater, R.layout.inflater_order_detail_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InflaterOrderDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InflaterOrderDetailContentBinding>inflateInternal(inflater, R.layout.inflater_order_detail_content, null, false, component);
  }

  public static InflaterOrderDetailContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InflaterOrderDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflater_order_detail_content layout.
    return (InflaterOrderDetailContentBinding)bind(component, view, R.layout.inflater_order_detail_content);
  }
}
