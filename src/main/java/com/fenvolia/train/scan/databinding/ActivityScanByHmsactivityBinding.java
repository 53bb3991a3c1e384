/*
 * Gives typed access to the two views that the activity_scan_by_hmsactivity layout marks with ids,
 * a FrameLayout and an ImageView, and creates the binding either by inflating that layout or by
 * binding a view already inflated from it. Each shorthand inflate or bind adds DataBindingUtil's
 * default component and hands off to the overload that takes a component, which does the work
 * through ViewDataBinding. The concrete subclass fills the two fields through the protected
 * constructor.
 */
package com.fenvolia.train.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.scan.R;

/**
 * Holds the views of R.layout.activity_scan_by_hmsactivity.
 */
public abstract class ActivityScanByHmsactivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rim;

  @NonNull
  public final android.widget.ImageView scanLineNew;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; both fields are
   * final, so they point at the same views for the binding's whole life.
   */
  protected ActivityScanByHmsactivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rim, android.widget.ImageView scanLineNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rim = rim;
    this.scanLineNew = scanLineNew;
  }

  @NonNull
  public static ActivityScanByHmsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanByHmsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanByHmsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanByHmsactivityBinding>inflateInternal(inflater, R.layout.activity_scan_by_hmsactivity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanByHmsactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ActivityScanByHmsactivityBinding>inflateInternal(inflater, R.layout.activity_scan_by_hmsactivity, null, false, component);
  }

  public static ActivityScanByHmsactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanByHmsactivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanByHmsactivityBinding)bind(component, view, R.layout.activity_scan_by_hmsactivity);
  }
}
