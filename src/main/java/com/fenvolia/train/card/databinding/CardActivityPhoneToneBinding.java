/*
 * Holds typed references to the phone-tone screen's included toolbar binding and its tone
 * RecyclerView, and offers static factories that inflate card_activity_phone_tone or bind an
 * existing root view. The public overloads that take no component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding's helpers. The subclass assigns
 * both final fields once, through the protected constructor.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.card.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class CardActivityPhoneToneBinding extends ViewDataBinding {
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView phoneToneList;

  /**
   * The parameter rvBlePhoneTone is stored as phoneToneList. The subclass passes the view
   * registered under the rv_ble_phone_tone id.
   */
  protected CardActivityPhoneToneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PublicToolbarBinding publicToolbar, RecyclerView rvBlePhoneTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.phoneToneList = rvBlePhoneTone;
  }

  public static CardActivityPhoneToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityPhoneToneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of card_activity_phone_tone. The cast relies on the binding for
    // that layout being this type.
    return (CardActivityPhoneToneBinding)bind(bindingComponent, view, R.layout.card_activity_phone_tone);
  }

  @NonNull
  public static CardActivityPhoneToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardActivityPhoneToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardActivityPhoneToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CardActivityPhoneToneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_phone_tone, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardActivityPhoneToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return (CardActivityPhoneToneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_phone_tone, null, false, bindingComponent);
  }
}
