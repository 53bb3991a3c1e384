/*
 * Gives typed access to the five TextViews of the screen_include_station layout. Both screen
 * layouts above embed it and hold this binding as incLayout. It can also be inflated or bound on
 * its own through the static methods, which use DataBindingUtil's default component.
 */
package com.fenvolia.train.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.screen.R;

/**
 * Binding for layout screen_include_station: one field per view of that layout the code uses.
 */
public abstract class ScreenIncludeStationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIncEndStation;

  @NonNull
  public final android.widget.TextView tvIncStartTime;

  @NonNull
  public final android.widget.TextView tvIncTicketCheck;

  @NonNull
  public final android.widget.TextView tvIncTrainNum;

  @NonNull
  public final android.widget.TextView tvIncTrainState;

  /**
   * Subclasses pass the five TextViews already found in the tree; the fields are final, so they
   * stay bound to those views.
   */
  protected ScreenIncludeStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvIncEndStation, android.widget.TextView tvIncStartTime, android.widget.TextView tvIncTicketCheck, android.widget.TextView tvIncTrainNum, android.widget.TextView tvIncTrainState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIncEndStation = tvIncEndStation;
    this.tvIncStartTime = tvIncStartTime;
    this.tvIncTicketCheck = tvIncTicketCheck;
    this.tvIncTrainNum = tvIncTrainNum;
    this.tvIncTrainState = tvIncTrainState;
  }

  @NonNull
  public static ScreenIncludeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenIncludeStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ScreenIncludeStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_include_station, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScreenIncludeStationBinding bind(@NonNull View view) {
    // The view must be the tagged root of a screen_include_station layout, or DataBinderMapperImpl
    // throws.
    return (ScreenIncludeStationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.screen_include_station);
  }
}
