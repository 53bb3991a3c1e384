/*
 * Exposes the help screen layout as typed references to a title text, an info text, a radio group
 * with two choice buttons, and the included toolbar binding. Callers either bind an existing root
 * view or inflate mine_activity_help. Both routes pass through the ViewDataBinding base and end in
 * a cast to this type, and a concrete subclass fills the final fields once.
 */
package com.fenvolia.train.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.mine.R;

public abstract class MineActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup feedGroup;

  @NonNull
  public final RadioButton helpHasButton;

  @NonNull
  public final RadioButton helpNoneButton;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views in this exact order. tvInfo and tvTitle are stored as infoText and
   * titleText, and helpHas and helpNone as helpHasButton and helpNoneButton.
   */
  protected MineActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup feedGroup, RadioButton helpHas, RadioButton helpNone,
      PublicToolbarBinding publicToolbar, TextView tvInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedGroup = feedGroup;
    this.helpHasButton = helpHas;
    this.helpNoneButton = helpNone;
    this.publicToolbar = publicToolbar;
    this.infoText = tvInfo;
    this.titleText = tvTitle;
  }

  /**
   * Uses the default binding component. The view should be the root of mine_activity_help.
   */
  public static MineActivityHelpBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityHelpBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type for the mine_activity_help layout.
    return (MineActivityHelpBinding)bind(component, view, R.layout.mine_activity_help);
  }

  @NonNull
  public static MineActivityHelpBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityHelpBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root and still returns this binding. With false,
    // root is used only for layout parameters.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityHelpBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (MineActivityHelpBinding)inflateInternal(inflater, R.layout.mine_activity_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityHelpBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return (MineActivityHelpBinding)inflateInternal(inflater, R.layout.mine_activity_help, null, false, component);
  }
}
