/*
 * Declares the typed view references of the new mine page layout and the static entry points that
 * produce them. Each public field is final and is filled once by the protected constructor from a
 * view the subclass found in the inflated tree, so callers reach views directly instead of
 * searching by id. Every inflate overload ends in inflateInternal with the mine_page_new_fragment
 * layout, and bind wraps an already inflated view of that layout; the overloads without a
 * component pass DataBindingUtil's default component. Several fields are named unlike their
 * constructor parameters (clMineMember is stored in mineMember), so the parameter, not the field
 * name, tells which view a field holds.
 */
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

public abstract class MinePageNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerMineNew;

  @NonNull
  public final ConstraintLayout mineMember;

  @NonNull
  public final ConstraintLayout mineMemberBottom;

  @NonNull
  public final ConstraintLayout mineNewCoupon;

  @NonNull
  public final ConstraintLayout mineNewStroke;

  @NonNull
  public final ConstraintLayout mineTitle;

  @NonNull
  public final ImageView cardBgNewImage;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineMemberBg;

  @NonNull
  public final ImageView ivMineMemberMiddle;

  @NonNull
  public final ImageView ivMineMemberTop;

  @NonNull
  public final ImageView newCouponIcon;

  @NonNull
  public final ImageView newStrokeIcon;

  /**
   * Holds the view the subclass maps from iv_mine_setting, slot 31, even though the field name
   * differs from that id.
   */
  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final ImageView ivMmbArrow;

  @NonNull
  public final ImageView ivMmbBg;

  @NonNull
  public final ImageView ivMmbIcon;

  /**
   * Typed as ConstraintLayout even though its parameter and id carry an ll prefix; the subclass
   * casts slot 4 to ConstraintLayout, so that element in the layout must be one or the cast fails.
   */
  @NonNull
  public final ConstraintLayout cardBgLayout;

  @NonNull
  public final RecyclerView myFunctionRecycler;

  @NonNull
  public final RecyclerView myFunctionNextRecycler;

  @NonNull
  public final RecyclerView myOrderRecycler;

  @NonNull
  public final Space spaceMineNew;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView tvCardBgNew;

  @NonNull
  public final TextView newCouponLabel;

  @NonNull
  public final TextView newCouponNum;

  @NonNull
  public final TextView newName;

  @NonNull
  public final TextView newStrokeLabel;

  @NonNull
  public final TextView newStrokeNum;

  @NonNull
  public final TextView mmbInfoText;

  @NonNull
  public final TextView mmbInfoEndText;

  /**
   * Parameter order is fixed by the subclass's super call, which passes each view by slot.
   * Swapping two parameters of the same type would still compile but store the wrong view, as with
   * ivMineMemberTop (slot 9) and ivMineMemberMiddle (slot 10).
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
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMineNew = bannerMineNew;
    this.mineMember = clMineMember;
    this.mineMemberBottom = clMineMemberBottom;
    this.mineNewCoupon = clMineNewCoupon;
    this.mineNewStroke = clMineNewStroke;
    this.mineTitle = clMineTitle;
    this.cardBgNewImage = ivCardBgNew;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineMemberBg = ivMineMemberBg;
    this.ivMineMemberMiddle = ivMineMemberMiddle;
    this.ivMineMemberTop = ivMineMemberTop;
    this.newCouponIcon = ivMineNewCouponIcon;
    this.newStrokeIcon = ivMineNewStrokeIcon;
    this.settingImage = ivMineSetting;
    this.ivMmbArrow = ivMmbArrow;
    this.ivMmbBg = ivMmbBg;
    this.ivMmbIcon = ivMmbIcon;
    this.cardBgLayout = llMineCardBg;
    this.myFunctionRecycler = rvMineNewMyFunction;
    this.myFunctionNextRecycler = rvMineNewMyFunctionNext;
    this.myOrderRecycler = rvMineNewMyOrder;
    this.spaceMineNew = spaceMineNew;
    this.contentScrollView = svMineContent;
    this.tvCardBgNew = tvCardBgNew;
    this.newCouponLabel = tvMineNewCouponLabel;
    this.newCouponNum = tvMineNewCouponNum;
    this.newName = tvMineNewName;
    this.newStrokeLabel = tvMineNewStrokeLabel;
    this.newStrokeNum = tvMineNewStrokeNum;
    this.mmbInfoText = tvMmbInfo;
    this.mmbInfoEndText = tvMmbInfoEnd;
  }

  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params apply; the default
    // component may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add binding.getRoot() to a container.
    return ViewDataBinding.<MinePageNewFragmentBinding>inflateInternal(inflater, R.layout.mine_page_new_fragment, null, false, component);
  }

  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout params shape the inflated view, and attachToRoot true also
    // adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinePageNewFragmentBinding>inflateInternal(inflater, R.layout.mine_page_new_fragment, root, attachToRoot, component);
  }

  public static MinePageNewFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a mine_page_new_fragment layout, because bind resolves the
    // binding class by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePageNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MinePageNewFragmentBinding)bind(component, view, R.layout.mine_page_new_fragment);
  }
}
