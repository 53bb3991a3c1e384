/*
 * Typed handles for the hotel offer layout under a ticket order: eight text views and a
 * ShadowLayout. The plain inflate and bind forms pass the default component to the deprecated
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding, which returns
 * the subclass instance for this layout.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/** The hotel offer under a ticket order: the arrival city, the stay's dates and nights, and the search button. */
public abstract class TikcetBookHotelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectedCity;

  @NonNull
  public final TextView tvStartTime;

  /**
   * A view from the com.lihang ShadowLayout library, not a platform widget.
   */
  @NonNull
  public final ShadowLayout hotelLayout;

  /**
   * Arguments are positional, so a subclass must pass the views in this order, with the
   * ShadowLayout last.
   */
  protected TikcetBookHotelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tvBook, TextView tvBookTitle, TextView tvCount, TextView tvEndTime, TextView tvSelectedCity, TextView tvStartTime, ShadowLayout hotelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBook = tvBook;
    this.tvBookTitle = tvBookTitle;
    this.tvCount = tvCount;
    this.tvEndTime = tvEndTime;
    this.tvSelectedCity = tvSelectedCity;
    this.tvStartTime = tvStartTime;
    this.hotelLayout = hotelLayout;
  }

  @NonNull
  public static TikcetBookHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and stays detached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TikcetBookHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TikcetBookHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; if given, it supplies layout params, and with attachToRoot true the layout
    // is added to it.
    return ViewDataBinding.<TikcetBookHotelItemBinding>inflateInternal(inflater, R.layout.tikcet_book_hotel_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TikcetBookHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and detached.
    return ViewDataBinding.<TikcetBookHotelItemBinding>inflateInternal(inflater, R.layout.tikcet_book_hotel_item, null, false, component);
  }

  public static TikcetBookHotelItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tikcet_book_hotel_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TikcetBookHotelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of tikcet_book_hotel_item, or the cast fails.
    return (TikcetBookHotelItemBinding)bind(component, view, R.layout.tikcet_book_hotel_item);
  }
}
