/*
 * Exposes the feedback screen layout as typed references to a commit button, a text field and the
 * included toolbar binding. Instances come from binding an existing root view or from inflating
 * mine_activity_feed_back. Each non-deprecated factory passes the default binding component to a
 * deprecated one, which does the work through the ViewDataBinding base.
 */
package com.fenvolia.train.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.mine.R;

public abstract class MineActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final Button feedCommitButton;

  @NonNull
  public final EditText feedBackInfo;

  @NonNull
  public final PublicToolbarBinding publicToolbar;

  /**
   * The subclass's super call must pass the button, then the text field, then the toolbar, in that
   * order. btFeedCommit is stored as feedCommitButton and etFeedBackInfo as feedBackInfo.
   */
  protected MineActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFeedCommit, EditText etFeedBackInfo, PublicToolbarBinding publicToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedCommitButton = btFeedCommit;
    this.feedBackInfo = etFeedBackInfo;
    this.publicToolbar = publicToolbar;
  }

  public static MineActivityFeedBackBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityFeedBackBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type. The view is expected to be the root of
    // mine_activity_feed_back.
    return (MineActivityFeedBackBinding)bind(component, view, R.layout.mine_activity_feed_back);
  }

  @NonNull
  public static MineActivityFeedBackBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityFeedBackBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityFeedBackBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (MineActivityFeedBackBinding)inflateInternal(inflater, R.layout.mine_activity_feed_back, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityFeedBackBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return (MineActivityFeedBackBinding)inflateInternal(inflater, R.layout.mine_activity_feed_back, null, false, component);
  }
}
