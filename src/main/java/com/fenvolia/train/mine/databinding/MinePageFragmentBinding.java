/*
 * Exposes the mine page fragment layout as typed references. These cover a banner, card, header
 * and settings images, two lists, several text labels, a divider view and a card container. Unlike
 * the activity bindings above, it holds no included toolbar binding. Callers bind an existing root
 * or inflate mine_page_fragment, and the ViewDataBinding base returns a concrete subclass that
 * fills these final fields once through the protected constructor.
 */
package com.fenvolia.train.mine.databinding;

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

import com.fenvolia.train.mine.R;
import com.youth.banner.Banner;

public abstract class MinePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerMine;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout cardBgLayout;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final TextView tvCardBg;

  @NonNull
  public final TextView checkBaggageText;

  @NonNull
  public final TextView mineServiceText;

  @NonNull
  public final TextView mineTestText;

  @NonNull
  public final TextView userNameText;

  /**
   * Thirteen view parameters arrive in a fixed order that the subclass must match. Some are
   * renamed when stored, for example ivSetting to settingImage, llCardBg to cardBgLayout and
   * tvUserName to userNameText, while others keep their parameter name.
   */
  protected MinePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerMine, ImageView ivCardBg, ImageView ivHead, ImageView ivSetting, View line,
      ConstraintLayout llCardBg, RecyclerView rvConfig, RecyclerView serviceRv, TextView tvCardBg,
      TextView tvCheckBaggage, TextView tvMineService, TextView tvMineTest, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMine = bannerMine;
    this.ivCardBg = ivCardBg;
    this.ivHead = ivHead;
    this.settingImage = ivSetting;
    this.line = line;
    this.cardBgLayout = llCardBg;
    this.rvConfig = rvConfig;
    this.serviceRv = serviceRv;
    this.tvCardBg = tvCardBg;
    this.checkBaggageText = tvCheckBaggage;
    this.mineServiceText = tvMineService;
    this.mineTestText = tvMineTest;
    this.userNameText = tvUserName;
  }

  /**
   * Binds an already inflated root of mine_page_fragment using the default component.
   */
  public static MinePageFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePageFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (MinePageFragmentBinding)bind(component, view, R.layout.mine_page_fragment);
  }

  @NonNull
  public static MinePageFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinePageFragmentBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MinePageFragmentBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Casts the inflated binding to this type for the mine_page_fragment layout.
    return (MinePageFragmentBinding)inflateInternal(inflater, R.layout.mine_page_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MinePageFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MinePageFragmentBinding)inflateInternal(inflater, R.layout.mine_page_fragment, null, false, component);
  }
}
