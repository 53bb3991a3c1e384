// Stand-in for the Android-PickerView library's time-picker builder, under the obfuscated name the
// callers use: b(context, listener).s(layout, custom).t(lineSpacing).l(date).k(textSize)
// .q(visibleItems).r(labels...).b() builds the picker; each hands on to TimePickerBuilder.
package m0;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b extends TimePickerBuilder {
  public b(Context context, OnTimeSelectListener listener) {
    super(context, listener);
  }

  public b s(int layoutRes, CustomListener customListener) {
    setLayoutRes(layoutRes, customListener);
    return this;
  }

  public b t(float lineSpacing) {
    setLineSpacingMultiplier(lineSpacing);
    return this;
  }

  public b l(Calendar date) {
    setDate(date);
    return this;
  }

  public b k(int textSize) {
    setContentTextSize(textSize);
    return this;
  }

  public b q(int count) {
    setItemVisibleCount(count);
    return this;
  }

  public b r(String year, String month, String day, String hours, String mins, String seconds) {
    setLabel(year, month, day, hours, mins, seconds);
    return this;
  }

  public TimePickerView b() {
    return build();
  }
}
