/*
 * Keeps references to the views of the activity_hotel_selected_city layout and offers static entry
 * points to inflate it or to wrap a view that already shows it. Calls without a component argument
 * use DataBindingUtil's default component and forward to the component variants, which hand the
 * layout id to ViewDataBinding. The concrete subclass locates each view and passes it to the
 * protected constructor, which stores it in a final field.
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
import com.fenvolia.train.commonres.widget.view.HotelSideIndexBar;
import com.fenvolia.train.hotel.R;

public abstract class ActivityHotelSelectedCityBinding extends ViewDataBinding {
  /**
   * An index bar view type from the commonres widget package, held here by direct reference like
   * the other views.
   */
  @NonNull
  public final HotelSideIndexBar cpSideIndexBar;

  @NonNull
  public final ImageView delSearchKey;

  @NonNull
  public final RecyclerView hotelSearchRecycleView;

  @NonNull
  public final AppCompatEditText keyInputSearchBox;

  /**
   * The binding of the included toolbar layout, not a View, through which the toolbar's own views
   * are reached.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rvDefault;

  @NonNull
  public final ConstraintLayout rvSearch;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView tvSearchView;

  /**
   * Views arrive already found and cast, and each is stored by position in this parameter list;
   * _localFieldCount tells the base class how many local fields it observes.
   */
  protected ActivityHotelSelectedCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HotelSideIndexBar cpSideIndexBar, ImageView delSearchKey,
      RecyclerView hotelSearchRecycleView, AppCompatEditText keyInputSearchBox,
      PublicToolbarBinding publicToolbar, RecyclerView recyclerView, ConstraintLayout rvDefault,
      ConstraintLayout rvSearch, TextView searchCancel, TextView tvSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpSideIndexBar = cpSideIndexBar;
    this.delSearchKey = delSearchKey;
    this.hotelSearchRecycleView = hotelSearchRecycleView;
    this.keyInputSearchBox = keyInputSearchBox;
    this.publicToolbar = publicToolbar;
    this.recyclerView = recyclerView;
    this.rvDefault = rvDefault;
    this.rvSearch = rvSearch;
    this.searchCancel = searchCancel;
    this.tvSearchView = tvSearchView;
  }

  @NonNull
  public static ActivityHotelSelectedCityBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotelSelectedCityBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is also added to root.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSelectedCityBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSelectedCityBinding>inflateInternal(inflater, R.layout.activity_hotel_selected_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHotelSelectedCityBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotelSelectedCityBinding>inflateInternal(inflater, R.layout.activity_hotel_selected_city, null, false, component);
  }

  public static ActivityHotelSelectedCityBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from activity_hotel_selected_city, avoiding a second
    // inflation.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotelSelectedCityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a binding built for this layout id.
    return (ActivityHotelSelectedCityBinding)bind(component, view, R.layout.activity_hotel_selected_city);
  }
}
