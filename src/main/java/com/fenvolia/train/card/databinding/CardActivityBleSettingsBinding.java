package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.card.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the views of R.layout.card_activity_ble_settings, with the included toolbar held as its
 * own binding. All fields are final and non-null.
 */
public abstract class CardActivityBleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout middleContent;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final ImageView cardRingPoint;

  @NonNull
  public final LinearLayout cardRingEnd;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView cardRingList;

  @NonNull
  public final SwitchButton noDisturbSwitch;

  @NonNull
  public final TextView cardRingInfo;

  @NonNull
  public final TextView cardRingLabel;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final TextView modeInfo;

  @NonNull
  public final TextView modeNoDisturb;

  @NonNull
  public final TextView noDisturbInfo;

  @NonNull
  public final TextView ringDefault;

  @NonNull
  public final TextView ringLabel;

  @NonNull
  public final View cardRingLine;

  @NonNull
  public final View ringLine;

  /**
   * Parameter names differ from field names; for example, tvBsNmInfoMsg becomes noDisturbInfo and
   * tvBsMode becomes modeLabel. The subclass passes views by position, so this order must match
   * its call exactly. Same-typed views such as the TextViews would swap silently rather than fail
   * a cast.
   */
  protected CardActivityBleSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBsMiddleContent, ConstraintLayout clBsTopContent,
      ImageView ivBsCardRingPoint, LinearLayout llBsCardRingEnd, PublicToolbarBinding publicToolbar,
      RecyclerView rvBsCardRingList, SwitchButton sbBsNoDisturb, TextView tvBsCardRingInfo,
      TextView tvBsCardRingLabel, TextView tvBsMode, TextView tvBsModeInfo,
      TextView tvBsModeNoDisturb, TextView tvBsNmInfoMsg, TextView tvBsRingDefault,
      TextView tvBsRingLabel, View viewBsCardRingLine, View viewBsRingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleContent = clBsMiddleContent;
    this.topContent = clBsTopContent;
    this.cardRingPoint = ivBsCardRingPoint;
    this.cardRingEnd = llBsCardRingEnd;
    this.publicToolbar = publicToolbar;
    this.cardRingList = rvBsCardRingList;
    this.noDisturbSwitch = sbBsNoDisturb;
    this.cardRingInfo = tvBsCardRingInfo;
    this.cardRingLabel = tvBsCardRingLabel;
    this.modeLabel = tvBsMode;
    this.modeInfo = tvBsModeInfo;
    this.modeNoDisturb = tvBsModeNoDisturb;
    this.noDisturbInfo = tvBsNmInfoMsg;
    this.ringDefault = tvBsRingDefault;
    this.ringLabel = tvBsRingLabel;
    this.cardRingLine = viewBsCardRingLine;
    this.ringLine = viewBsRingLine;
  }

  /**
   * The view must be the root of a card_activity_ble_settings layout. The default binding
   * component is supplied.
   */
  public static CardActivityBleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityBleSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CardActivityBleSettingsBinding)bind(bindingComponent, view, R.layout.card_activity_ble_settings);
  }

  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent. The returned binding
    // is for the inflated layout either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CardActivityBleSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_ble_settings, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CardActivityBleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent means layout params written on the root are dropped until the caller adds the view
    // to one.
    return (CardActivityBleSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_activity_ble_settings, null, false, bindingComponent);
  }
}
