/*
 * Exposes the seven child views of the advert_activity_guide layout and the ways to get a binding
 * for it: a ViewPager, two text views and four image views. The inflate overloads hand
 * R.layout.advert_activity_guide to ViewDataBinding.inflateInternal, and the bind overloads hand
 * it to ViewDataBinding.bind. Each uses DataBindingUtil's default component unless one is given.
 */
package com.fenvolia.train.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.advert.R;

/**
 * Binding for R.layout.advert_activity_guide: guideImgSelectFour, guideImgSelectOne, guideImgSelectThree, guideImgSelectTwo, guideViewpager, startSkip, startSkipOpen.
 */
public abstract class AdvertActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView guideImgSelectFour;

  @NonNull
  public final android.widget.ImageView guideImgSelectOne;

  @NonNull
  public final android.widget.ImageView guideImgSelectThree;

  @NonNull
  public final android.widget.ImageView guideImgSelectTwo;

  @NonNull
  public final androidx.viewpager.widget.ViewPager guideViewpager;

  @NonNull
  public final android.widget.TextView startSkip;

  @NonNull
  public final android.widget.TextView startSkipOpen;

  /**
   * Views arrive in field-name order, not layout order: AdvertActivityGuideBindingImpl passes its
   * slots 7, 4, 6, 5, 1, 2, 3, so guideImgSelectFour comes from slot 7.
   */
  protected AdvertActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView guideImgSelectFour,
      android.widget.ImageView guideImgSelectOne,
      android.widget.ImageView guideImgSelectThree,
      android.widget.ImageView guideImgSelectTwo,
      androidx.viewpager.widget.ViewPager guideViewpager,
      android.widget.TextView startSkip,
      android.widget.TextView startSkipOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImgSelectFour = guideImgSelectFour;
    this.guideImgSelectOne = guideImgSelectOne;
    this.guideImgSelectThree = guideImgSelectThree;
    this.guideImgSelectTwo = guideImgSelectTwo;
    this.guideViewpager = guideViewpager;
    this.startSkip = startSkip;
    this.startSkipOpen = startSkipOpen;
  }

  @NonNull
  public static AdvertActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false uses root only to build the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertActivityGuideBinding>inflateInternal(inflater, R.layout.advert_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout attributes of the inflated root are not turned into layout
    // params.
    return ViewDataBinding.<AdvertActivityGuideBinding>inflateInternal(inflater, R.layout.advert_activity_guide, null, false, component);
  }

  public static AdvertActivityGuideBinding bind(@NonNull View view) {
    // A view not inflated from this layout is rejected, because its tag must be
    // layout/advert_activity_guide_0, which DataBinderMapperImpl checks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvertActivityGuideBinding)bind(component, view, R.layout.advert_activity_guide);
  }
}
