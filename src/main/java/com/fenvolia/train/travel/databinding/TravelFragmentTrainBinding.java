/*
 * Gives typed, public access to the views of the travel_fragment_train layout, one final field per
 * view with an id, so callers never look views up by id. The static factories either inflate the
 * layout or attach to a view that is already inflated. The shorter forms fill in the default
 * binding component and pass the work to the forms that take a component, which hand the layout
 * resource to ViewDataBinding. The class is abstract and only stores references; a subclass maps
 * the views and passes them to the protected constructor in its parameter order.
 */
package com.fenvolia.train.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.travel.R;

public abstract class TravelFragmentTrainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addTripRl;

  @NonNull
  public final Button btSearchTrain;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout startDate;

  @NonNull
  public final TextView trainNumber;

  @NonNull
  public final EditText trainNumberInput;

  @NonNull
  public final TextView tvDefaultDateTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final View view;

  /**
   * ViewDataBinding uses _localFieldCount to size its tracking of observable fields; the view
   * arguments must come in the same order as the fields they fill.
   */
  protected TravelFragmentTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addTripRl, Button btSearchTrain, ConstraintLayout linearLayout,
      ConstraintLayout startDate, TextView trainNumber, EditText trainNumberInput,
      TextView tvDefaultDateTime, TextView tvStartDate, TextView tvToday, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTripRl = addTripRl;
    this.btSearchTrain = btSearchTrain;
    this.linearLayout = linearLayout;
    this.startDate = startDate;
    this.trainNumber = trainNumber;
    this.trainNumberInput = trainNumberInput;
    this.tvDefaultDateTime = tvDefaultDateTime;
    this.tvStartDate = tvStartDate;
    this.tvToday = tvToday;
    this.view = view;
  }

  @NonNull
  public static TravelFragmentTrainBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the root is inflated without a parent to
    // resolve its layout params against.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelFragmentTrainBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is also added to root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelFragmentTrainBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates travel_fragment_train and returns the binding built for its root
    // view.
    return ViewDataBinding.<TravelFragmentTrainBinding>inflateInternal(inflater, R.layout.travel_fragment_train, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TravelFragmentTrainBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TravelFragmentTrainBinding>inflateInternal(inflater, R.layout.travel_fragment_train, null, false, component);
  }

  /**
   * The view passed in must have come from travel_fragment_train, because the result of bind is
   * cast to this type.
   */
  public static TravelFragmentTrainBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelFragmentTrainBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (TravelFragmentTrainBinding) ViewDataBinding.bind(component, view, R.layout.travel_fragment_train);
  }
}
