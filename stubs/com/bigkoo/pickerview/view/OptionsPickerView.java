// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: a one-column
// options picker (a RadioGroup, one row a item, showing the item's picker text). returnData
// hands the chosen index to the builder's listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  private final OnOptionsSelectListener listener;
  private final RadioGroup wheel;
  private final List<T> items = new ArrayList<>();

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
      CustomListener customListener, boolean cancelOutside, int visibleItems) {
    super(context, layoutRes, customListener, cancelOutside);
    this.listener = listener;
    wheel = new RadioGroup(context);
    addWheel(wheel);
  }

  public void setPicker(List<T> list) {
    items.clear();
    if (list != null) items.addAll(list);
    wheel.removeAllViews();
    int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
    for (int i = 0; i < items.size(); i++) {
      RadioButton row = new RadioButton(context);
      row.setId(i + 1);
      row.setText(textOf(items.get(i)));
      row.setTextSize(17);
      row.setTextColor(0xFF171717);
      row.setPadding(pad, pad, pad, pad);
      wheel.addView(row);
    }
    if (!items.isEmpty()) wheel.check(1);
  }

  public void setSelectOptions(int option1) {
    if (option1 >= 0 && option1 < items.size()) wheel.check(option1 + 1);
  }

  public int getSelectedOption() {
    return Math.max(0, wheel.getCheckedRadioButtonId() - 1);
  }

  /** Confirms the current wheel position to the listener (when there is anything to pick). */
  public void returnData() {
    if (listener != null && !items.isEmpty()) {
      listener.onOptionsSelect(getSelectedOption(), 0, 0, customView);
    }
  }

  /** The item's getPickerViewText() when it has one, else its toString(). */
  static String textOf(Object item) {
    if (item == null) return "";
    try {
      Method m = item.getClass().getMethod("getPickerViewText");
      Object v = m.invoke(item);
      return v == null ? "" : v.toString();
    } catch (ReflectiveOperationException e) {
      return item.toString();
    }
  }
}
