// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: the time-picker
// builder under its own name. Wheel styling (line spacing, text size, visible items, unit labels) is
// kept by the platform picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  private final Context context;
  private final OnTimeSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private boolean cancelOutside = true;
  private Calendar date;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
    this.layoutRes = layoutRes;
    this.customListener = customListener;
    return this;
  }

  public TimePickerBuilder setOutSideCancelable(boolean cancelOutside) {
    this.cancelOutside = cancelOutside;
    return this;
  }

  public TimePickerBuilder setDate(Calendar date) {
    this.date = date;
    return this;
  }

  public TimePickerBuilder setLineSpacingMultiplier(float lineSpacing) {
    return this;
  }

  public TimePickerBuilder setContentTextSize(int textSize) {
    return this;
  }

  public TimePickerBuilder setItemVisibleCount(int count) {
    return this;
  }

  /**
   * Drops all six unit labels, which the real library shows beside its wheels; line spacing, text
   * size and visible count are dropped too.
   */
  public TimePickerBuilder setLabel(String year, String month, String day, String hours,
      String mins, String seconds) {
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(context, listener, layoutRes, customListener, cancelOutside, date);
  }
}
