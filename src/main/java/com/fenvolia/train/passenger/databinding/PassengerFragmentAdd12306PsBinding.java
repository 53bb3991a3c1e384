/*
 * Holds typed references to the views of passenger_fragment_add12306_ps and offers static ways to
 * obtain them: inflate builds a new view tree from the layout, and bind wraps a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to a deprecated overload that takes one. All paths therefore end in inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. The seven view fields are final and set
 * once by the protected constructor, which a concrete subclass calls after it has found those
 * views.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.passenger.R;

/**
 * Views of passenger_fragment_add12306_ps that the screens reach by name (written from their uses).
 */
public abstract class PassengerFragmentAdd12306PsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPs12306VerificationStatus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPs12306Cell;

  @NonNull
  public final android.widget.TextView tvPs12306EditDefine;

  @NonNull
  public final android.widget.TextView tvPs12306EditDescription;

  @NonNull
  public final android.widget.TextView tvPs12306VerificationDescription;

  @NonNull
  public final android.widget.TextView tvPs12306VerificationGo;

  @NonNull
  public final android.widget.TextView tvPs12306VerificationStatus;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it must track.
   */
  protected PassengerFragmentAdd12306PsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clPs12306VerificationStatus,
      androidx.recyclerview.widget.RecyclerView rvPs12306Cell,
      android.widget.TextView tvPs12306EditDefine,
      android.widget.TextView tvPs12306EditDescription,
      android.widget.TextView tvPs12306VerificationDescription,
      android.widget.TextView tvPs12306VerificationGo,
      android.widget.TextView tvPs12306VerificationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPs12306VerificationStatus = clPs12306VerificationStatus;
    this.rvPs12306Cell = rvPs12306Cell;
    this.tvPs12306EditDefine = tvPs12306EditDefine;
    this.tvPs12306EditDescription = tvPs12306EditDescription;
    this.tvPs12306VerificationDescription = tvPs12306VerificationDescription;
    this.tvPs12306VerificationGo = tvPs12306VerificationGo;
    this.tvPs12306VerificationStatus = tvPs12306VerificationStatus;
  }

  @NonNull
  public static PassengerFragmentAdd12306PsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and unattached, so the caller must place the root view in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, and a null root gives none.
   */
  @NonNull
  public static PassengerFragmentAdd12306PsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassengerFragmentAdd12306PsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassengerFragmentAdd12306PsBinding>inflateInternal(inflater, R.layout.passenger_fragment_add12306_ps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassengerFragmentAdd12306PsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PassengerFragmentAdd12306PsBinding>inflateInternal(inflater, R.layout.passenger_fragment_add12306_ps, null, false, component);
  }

  /**
   * Looks up the binding for this layout through the default component; the cast in the overload
   * below expects a view inflated from passenger_fragment_add12306_ps.
   */
  public static PassengerFragmentAdd12306PsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassengerFragmentAdd12306PsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PassengerFragmentAdd12306PsBinding)bind(component, view, R.layout.passenger_fragment_add12306_ps);
  }
}
