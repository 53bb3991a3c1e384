package com.fenvolia.train.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.mine.R;
import com.youth.banner.Banner;

/**
 * Holds direct references to the views of the mine_page_new_fragment layout. Every field is
 * assigned exactly once, in the constructor.
 */
public abstract class MinePageNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerMineNew;

  @NonNull
  public final ConstraintLayout clMineMember;

  @NonNull
  public final ConstraintLayout clMineMemberBottom;

  @NonNull
  public final ConstraintLayout clMineNewCoupon;

  @NonNull
  public final ConstraintLayout clMineNewStroke;

  @NonNull
  public final ConstraintLayout clMineTitle;

  @NonNull
  public final ImageView ivCardBgNew;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineMemberBg;

  @NonNull
  public final ImageView ivMineMemberMiddle;

  @NonNull
  public final ImageView ivMineMemberTop;

  @NonNull
  public final ImageView ivMineNewCouponIcon;

  @NonNull
  public final ImageView ivMineNewStrokeIcon;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMmbArrow;

  @NonNull
  public final ImageView ivMmbBg;

  @NonNull
  public final ImageView ivMmbIcon;

  @NonNull
  public final ConstraintLayout llMineCardBg;

  @NonNull
  public final RecyclerView rvMineNewMyFunction;

  @NonNull
  public final RecyclerView rvMineNewMyFunctionNext;

  @NonNull
  public final RecyclerView rvMineNewMyOrder;

  @NonNull
  public final Space spaceMineNew;

  @NonNull
  public final NestedScrollView svMineContent;

  @NonNull
  public final TextView tvCardBgNew;

  @NonNull
  public final TextView tvMineNewCouponLabel;

  @NonNull
  public final TextView tvMineNewCouponNum;

  @NonNull
  public final TextView tvMineNewName;

  @NonNull
  public final TextView tvMineNewStrokeLabel;

  @NonNull
  public final TextView tvMineNewStrokeNum;

  @NonNull
  public final TextView tvMmbInfo;

  @NonNull
  public final TextView tvMmbInfoEnd;

  /**
   * Parameter names follow the view ids, but the field names differ. For example, clMineMember is
   * stored in mineMember and ivMineAvatar in avatarImage. Subclasses pass the views in exactly
   * this order, so reordering these parameters means reordering their casts as well.
   */
  protected MinePageNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerMineNew, ConstraintLayout clMineMember, ConstraintLayout clMineMemberBottom,
      ConstraintLayout clMineNewCoupon, ConstraintLayout clMineNewStroke,
      ConstraintLayout clMineTitle, ImageView ivCardBgNew, ImageView ivMineAvatar,
      ImageView ivMineMemberBg, ImageView ivMineMemberMiddle, ImageView ivMineMemberTop,
      ImageView ivMineNewCouponIcon, ImageView ivMineNewStrokeIcon, ImageView ivMineSetting,
      ImageView ivMmbArrow, ImageView ivMmbBg, ImageView ivMmbIcon, ConstraintLayout llMineCardBg,
      RecyclerView rvMineNewMyFunction, RecyclerView rvMineNewMyFunctionNext,
      RecyclerView rvMineNewMyOrder, Space spaceMineNew, NestedScrollView svMineContent,
      TextView tvCardBgNew, TextView tvMineNewCouponLabel, TextView tvMineNewCouponNum,
      TextView tvMineNewName, TextView tvMineNewStrokeLabel, TextView tvMineNewStrokeNum,
      TextView tvMmbInfo, TextView tvMmbInfoEnd) {
    // _localFieldCount is the number of observed fields. The subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMineNew = bannerMineNew;
    this.clMineMember = clMineMember;
    this.clMineMemberBottom = clMineMemberBottom;
    this.clMineNewCoupon = clMineNewCoupon;
    this.clMineNewStroke = clMineNewStroke;
    this.clMineTitle = clMineTitle;
    this.ivCardBgNew = ivCardBgNew;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineMemberBg = ivMineMemberBg;
    this.ivMineMemberMiddle = ivMineMemberMiddle;
    this.ivMineMemberTop = ivMineMemberTop;
    this.ivMineNewCouponIcon = ivMineNewCouponIcon;
    this.ivMineNewStrokeIcon = ivMineNewStrokeIcon;
    this.ivMineSetting = ivMineSetting;
    this.ivMmbArrow = ivMmbArrow;
    this.ivMmbBg = ivMmbBg;
    this.ivMmbIcon = ivMmbIcon;
    this.llMineCardBg = llMineCardBg;
    this.rvMineNewMyFunction = rvMineNewMyFunction;
    this.rvMineNewMyFunctionNext = rvMineNewMyFunctionNext;
    this.rvMineNewMyOrder = rvMineNewMyOrder;
    this.spaceMineNew = spaceMineNew;
    this.svMineContent = svMineContent;
    this.tvCardBgNew = tvCardBgNew;
    this.tvMineNewCouponLabel = tvMineNewCouponLabel;
    this.tvMineNewCouponNum = tvMineNewCouponNum;
    this.tvMineNewName = tvMineNewName;
    this.tvMineNewStrokeLabel = tvMineNewStrokeLabel;
    this.tvMineNewStrokeNum = tvMineNewStrokeNum;
    this.tvMmbInfo = tvMmbInfo;
    this.tvMmbInfoEnd = tvMmbInfoEnd;
  }

  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are marked deprecated. The plain overloads delegate to
   * them with the default component.
   */
  @Deprecated
  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any container, and the view is returned unattached.
    return ViewDataBinding.<MinePageNewFragmentBinding>inflateInternal(inflater, R.layout.mine_page_new_fragment, null, false, component);
  }

  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot values pass through unchanged. Only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinePageNewFragmentBinding>inflateInternal(inflater, R.layout.mine_page_new_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a mine_page_new_fragment layout.
   */
  public static MinePageNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePageNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the shared bind is cast to this type, so a view inflated from another layout
    // will not produce this binding.
    return (MinePageNewFragmentBinding)bind(component, view, R.layout.mine_page_new_fragment);
  }
}
