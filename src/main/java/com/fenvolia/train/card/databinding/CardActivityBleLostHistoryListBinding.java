/*
 * Exposes the single RecyclerView of R.layout.card_activity_ble_lost_history_list as a field and
 * provides static factories to inflate that layout or bind an existing view from it. The
 * component-less inflate overloads fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id; bind
 * delegates in the same way to ViewDataBinding's protected bind.
 * CardActivityBleLostHistoryListBindingImpl provides the concrete instance.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;

/**
 * Holds the views of R.layout.card_activity_ble_lost_history_list.
 */
public abstract class CardActivityBleLostHistoryListBinding extends ViewDataBinding {
  /**
   * The field is final and filled by the constructor from the view the subclass finds by id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBleLocHistoryList;

  protected CardActivityBleLostHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvBleLocHistoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBleLocHistoryList = rvBleLocHistoryList;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; the binding is returned in both
   * cases.
   */
  @NonNull
  public static CardActivityBleLostHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static CardActivityBleLostHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardActivityBleLostHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardActivityBleLostHistoryListBinding>inflateInternal(inflater, R.layout.card_activity_ble_lost_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardActivityBleLostHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardActivityBleLostHistoryListBinding>inflateInternal(inflater, R.layout.card_activity_ble_lost_history_list, null, false, component);
  }

  /**
   * Binding a view that is not this layout's tagged root ends in the mapper's exception.
   */
  public static CardActivityBleLostHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActivityBleLostHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns CardActivityBleLostHistoryListBindingImpl for this
    // layout id.
    return (CardActivityBleLostHistoryListBinding)bind(component, view, R.layout.card_activity_ble_lost_history_list);
  }
}
