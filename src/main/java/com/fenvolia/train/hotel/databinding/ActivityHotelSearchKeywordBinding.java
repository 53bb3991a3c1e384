/*
 * Keeps references to the views of the activity_hotel_search_keyword layout and gives static entry
 * points to inflate that layout or to wrap a view already showing it. Each call without a
 * component argument falls back to DataBindingUtil's default component and forwards to the
 * matching component variant, which passes the layout id to ViewDataBinding. The concrete subclass
 * then finds the views and fills these final fields through the protected constructor.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelSearchKeywordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchKey;

  @NonNull
  public final ImageView delSearchKey;

  @NonNull
  public final RecyclerView hotelSearchKeyRecycleView;

  @NonNull
  public final RecyclerView hotelSearchRecycleView;

  @NonNull
  public final AppCompatEditText keyInputSearchBox;

  /**
   * This holds the binding of the included toolbar layout from the commonres module, not a View.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView searchKeywordTitleTv;

  /**
   * The caller must pass views in exactly this parameter order; _localFieldCount is the number of
   * observed local fields the base class tracks.
   */
  protected ActivityHotelSearchKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearchKey, ImageView delSearchKey,
      RecyclerView hotelSearchKeyRecycleView, RecyclerView hotelSearchRecycleView,
      AppCompatEditText keyInputSearchBox, PublicToolbarBinding publicToolbar, TextView searchCancel,
      TextView searchKeywordTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchKey = clSearchKey;
    this.delSearchKey = delSearchKey;
    this.hotelSearchKeyRecycleView = hotelSearchKeyRecycleView;
    this.hotelSearchRecycleView = hotelSearchRecycleView;
    this.keyInputSearchBox = keyInputSearchBox;
    this.publicToolbar = publicToolbar;
    this.searchCancel = searchCancel;
    this.searchKeywordTitleTv = searchKeywordTitleTv;
  }

  @NonNull
  public static ActivityHotelSearchKeywordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and not attached, so the caller places getRoot()
    // itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelSearchKeywordBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only to build layout parameters for the inflated
    // view.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSearchKeywordBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSearchKeywordBinding>inflateInternal(inflater, R.layout.activity_hotel_search_keyword, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSearchKeywordBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSearchKeywordBinding>inflateInternal(inflater, R.layout.activity_hotel_search_keyword, null, false, component);
  }

  public static ActivityHotelSearchKeywordBinding bindView(@NonNull View view) {
    // Returns a binding for a view already inflated from activity_hotel_search_keyword, so nothing
    // is inflated twice.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelSearchKeywordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout id.
    return (ActivityHotelSearchKeywordBinding)bind(component, view, R.layout.activity_hotel_search_keyword);
  }
}
