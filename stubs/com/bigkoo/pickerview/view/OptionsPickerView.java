// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: a one-wheel
// options picker (a NumberPicker) over the items' picker texts. returnData (E) hands the chosen
// index to the builder's listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  private final OnOptionsSelectListener listener;
  private final NumberPicker wheel;
  private final List<T> items = new ArrayList<>();

  public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
      CustomListener customListener, boolean cancelOutside, int visibleItems) {
    super(context, layoutRes, customListener, cancelOutside);
    this.listener = listener;
    wheel = new NumberPicker(context);
    wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    wheel.setWrapSelectorWheel(false);
    addWheel(wheel);
  }

  public void setPicker(List<T> list) {
    items.clear();
    if (list != null) items.addAll(list);
    String[] texts = new String[Math.max(1, items.size())];
    texts[0] = "";
    for (int i = 0; i < items.size(); i++) texts[i] = textOf(items.get(i));
    wheel.setDisplayedValues(null);
    wheel.setMinValue(0);
    wheel.setMaxValue(texts.length - 1);
    wheel.setDisplayedValues(texts);
    wheel.setValue(0);
  }

  public void G(List<T> list) {
    setPicker(list);
  }

  public void setSelectOptions(int option1) {
    if (option1 >= 0 && option1 <= wheel.getMaxValue()) wheel.setValue(option1);
  }

  public int getSelectedOption() {
    return wheel.getValue();
  }

  /** Confirms the current wheel position to the listener (when there is anything to pick). */
  public void returnData() {
    if (listener != null && !items.isEmpty()) {
      listener.onOptionsSelect(wheel.getValue(), 0, 0, customView);
    }
  }

  public void E() {
    returnData();
  }

  public void y() {
    returnData();
  }

  public void z(List<T> list) {
    setPicker(list);
  }

  public void B(int option1) {
    setSelectOptions(option1);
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
