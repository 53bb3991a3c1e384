/*
 * Typed holder for the activity_register12306 layout. It keeps two nested include bindings (a
 * shared toolbar and the verify section) and two text views as public final fields, and offers
 * static factories that either bind a view that already exists or inflate the layout. Every
 * factory ends in a ViewDataBinding base helper keyed by R.layout.activity_register12306. The
 * concrete subclass in this package supplies the view references through the protected
 * constructor.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.login12306.R;

public abstract class ActivityRegister12306Binding extends ViewDataBinding {
  /**
   * Binding of the included register12306_verify layout. The subclass fills it from mapped slot 2
   * and watches it as local field 1 for change tracking.
   */
  @NonNull
  public final Register12306VerifyBinding verifyBinding;

  /**
   * Binding of the shared public_toolbar include, filled from slot 1 and watched as local field 0.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  @NonNull
  public final TextView verifyTips;

  @NonNull
  public final TextView verifyTipsInfo;

  protected ActivityRegister12306Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Register12306VerifyBinding verifyBinding, PublicToolbarBinding toolbarBinding,
      TextView verifyTips, TextView verifyTipsInfo) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
    // for each include.
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyBinding = verifyBinding;
    this.toolbarBinding = toolbarBinding;
    this.verifyTips = verifyTips;
    this.verifyTipsInfo = verifyTipsInfo;
  }

  /**
   * Attaches to an already inflated view of this layout, using the default binding component.
   */
  public static ActivityRegister12306Binding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegister12306Binding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this view and layout id, and the result is cast to
    // this type.
    return (ActivityRegister12306Binding)bind(component, view, R.layout.activity_register12306);
  }

  @NonNull
  public static ActivityRegister12306Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegister12306Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegister12306Binding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<ActivityRegister12306Binding>inflateInternal(inflater, R.layout.activity_register12306, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegister12306Binding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegister12306Binding>inflateInternal(inflater, R.layout.activity_register12306, root, attachToRoot, component);
  }
}
