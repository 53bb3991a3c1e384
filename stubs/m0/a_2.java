// Stand-in for the Android-PickerView library's options-picker builder, under the obfuscated name
// the callers use: a_2(context, listener).r(layout, custom).u(cancelOutside).s(lineSpacing)
// .k(textSize).p(visibleItems).b() builds the picker; each hands on to OptionsPickerBuilder.
package m0;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class a_2 extends OptionsPickerBuilder {
  public a_2(Context context, OnOptionsSelectListener listener) {
    super(context, listener);
  }

  public a_2 r(int layoutRes, CustomListener customListener) {
    setLayoutRes(layoutRes, customListener);
    return this;
  }

  public a_2 u(boolean cancelOutside) {
    setOutSideCancelable(cancelOutside);
    return this;
  }

  public a_2 s(float lineSpacing) {
    setLineSpacingMultiplier(lineSpacing);
    return this;
  }

  public a_2 k(int textSize) {
    setContentTextSize(textSize);
    return this;
  }

  public a_2 p(int count) {
    setItemVisibleCount(count);
    return this;
  }

  public <T> OptionsPickerView<T> b() {
    return build();
  }
}
