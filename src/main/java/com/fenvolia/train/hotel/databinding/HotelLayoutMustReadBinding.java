/*
 * Wraps the must-read layout, which exposes only two views: a TextView for the message and the
 * LinearLayout at the top of the tree. Both are public final fields set once by the protected
 * constructor. The static factories either bind an existing view or inflate
 * R.layout.hotel_layout_must_read. Each short form passes DataBindingUtil's default component to a
 * deprecated overload, which calls ViewDataBinding and casts the result to this type.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public abstract class HotelLayoutMustReadBinding extends ViewDataBinding {
  @NonNull
  public final TextView readMsg;

  /**
   * Filled from slot 0 of the subclass's bindings array, the layout's top-level view, not from an
   * id.
   */
  @NonNull
  public final LinearLayout includeMustRead;

  protected HotelLayoutMustReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotelReadMsg, LinearLayout includeMustRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readMsg = hotelReadMsg;
    this.includeMustRead = includeMustRead;
  }

  public static HotelLayoutMustReadBinding bindView(@NonNull View view) {
    // Uses the default component, which can be null; the overload accepts a null component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bindView(View)}
   */
  @Deprecated
  public static HotelLayoutMustReadBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind chooses the binding for this layout id, and the cast narrows its result
    // to this type.
    return (HotelLayoutMustReadBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hotel_layout_must_read);
  }

  @NonNull
  public static HotelLayoutMustReadBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotelLayoutMustReadBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to the inflater as given: true attaches the tree to root,
    // false uses root only for layout parameters.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateViewWithRoot(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutMustReadBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HotelLayoutMustReadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_must_read, root, attachToRoot, bindingComponent);
  }

  /**
   * This method is deprecated.
   * Use {@link #inflateView(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HotelLayoutMustReadBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated with no parent and not attached, so the caller must add the returned
    // root to a container.
    return (HotelLayoutMustReadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_layout_must_read, null, false, bindingComponent);
  }
}
