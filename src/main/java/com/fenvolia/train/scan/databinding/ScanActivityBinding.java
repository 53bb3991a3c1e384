/*
 * Gives typed access to the camera PreviewView and the scan-line ImageView of the scan_activity
 * layout, and creates the binding by inflating that layout or by binding a view already inflated
 * from it. The shorthand inflate and bind overloads add DataBindingUtil's default component and
 * hand off to the overloads that take one. The concrete subclass supplies both views through the
 * protected constructor.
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
 * Holds the views of R.layout.scan_activity.
 */
public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.camera.view.PreviewView scanCameraPreview;

  @NonNull
  public final android.widget.ImageView scanLine;

  /**
   * Subclasses call this with views already found in the inflated tree; both fields are final, so
   * the same views stay bound for the binding's whole life.
   */
  protected ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.camera.view.PreviewView scanCameraPreview, android.widget.ImageView scanLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanCameraPreview = scanCameraPreview;
    this.scanLine = scanLine;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, so the caller must
    // add getRoot() to a parent or set it as the content view.
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, null, false, component);
  }

  public static ScanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanActivityBinding)bind(component, view, R.layout.scan_activity);
  }
}
