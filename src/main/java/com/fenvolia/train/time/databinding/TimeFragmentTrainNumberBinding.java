/*
 * Gives typed handles on the views of time_fragment_train_number: the input, the search button,
 * date views, a divider and the carHistory list. Each is a final field that
 * TimeFragmentTrainNumberBindingImpl fills once. inflate and bind both go through ViewDataBinding
 * with the default DataBindingComponent. bind reaches the time module's DataBinderMapperImpl,
 * which checks the root tag before it builds the Impl.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.time.R;

/**
 * Binding for layout time_fragment_train_number: one field per view of that layout the code uses.
 */
public abstract class TimeFragmentTrainNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btSearchTrain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carHistory;

  @NonNull
  public final android.widget.LinearLayout startDate;

  @NonNull
  public final android.view.View thirdDivider;

  @NonNull
  public final android.widget.EditText trainNumberInput;

  @NonNull
  public final android.widget.TextView tvStartDate;

  @NonNull
  public final android.widget.TextView tvToday;

  /**
   * The views arrive in the order of this parameter list, which the Impl matches with bindings
   * slots 1 to 7.
   */
  protected TimeFragmentTrainNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btSearchTrain, androidx.recyclerview.widget.RecyclerView carHistory, android.widget.LinearLayout startDate, android.view.View thirdDivider, android.widget.EditText trainNumberInput, android.widget.TextView tvStartDate, android.widget.TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearchTrain = btSearchTrain;
    this.carHistory = carHistory;
    this.startDate = startDate;
    this.thirdDivider = thirdDivider;
    this.trainNumberInput = trainNumberInput;
    this.tvStartDate = tvStartDate;
    this.tvToday = tvToday;
  }

  @NonNull
  public static TimeFragmentTrainNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFragmentTrainNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (TimeFragmentTrainNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.time_fragment_train_number, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TimeFragmentTrainNumberBinding bind(@NonNull View view) {
    // The cast holds because the mapper builds a TimeFragmentTrainNumberBindingImpl for this
    // layout id; a root with any other tag makes the mapper throw first.
    return (TimeFragmentTrainNumberBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.time_fragment_train_number);
  }
}
