/*
 * Abstract binding for the layout time_activity_car_num_info. It holds final references to
 * twenty-five of the layout's views plus the nested toolbar binding, all set once in the
 * constructor. Its static inflate and bind methods pass the layout resource to ViewDataBinding,
 * which creates the concrete subclass, finds the views and fills these fields. The overloads
 * without a component call the deprecated ones with DataBindingUtil's default component, so every
 * path ends in inflateInternal or the base bind with the same layout id.
 */
package com.fenvolia.train.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bin.david.form.core.SmartTable;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.time.R;
import com.haibin.calendarview.CalendarView;
import com.lihang.ShadowLayout;

/**
 * Callers use this type; the concrete subclass for the layout is the one created at runtime, so
 * code should depend only on the fields and statics here.
 */
public abstract class TimeActivityCarNumInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCalendar;

  @NonNull
  public final ConstraintLayout clTitleL;

  @NonNull
  public final CalendarView dayList;

  @NonNull
  public final View dotLight;

  @NonNull
  public final View dotUnLight;

  @NonNull
  public final View excelTitleBac;

  @NonNull
  public final View lineH;

  @NonNull
  public final ShadowLayout mShadowLayout;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * hiding it hides every member.
   */
  @NonNull
  public final Group monthGroup;

  /**
   * This is a nested binding for the included toolbar layout rather than a view, and its own views
   * are reached through its fields.
   */
  @NonNull
  public final PublicToolbarBinding publicToolbar;

  @NonNull
  public final SmartTable table;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView tvAddPath;

  @NonNull
  public final TextView tvCarriageNum;

  @NonNull
  public final TextView tvGetTicket;

  /**
   * Declared as an ImageView despite its prefix, like tvNextMonth, so TextView methods do not
   * apply to it.
   */
  @NonNull
  public final ImageView tvLastMonth;

  @NonNull
  public final ImageView tvNextMonth;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTitleMonth;

  @NonNull
  public final TextView tvTrainPathTable;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View weekLine;

  @NonNull
  public final View weekTitle;

  /**
   * The views arrive in the same order as the fields. The subclass supplies them by index from its
   * mapped array, so the parameter order here and the casts there must stay aligned, or views land
   * in the wrong fields.
   */
  protected TimeActivityCarNumInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCalendar, ConstraintLayout clTitleL, CalendarView dayList, View dotLight,
      View dotUnLight, View excelTitleBac, View lineH, ShadowLayout mShadowLayout,
      Group monthGroup, PublicToolbarBinding publicToolbar, SmartTable table, Group titleGroup,
      TextView tvAddPath, TextView tvCarriageNum, TextView tvGetTicket, ImageView tvLastMonth,
      ImageView tvNextMonth, TextView tvRain, TextView tvStop, TextView tvTitleMonth,
      TextView tvTrainPathTable, View vLine1, View vLine2, View weekLine, View weekTitle) {
    // The superclass must receive the component, the root view and the count of observed local
    // fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCalendar = cbCalendar;
    this.clTitleL = clTitleL;
    this.dayList = dayList;
    this.dotLight = dotLight;
    this.dotUnLight = dotUnLight;
    this.excelTitleBac = excelTitleBac;
    this.lineH = lineH;
    this.mShadowLayout = mShadowLayout;
    this.monthGroup = monthGroup;
    this.publicToolbar = publicToolbar;
    this.table = table;
    this.titleGroup = titleGroup;
    this.tvAddPath = tvAddPath;
    this.tvCarriageNum = tvCarriageNum;
    this.tvGetTicket = tvGetTicket;
    this.tvLastMonth = tvLastMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvRain = tvRain;
    this.tvStop = tvStop;
    this.tvTitleMonth = tvTitleMonth;
    this.tvTrainPathTable = tvTrainPathTable;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.weekLine = weekLine;
    this.weekTitle = weekTitle;
  }

  @NonNull
  public static TimeActivityCarNumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument form called with no
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityCarNumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.time_activity_car_num_info into root, attaching it only
    // when attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<TimeActivityCarNumInfoBinding>inflateInternal(inflater, R.layout.time_activity_car_num_info, root, attachToRoot, component);
  }

  @NonNull
  public static TimeActivityCarNumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeActivityCarNumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false. The view is inflated without layout params from a parent and
    // is left unattached, so the caller adds binding.getRoot() itself.
    return ViewDataBinding.<TimeActivityCarNumInfoBinding>inflateInternal(inflater, R.layout.time_activity_car_num_info, null, false, component);
  }

  public static TimeActivityCarNumInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeActivityCarNumInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for an existing view. The cast
    // assumes the view was inflated from this layout.
    return (TimeActivityCarNumInfoBinding)bind(component, view, R.layout.time_activity_car_num_info);
  }
}
