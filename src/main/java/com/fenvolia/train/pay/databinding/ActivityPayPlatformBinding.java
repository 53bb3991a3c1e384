/*
 * Holds typed references to the views of the activity_pay_platform layout, so callers can reach
 * them without looking them up by id. Instances come from the static inflate and bind methods,
 * which all pass that layout id to the ViewDataBinding base. A concrete subclass fills the final
 * fields once, through the protected constructor. The included toolbar is exposed as its own
 * PublicToolbarBinding rather than as a plain view.
 */
package com.fenvolia.train.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.pay.R;

public abstract class ActivityPayPlatformBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWall;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView payRecycleView;

  @NonNull
  public final TextView payTitle;

  /**
   * This is a nested binding for the included toolbar layout; the toolbar's own views are reached
   * through it, not from this class.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPpLaveTime;

  @NonNull
  public final TextView tvPpPrice;

  @NonNull
  public final TextView tvPpTitle;

  @NonNull
  public final CheckBox walletCb;

  @NonNull
  public final ImageView walletImage;

  /**
   * Subclasses pass views they have already located, in exactly this parameter order.
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityPayPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWall, ConstraintLayout content, ImageView ivTips,
      RecyclerView payRecycleView, TextView payTitle, PublicToolbarBinding publicToolbar,
      TextView toPay, TextView tvContent, TextView tvPpLaveTime, TextView tvPpPrice,
      TextView tvPpTitle, CheckBox walletCb, ImageView walletImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWall = clWall;
    this.content = content;
    this.ivTips = ivTips;
    this.payRecycleView = payRecycleView;
    this.payTitle = payTitle;
    this.publicToolbar = publicToolbar;
    this.toPay = toPay;
    this.tvContent = tvContent;
    this.tvPpLaveTime = tvPpLaveTime;
    this.tvPpPrice = tvPpPrice;
    this.tvPpTitle = tvPpTitle;
    this.walletCb = walletCb;
    this.walletImage = walletImage;
  }

  @NonNull
  public static ActivityPayPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and passes a null parent, so the returned root is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayPlatformBinding>inflateInternal(inflater, R.layout.activity_pay_platform, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPayPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end here or in the overload above, and both use the same layout id, so
    // every instance describes activity_pay_platform.
    return ViewDataBinding.<ActivityPayPlatformBinding>inflateInternal(inflater, R.layout.activity_pay_platform, null, false, component);
  }

  public static ActivityPayPlatformBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from activity_pay_platform, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding registered for this layout id, and the cast depends on
    // that binding being this type.
    return (ActivityPayPlatformBinding)bind(component, view, R.layout.activity_pay_platform);
  }
}
