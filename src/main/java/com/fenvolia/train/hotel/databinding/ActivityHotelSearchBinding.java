/*
 * Holds direct references to the views of the activity_hotel_search layout and offers static ways
 * to get them, either by inflating that layout or by wrapping a view that already shows it. Each
 * entry point without a component argument supplies DataBindingUtil's default component and
 * forwards to the matching component variant. Those variants hand the layout id to
 * ViewDataBinding, which builds the concrete subclass that finds the views.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.hotel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHotelSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHotelSearchContentEmpty;

  @NonNull
  public final ImageView ivHotelGoTop;

  @NonNull
  public final View lineHotelSearchMenu;

  /**
   * This is the binding object of the included title layout, not a View, so its own child views
   * are reached through it.
   */
  @NonNull
  public final HotelSearchTitleBinding publicToolbar;

  @NonNull
  public final SmartRefreshLayout refreshHotelSearchContentList;

  @NonNull
  public final RecyclerView rvHotelSearchContentList;

  @NonNull
  public final RecyclerView rvHotelSearchMenu;

  @NonNull
  public final RecyclerView rvHsceList;

  @NonNull
  public final TextView tvHsceClearAll;

  @NonNull
  public final TextView tvHsceMsg;

  /**
   * The subclass passes views it has already found and cast, so the parameter order here, not
   * their order in the layout, decides which view lands in which field. _localFieldCount tells the
   * base class how many observed local fields it tracks.
   */
  protected ActivityHotelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHotelSearchContentEmpty, ImageView ivHotelGoTop,
      View lineHotelSearchMenu, HotelSearchTitleBinding publicToolbar,
      SmartRefreshLayout refreshHotelSearchContentList, RecyclerView rvHotelSearchContentList,
      RecyclerView rvHotelSearchMenu, RecyclerView rvHsceList, TextView tvHsceClearAll,
      TextView tvHsceMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotelSearchContentEmpty = clHotelSearchContentEmpty;
    this.ivHotelGoTop = ivHotelGoTop;
    this.lineHotelSearchMenu = lineHotelSearchMenu;
    this.publicToolbar = publicToolbar;
    this.refreshHotelSearchContentList = refreshHotelSearchContentList;
    this.rvHotelSearchContentList = rvHotelSearchContentList;
    this.rvHotelSearchMenu = rvHotelSearchMenu;
    this.rvHsceList = rvHsceList;
    this.tvHsceClearAll = tvHsceClearAll;
    this.tvHsceMsg = tvHsceMsg;
  }

  @NonNull
  public static ActivityHotelSearchBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container, or pass it to setContentView, itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelSearchBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSearchBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSearchBinding>inflateInternal(inflater, R.layout.activity_hotel_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSearchBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSearchBinding>inflateInternal(inflater, R.layout.activity_hotel_search, null, false, component);
  }

  /**
   * For a view already inflated from activity_hotel_search, this returns its binding without
   * inflating again.
   */
  public static ActivityHotelSearchBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelSearchBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (ActivityHotelSearchBinding)bind(component, view, R.layout.activity_hotel_search);
  }
}
