/*
 * Declares the typed view holder for the register-verify screen: twenty-one view and include
 * references held as public final fields, all set once by the protected constructor from the
 * subclass's mapped slot array. The static bind and inflate methods all route to the
 * ViewDataBinding helpers with R.layout.activity_register12306_verify. The deprecated *Component
 * variants take an explicit binding component, and the plain ones pass DataBindingUtil's default
 * component.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.login12306.R;

/**
 * Typed holder for activity_register12306_verify: three input rows (name, ID card, phone), each
 * with a tips label, a clear icon and a divider, plus the user list area and two includes. Field
 * names differ from the layout ids; the subclass maps etUserName12306 to etUserName12306, for
 * example.
 */
public abstract class ActivityRegister12306VerifyBinding extends ViewDataBinding {
  /**
   * Filled from slot 21, the view with id btRegister12306.
   */
  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText etUserIDCard;

  @NonNull
  public final EditText etUserName12306;

  @NonNull
  public final EditText etUserPhone;

  /**
   * Filled from slot 15, id ivCleanInputIDCard. cleanNameButton is slot 11 and cleanPhoneButton
   * slot 19.
   */
  @NonNull
  public final ImageView cleanIdCardButton;

  @NonNull
  public final ImageView cleanNameButton;

  @NonNull
  public final ImageView cleanPhoneButton;

  /**
   * Binding of the include_about12306 include, slot 2. The subclass watches it as local field 1
   * and forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeAbout12306Binding layoutFreeBuyTicket;

  /**
   * Slot 5, the view with id layoutUserList.
   */
  @NonNull
  public final ConstraintLayout userListLayout;

  /**
   * divider1, divider2 and divider3 are the line1, line2 and line3 views, in slots 12, 16 and 20.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Shared toolbar include, slot 1, watched as local field 0.
   */
  @NonNull
  public final PublicToolbarBinding toolbarBinding;

  @NonNull
  public final TextView registerTips;

  @NonNull
  public final TextView registerTipsInfo;

  /**
   * Slot 8. No adapter or layout manager is set in this code, so callers supply both before it can
   * show rows.
   */
  @NonNull
  public final RecyclerView rvUserInfoList;

  /**
   * Slot 7, id tvChooseUser.
   */
  @NonNull
  public final TextView chooseUserText;

  @NonNull
  public final TextView userIdCardTips;

  /**
   * Slot 6, id tvUserInfoTips. The name, ID card and phone tips are slots 9, 13 and 17.
   */
  @NonNull
  public final TextView userInfoTips;

  @NonNull
  public final TextView userNameTips;

  @NonNull
  public final TextView userPhoneTips;

  protected ActivityRegister12306VerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button registerButton, EditText etUserIDCard,
      EditText etUserName12306, EditText etUserPhone, ImageView cleanIdCardButton,
      ImageView cleanNameButton, ImageView cleanPhoneButton, IncludeAbout12306Binding layoutFreeBuyTicket,
      ConstraintLayout userListLayout, View divider1, View divider2, View divider3,
      PublicToolbarBinding toolbarBinding, TextView registerTips, TextView registerTipsInfo,
      RecyclerView rvUserInfoList, TextView chooseUserText, TextView userIdCardTips,
      TextView userInfoTips, TextView userNameTips, TextView userPhoneTips) {
    // Each reference is stored once and is final, so binding a different view tree needs a new
    // holder instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.etUserIDCard = etUserIDCard;
    this.etUserName12306 = etUserName12306;
    this.etUserPhone = etUserPhone;
    this.cleanIdCardButton = cleanIdCardButton;
    this.cleanNameButton = cleanNameButton;
    this.cleanPhoneButton = cleanPhoneButton;
    this.layoutFreeBuyTicket = layoutFreeBuyTicket;
    this.userListLayout = userListLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.toolbarBinding = toolbarBinding;
    this.registerTips = registerTips;
    this.registerTipsInfo = registerTipsInfo;
    this.rvUserInfoList = rvUserInfoList;
    this.chooseUserText = chooseUserText;
    this.userIdCardTips = userIdCardTips;
    this.userInfoTips = userInfoTips;
    this.userNameTips = userNameTips;
    this.userPhoneTips = userPhoneTips;
  }

  /**
   * Attaches to an already inflated view of this layout, using the default component.
   */
  public static ActivityRegister12306VerifyBinding bind(@NonNull View view) {
    return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegister12306VerifyBinding bindComponent(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view and layout, and the result is cast to this
    // type.
    return (ActivityRegister12306VerifyBinding)bind(component, view, R.layout.activity_register12306_verify);
  }

  @NonNull
  public static ActivityRegister12306VerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegister12306VerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegister12306VerifyBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree is detached and its root layout params are not resolved.
    return ViewDataBinding.<ActivityRegister12306VerifyBinding>inflateInternal(inflater, R.layout.activity_register12306_verify, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegister12306VerifyBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegister12306VerifyBinding>inflateInternal(inflater, R.layout.activity_register12306_verify, root, attachToRoot, component);
  }
}
