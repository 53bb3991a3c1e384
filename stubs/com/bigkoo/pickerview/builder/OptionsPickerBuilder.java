// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: the
// options-picker builder under its own name. Line spacing and text size are kept by the platform
// wheel.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private boolean cancelOutside = true;
  private int visibleItems = 5;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
    this.layoutRes = layoutRes;
    this.customListener = customListener;
    return this;
  }

  public OptionsPickerBuilder setOutSideCancelable(boolean cancelOutside) {
    this.cancelOutside = cancelOutside;
    return this;
  }

  /**
   * Ignores the multiplier, where the real Android-PickerView builder sets the wheel's line
   * spacing with it; setContentTextSize below also drops its size.
   */
  public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacing) {
    return this;
  }

  public OptionsPickerBuilder setContentTextSize(int textSize) {
    return this;
  }

  public OptionsPickerBuilder setItemVisibleCount(int count) {
    this.visibleItems = count;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<T>(context, listener, layoutRes, customListener, cancelOutside,
        visibleItems);
  }
}
