// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: a date picker
// (android DatePicker) under the caller's layout. returnData hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
  private final OnTimeSelectListener listener;
  private final DatePicker wheel;

  public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
      CustomListener customListener, boolean cancelOutside, Calendar date) {
    super(context, layoutRes, customListener, cancelOutside);
    this.listener = listener;
    wheel = new DatePicker(context);
    setDate(date == null ? Calendar.getInstance() : date);
    addWheel(wheel);
  }

  public void setDate(Calendar date) {
    wheel.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
        date.get(Calendar.DAY_OF_MONTH));
  }

  public void returnData() {
    if (listener == null) return;
    Calendar c = Calendar.getInstance();
    c.clear();
    // Only year, month and day come from the wheel, so the time is midnight; the real picker can
    // also return hours, minutes and seconds.
    c.set(wheel.getYear(), wheel.getMonth(), wheel.getDayOfMonth());
    listener.onTimeSelect(c.getTime(), customView);
  }
}
