/*
 * Declares typed handles for the post-comments layout and the static ways to obtain them. A
 * subclass passes every view and included binding to the constructor, which stores them in final
 * fields; callers then read those fields instead of looking views up by id. Every bind and inflate
 * helper ends in the superclass bind or inflateInternal with this layout's resource id. Each uses
 * the default binding component unless one is passed.
 */
package com.fenvolia.train.good.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.good.R;
import com.fenvolia.train.good.app.widget.RatingBar;

public abstract class GoodActivityPostCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * This field and publicToolbar hold bindings of included layouts, not views. Reach the views
   * inside them through each binding's own fields.
   */
  @NonNull
  public final GoodsOrderMessageBinding commodityMessage;

  @NonNull
  public final EditText edtPostComments;

  @NonNull
  public final View lineName;

  @NonNull
  public final NestedScrollView nsvPostComments;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final RelativeLayout rlPostComents;

  @NonNull
  public final RecyclerView rvPostComents;

  /**
   * A RatingBar from this module's widget package, not the platform class.
   */
  @NonNull
  public final RatingBar svStarview;

  @NonNull
  public final TextView tvNumEdt;

  @NonNull
  public final TextView tvPostCommentsStarview;

  @NonNull
  public final TextView tvStarviewNum;

  @NonNull
  public final View viewMarger;

  /**
   * A subclass must pass arguments in exactly this order, since same-typed parameters (three
   * TextViews, two Views) would compile if swapped but point at the wrong view. _localFieldCount
   * is the number of observed fields the superclass tracks.
   */
  protected GoodActivityPostCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, GoodsOrderMessageBinding commodityMessage,
      EditText edtPostComments, View lineName, NestedScrollView nsvPostComments,
      PublicToolbarBinding publicToolbar, RelativeLayout rlPostComents, RecyclerView rvPostComents,
      RatingBar svStarview, TextView tvNumEdt, TextView tvPostCommentsStarview,
      TextView tvStarviewNum, View viewMarger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.commodityMessage = commodityMessage;
    this.edtPostComments = edtPostComments;
    this.lineName = lineName;
    this.nsvPostComments = nsvPostComments;
    this.publicToolbar = publicToolbar;
    this.rlPostComents = rlPostComents;
    this.rvPostComents = rvPostComents;
    this.svStarview = svStarview;
    this.tvNumEdt = tvNumEdt;
    this.tvPostCommentsStarview = tvPostCommentsStarview;
    this.tvStarviewNum = tvStarviewNum;
    this.viewMarger = viewMarger;
  }

  /**
   * Takes a view already inflated from this layout.
   */
  public static GoodActivityPostCommentsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodActivityPostCommentsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's resource id makes the lookup return the binding registered for it,
    // which the cast then narrows.
    return (GoodActivityPostCommentsBinding)bind(component, view, R.layout.good_activity_post_comments);
  }

  @NonNull
  public static GoodActivityPostCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodActivityPostCommentsBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, so root may be null only when
    // attachToRoot is false.
    return inflateWithRootAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodActivityPostCommentsBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (GoodActivityPostCommentsBinding)inflateInternal(inflater, R.layout.good_activity_post_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodActivityPostCommentsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithRootAndComponent with a null root and attachToRoot false.
    return (GoodActivityPostCommentsBinding)inflateInternal(inflater, R.layout.good_activity_post_comments, null, false, component);
  }
}
