/*
 * Gives typed access to the single button of the include_bottom layout; the concrete subclass
 * finds that view and passes it up through the constructor.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.R;

/**
 * Views of include_bottom: the single full-width button at the foot of a page.
 */
public abstract class IncludeBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBottom;

  protected IncludeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
  }

  public static IncludeBottomBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an include_bottom layout.
    return (IncludeBottomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_bottom);
  }
}
