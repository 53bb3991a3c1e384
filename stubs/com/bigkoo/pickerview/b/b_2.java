// Stand-in for the Android-PickerView library's time-picker builder, under the obfuscated name the
// older generation uses: b_2(context, listener).f(layout, custom).g(lineSpacing).c(date).b(textSize)
// .d(visibleItems).e(labels...).a() builds the picker (each hands on to TimePickerBuilder).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b_2 {
  private final com.bigkoo.pickerview.builder.TimePickerBuilder builder;

  public b_2(Context context, OnTimeSelectListener listener) {
    builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener);
  }

  public b_2 f(int layoutRes, com.bigkoo.pickerview.d.a custom) {
    builder.setLayoutRes(layoutRes, custom == null ? null : custom::a);
    return this;
  }

  public b_2 g(float lineSpacing) {
    builder.setLineSpacingMultiplier(lineSpacing);
    return this;
  }

  public b_2 c(Calendar date) {
    builder.setDate(date);
    return this;
  }

  public b_2 b(int textSize) {
    builder.setContentTextSize(textSize);
    return this;
  }

  public b_2 d(int count) {
    builder.setItemVisibleCount(count);
    return this;
  }

  public b_2 e(String year, String month, String day, String hours, String mins, String seconds) {
    builder.setLabel(year, month, day, hours, mins, seconds);
    return this;
  }

  public TimePickerView a() {
    return builder.build();
  }
}
