// Stand-in for the Android-PickerView library's time-picker builder, under the obfuscated name the
// callers use: b(context, listener).s(layout, custom).t(lineSpacing).l(date).k(textSize)
// .q(visibleItems).r(labels...).b() builds the picker.
package m0;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b {
  private final Context context;
  private final OnTimeSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private Calendar date;

  public b(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public b s(int layoutRes, CustomListener customListener) {
    this.layoutRes = layoutRes;
    this.customListener = customListener;
    return this;
  }

  /** Line spacing of the wheel (the platform picker keeps its own). */
  public b t(float lineSpacing) {
    return this;
  }

  /** The date shown first. */
  public b l(Calendar date) {
    this.date = date;
    return this;
  }

  /** Text size (the platform picker keeps its own). */
  public b k(int textSize) {
    return this;
  }

  /** Items visible (the platform picker keeps its own). */
  public b q(int count) {
    return this;
  }

  /** Unit labels for year, month, day, hours, minutes, seconds (the platform picker shows none). */
  public b r(String year, String month, String day, String hours, String mins, String seconds) {
    return this;
  }

  public TimePickerView b() {
    return new TimePickerView(context, listener, layoutRes, customListener, true, date);
  }
}
