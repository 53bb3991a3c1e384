/*
 * Gives typed access to the activity_ticket_order layout through three views held as final fields,
 * which the subclass ActivityTicketOrderBindingImpl fills once from the views it finds by id.
 * Every static inflate and bind method ends in ViewDataBinding and uses the default
 * DataBindingComponent unless one is passed. bind goes through this module's DataBinderMapperImpl,
 * which checks the root tag before it builds the Impl.
 */
package com.fenvolia.train.ticket_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket_order.R;

/**
 * Views of activity_ticket_order that the screens reach by name (written from their uses).
 */
public abstract class ActivityTicketOrderBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicTicketOrder;

  @NonNull
  public final android.widget.TextView tvTkoRobCount;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpTkoPager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected ActivityTicketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicTicketOrder,
      android.widget.TextView tvTkoRobCount,
      androidx.viewpager.widget.ViewPager vpTkoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicTicketOrder = magicTicketOrder;
    this.tvTkoRobCount = tvTkoRobCount;
    this.vpTkoPager = vpTkoPager;
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with no parent and without attaching, so the
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketOrderBinding>inflateInternal(inflater, R.layout.activity_ticket_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketOrderBinding>inflateInternal(inflater, R.layout.activity_ticket_order, null, false, component);
  }

  public static ActivityTicketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an ActivityTicketOrderBindingImpl for this layout
    // id; a view whose tag is not layout/activity_ticket_order_0 makes the mapper throw before any
    // cast happens.
    return (ActivityTicketOrderBinding)bind(component, view, R.layout.activity_ticket_order);
  }
}
