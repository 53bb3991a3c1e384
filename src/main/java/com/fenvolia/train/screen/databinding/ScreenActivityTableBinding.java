/*
 * Holds typed references for screen_activity_table: the included station row and the included
 * shared toolbar, each as its own binding, and the RecyclerView of the time list. The shorthand
 * inflate and bind go through DataBindingUtil's default component, and the concrete subclass sets
 * the three fields through the protected constructor.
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
 * Binding for layout screen_activity_table: one field per view of that layout the code uses.
 */
public abstract class ScreenActivityTableBinding extends ViewDataBinding {
  @NonNull
  public final com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding incLayout;

  /**
   * The binding class for this include is in the commonres package, whose mapper
   * DataBinderMapperImpl lists in collectDependencies.
   */
  @NonNull
  public final com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScreenTimeList;

  protected ScreenActivityTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenvolia.train.screen.databinding.ScreenIncludeStationBinding incLayout, com.fenvolia.train.commonres.databinding.PublicToolbarBinding publicToolbar, androidx.recyclerview.widget.RecyclerView rvScreenTimeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incLayout = incLayout;
    this.publicToolbar = publicToolbar;
    this.rvScreenTimeList = rvScreenTimeList;
  }

  @NonNull
  public static ScreenActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ScreenActivityTableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_activity_table, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ScreenActivityTableBinding bind(@NonNull View view) {
    return (ScreenActivityTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.screen_activity_table);
  }
}
