/*
 * Gives typed access to the travel_page_fragment layout: a draggable frame, a banner image, a
 * list, and the included public toolbar. The toolbar field holds that layout's own binding object
 * rather than a view, so its inner views are reached through it. The factories follow the usual
 * pattern: the shorter forms fill in the default component and pass the work to the forms that
 * inflate or bind travel_page_fragment through ViewDataBinding. A subclass does the mapping and
 * passes the results to the protected constructor.
 */
package com.fenvolia.train.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.commonres.widget.view.DragFrameLayout;
import com.fenvolia.train.travel.R;

public abstract class TravelPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DragFrameLayout addTripBtn;

  @NonNull
  public final ImageView myTripBanner;

  @NonNull
  public final RecyclerView myTripRv;

  /**
   * This is the binding of the included public_toolbar layout, not a View; it is managed together
   * with this binding.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * The argument order must match the field order assigned below.
   */
  protected TravelPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragFrameLayout addTripBtn, ImageView myTripBanner, RecyclerView myTripRv,
      PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTripBtn = addTripBtn;
    this.myTripBanner = myTripBanner;
    this.myTripRv = myTripRv;
    this.publicToolbar = publicToolbar;
  }

  @NonNull
  public static TravelPageFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment and uses the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelPageFragmentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelPageFragmentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TravelPageFragmentBinding>inflateInternal(inflater, R.layout.travel_page_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TravelPageFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means attachToRoot is false as well.
    return ViewDataBinding.<TravelPageFragmentBinding>inflateInternal(inflater, R.layout.travel_page_fragment, null, false, component);
  }

  public static TravelPageFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelPageFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that view was inflated from travel_page_fragment.
    return (TravelPageFragmentBinding) ViewDataBinding.bind(component, view, R.layout.travel_page_fragment);
  }
}
