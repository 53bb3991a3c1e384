/*
 * Abstract binding for card_ble_prep_fragment that exposes its one id-mapped view, the skip text
 * view, and builds instances through static factories. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload hands the layout id to ViewDataBinding's inflateInternal or bind, and the
 * result is cast back to this type.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;

/**
 * Holds the views of R.layout.card_ble_prep_fragment.
 */
public abstract class CardBlePrepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBlePrepBottomSkip;

  protected CardBlePrepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBlePrepBottomSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlePrepBottomSkip = tvBlePrepBottomSkip;
  }

  @NonNull
  public static CardBlePrepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBlePrepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBlePrepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBlePrepFragmentBinding>inflateInternal(inflater, R.layout.card_ble_prep_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardBlePrepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<CardBlePrepFragmentBinding>inflateInternal(inflater, R.layout.card_ble_prep_fragment, null, false, component);
  }

  public static CardBlePrepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBlePrepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be a root inflated from card_ble_prep_fragment.
    return (CardBlePrepFragmentBinding)bind(component, view, R.layout.card_ble_prep_fragment);
  }
}
