/*
 * Declares the settings screen's view references as final fields: the toolbar include, several
 * labels and rows, a third-party toggle switch and a RecyclerView for devices. Static inflate and
 * bind factories produce instances for card_activity_ble_settings. The public overloads that take
 * no component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which use ViewDataBinding's inflateInternal or bind. The subclass sets every field
 * once, through the protected constructor, and nothing here reassigns them.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

import com.fenvolia.train.card.R;

/**
 * Holds the views of R.layout.card_activity_ble_settings.
 */
public abstract class CardActivityBleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final android.widget.TextView tvRing;

  @NonNull
  public final android.widget.TextView tvRingName;

  /**
   * This is the kyleduo SwitchButton widget, not a platform Switch, so callers use that library's
   * checked-state API.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton switchNoDisturb;

  @NonNull
  public final android.widget.LinearLayout layoutNoDisturb;

  @NonNull
  public final android.widget.LinearLayout layoutDeviceOptions;

  @NonNull
  public final android.widget.TextView tvDeviceOptions;

  @NonNull
  public final android.widget.ImageView ivDeviceOptions;

  @NonNull
  public final android.widget.TextView tvOtherOptions;

  @NonNull
  public final android.widget.TextView tvConnectTip;

  @NonNull
  public final android.widget.TextView tvConnectTipBottom;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDevices;

  /**
   * The argument order must match the order of the subclass's super call. A swap between two
   * parameters of the same type, such as two TextViews, would still compile but would wire the
   * wrong views.
   */
  protected CardActivityBleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, PublicToolbarBinding publicToolbar, android.widget.TextView tvRing, android.widget.TextView tvRingName, com.kyleduo.switchbutton.SwitchButton switchNoDisturb, android.widget.LinearLayout layoutNoDisturb, android.widget.LinearLayout layoutDeviceOptions, android.widget.TextView tvDeviceOptions, android.widget.ImageView ivDeviceOptions, android.widget.TextView tvOtherOptions, android.widget.TextView tvConnectTip, android.widget.TextView tvConnectTipBottom, androidx.recyclerview.widget.RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.tvRing = tvRing;
    this.tvRingName = tvRingName;
    this.switchNoDisturb = switchNoDisturb;
    this.layoutNoDisturb = layoutNoDisturb;
    this.layoutDeviceOptions = layoutDeviceOptions;
    this.tvDeviceOptions = tvDeviceOptions;
    this.ivDeviceOptions = ivDeviceOptions;
    this.tvOtherOptions = tvOtherOptions;
    this.tvConnectTip = tvConnectTip;
    this.tvConnectTipBottom = tvConnectTipBottom;
    this.rvDevices = rvDevices;
  }

  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly, so no cast is
    // written here, unlike in the bind overload below.
    return ViewDataBinding.<CardActivityBleSettingsBinding>inflateInternal(inflater, R.layout.card_activity_ble_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so its layout_ attributes stay
    // unresolved until a caller adds it to a container.
    return ViewDataBinding.<CardActivityBleSettingsBinding>inflateInternal(inflater, R.layout.card_activity_ble_settings, null, false, component);
  }

  public static CardActivityBleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityBleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of card_activity_ble_settings. The cast assumes that the binding
    // found or created for it is of this type.
    return (CardActivityBleSettingsBinding)bind(component, view, R.layout.card_activity_ble_settings);
  }
}
