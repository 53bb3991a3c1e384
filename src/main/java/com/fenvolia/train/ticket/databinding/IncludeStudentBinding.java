/*
 * Typed binding for the include_student layout, whose one named view is the LinearLayout
 * clStudentTip. The inflate overloads fill in the default binding component and inflate
 * R.layout.include_student through ViewDataBinding.inflateInternal. The bind overloads attach to a
 * view that already holds that layout. Both paths yield IncludeStudentBindingImpl, whose
 * constructor hands the view up to the protected constructor here.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/**
 * Holds the views of include_student; the Impl subclass supplies them from the inflated layout.
 */
public abstract class IncludeStudentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views, so it is final for the binding's whole
   * life.
   */
  @NonNull
  public final LinearLayout clStudentTip;

  protected IncludeStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clStudentTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStudentTip = clStudentTip;
  }

  @NonNull
  public static IncludeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates detached, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, but the binding still
    // describes the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the detached variant below.
    return ViewDataBinding.<IncludeStudentBinding>inflateInternal(inflater, R.layout.include_student, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeStudentBinding>inflateInternal(inflater, R.layout.include_student, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere; it must be the root of an include_student layout.
   */
  public static IncludeStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a include_student layout.
    return (IncludeStudentBinding)bind(component, view, R.layout.include_student);
  }
}
