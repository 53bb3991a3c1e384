// Stand-in for the Android-PickerView library's options-picker builder, under the obfuscated name
// the callers use: a_2(context, listener).r(layout, custom).u(cancelOutside).s(lineSpacing)
// .k(textSize).p(visibleItems).b() builds the picker.
package m0;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class a_2 {
  private final Context context;
  private final OnOptionsSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private boolean cancelOutside = true;
  private int visibleItems = 5;

  public a_2(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** The caller's own layout, and the hook that wires its buttons. */
  public a_2 r(int layoutRes, CustomListener customListener) {
    this.layoutRes = layoutRes;
    this.customListener = customListener;
    return this;
  }

  /** Whether a touch outside closes the picker. */
  public a_2 u(boolean cancelOutside) {
    this.cancelOutside = cancelOutside;
    return this;
  }

  /** Line spacing of the wheel (the platform wheel keeps its own). */
  public a_2 s(float lineSpacing) {
    return this;
  }

  /** Text size of the wheel (the platform wheel keeps its own). */
  public a_2 k(int textSize) {
    return this;
  }

  /** Items visible on the wheel. */
  public a_2 p(int count) {
    this.visibleItems = count;
    return this;
  }

  public <T> OptionsPickerView<T> b() {
    return new OptionsPickerView<T>(context, listener, layoutRes, customListener, cancelOutside,
        visibleItems);
  }
}
