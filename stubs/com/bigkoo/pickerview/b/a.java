// Stand-in for the Android-PickerView library's options-picker builder, under the obfuscated name the
// older generation uses: a(context, listener).d(layout, custom).f(cancelOutside).e(lineSpacing)
// .b(textSize).c(visibleItems).a() builds the picker (each hands on to OptionsPickerBuilder).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class a {
  private final com.bigkoo.pickerview.builder.OptionsPickerBuilder builder;

  public a(Context context, e listener) {
    builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
      if (listener != null) listener.a(o1, o2, o3, v);
    });
  }

  public a d(int layoutRes, com.bigkoo.pickerview.d.a custom) {
    builder.setLayoutRes(layoutRes, custom == null ? null : custom::a);
    return this;
  }

  public a f(boolean cancelOutside) {
    builder.setOutSideCancelable(cancelOutside);
    return this;
  }

  public a e(float lineSpacing) {
    builder.setLineSpacingMultiplier(lineSpacing);
    return this;
  }

  public a b(int textSize) {
    builder.setContentTextSize(textSize);
    return this;
  }

  public a c(int count) {
    builder.setItemVisibleCount(count);
    return this;
  }

  public <T> OptionsPickerView<T> a() {
    return builder.build();
  }
}
