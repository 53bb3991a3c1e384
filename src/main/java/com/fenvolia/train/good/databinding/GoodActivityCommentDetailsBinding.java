/*
 * Gives typed access to the views of the good_activity_comment_details layout. It has sixteen
 * final fields: three hold bindings of included layouts (toolbar, bottom buttons, order message),
 * and thirteen hold plain views, including a RatingBar from this module's widget package. Shorter
 * bind and inflate overloads add DataBindingUtil's default component and forward. The longest
 * overloads call ViewDataBinding's bind on an inflated view or inflateInternal with
 * R.layout.good_activity_comment_details. The constructor only stores references a subclass has
 * already located.
 */
package com.fenvolia.train.good.databinding;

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

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;
import com.fenvolia.train.good.app.widget.RatingBar;

public abstract class GoodActivityCommentDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included good_detail_bottom_button layout, not a plain view.
   */
  @NonNull
  public final GoodDetailBottomButtonBinding commodityDetailBottomButton;

  /**
   * Binding of the included goods_order_message layout.
   */
  @NonNull
  public final GoodsOrderMessageBinding commodityMessage;

  @NonNull
  public final TextView edtCommentsDetails;

  @NonNull
  public final ImageView iconDeleteComment;

  @NonNull
  public final ConstraintLayout layoutCommentDetails;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View lineName;

  /**
   * Binding of the public_toolbar layout from the commonres module.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RecyclerView rvComentsDetails;

  /**
   * This module's RatingBar, not android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar svStarviewDetail;

  @NonNull
  public final TextView tvCommentMessage;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommetsDetailsTime;

  @NonNull
  public final TextView tvPostCommentsStarview;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvStarviewNum;

  @NonNull
  public final View viewMarger;

  /**
   * Parameters follow field order, not the slot order used by the subclass, which picks each
   * argument from its array by index.
   */
  protected GoodActivityCommentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoodDetailBottomButtonBinding commodityDetailBottomButton,
      GoodsOrderMessageBinding commodityMessage, TextView edtCommentsDetails,
      ImageView iconDeleteComment, ConstraintLayout layoutCommentDetails, View lineName,
      PublicToolbarBinding publicToolbar, RecyclerView rvComentsDetails,
      RatingBar svStarviewDetail, TextView tvCommentMessage, TextView tvCommentReply,
      TextView tvCommetsDetailsTime, TextView tvPostCommentsStarview, TextView tvRejectReason,
      TextView tvStarviewNum, View viewMarger) {
    // _localFieldCount reserves observed slots in the base; the subclass passes three, one per
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityDetailBottomButton = commodityDetailBottomButton;
    this.commodityMessage = commodityMessage;
    this.edtCommentsDetails = edtCommentsDetails;
    this.iconDeleteComment = iconDeleteComment;
    this.layoutCommentDetails = layoutCommentDetails;
    this.lineName = lineName;
    this.publicToolbar = publicToolbar;
    this.rvComentsDetails = rvComentsDetails;
    this.svStarviewDetail = svStarviewDetail;
    this.tvCommentMessage = tvCommentMessage;
    this.tvCommentReply = tvCommentReply;
    this.tvCommetsDetailsTime = tvCommetsDetailsTime;
    this.tvPostCommentsStarview = tvPostCommentsStarview;
    this.tvRejectReason = tvRejectReason;
    this.tvStarviewNum = tvStarviewNum;
    this.viewMarger = viewMarger;
  }

  public static GoodActivityCommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityCommentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base resolves the binding from the view and this layout id. The cast holds only for
    // views inflated from good_activity_comment_details.
    return (GoodActivityCommentDetailsBinding)bind(component, view, R.layout.good_activity_comment_details);
  }

  @NonNull
  public static GoodActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true it also receives the inflated tree.
    return (GoodActivityCommentDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity_comment_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns the tree detached.
    return (GoodActivityCommentDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.good_activity_comment_details, null, false, component);
  }
}
