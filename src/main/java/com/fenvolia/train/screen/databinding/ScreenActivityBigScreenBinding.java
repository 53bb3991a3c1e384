/*
 * Holds typed references to the screen_activity_big_screen views, among them a back icon, two
 * buttons, a search field, a list, a toolbar and a nested binding for the included station row. It
 * creates the binding by inflating that layout or by binding a view already inflated from it. Both
 * inflate shorthands and bind use DataBindingUtil's default component, and the concrete subclass
 * fills the eight fields through the protected constructor.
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
 * Binding for layout screen_activity_big_screen: one field per view of that layout the code uses.
 */
public abstract class ScreenActivityBigScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.TextView carArrivedButton;

  @NonNull
  public final android.widget.TextView carStartButton;

  @NonNull
  public final android.widget.EditText etFindCarNum;

  /**
   * incLayout is a whole binding for the included screen_include_station layout, not a view, so
   * its text views are reached through it, for example incLayout.tvIncTrainNum.
   */
  @NonNull
  public final com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding incLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView screenList;

  @NonNull
  public final android.widget.TextView selectStationText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ScreenActivityBigScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIcon, android.widget.TextView carArrivedButton, android.widget.TextView carStartButton, android.widget.EditText etFindCarNum, com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding incLayout, androidx.recyclerview.widget.RecyclerView screenList, android.widget.TextView selectStationText, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.carArrivedButton = carArrivedButton;
    this.carStartButton = carStartButton;
    this.etFindCarNum = etFindCarNum;
    this.incLayout = incLayout;
    this.screenList = screenList;
    this.selectStationText = selectStationText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ScreenActivityBigScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view is inflated without a parent, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenActivityBigScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ScreenActivityBigScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_activity_big_screen, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScreenActivityBigScreenBinding bind(@NonNull View view) {
    // The view passed in must be the tagged root of a screen_activity_big_screen layout, or
    // DataBinderMapperImpl throws.
    return (ScreenActivityBigScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.screen_activity_big_screen);
  }
}
