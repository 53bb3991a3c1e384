// Stand-in for the Android-PickerView library's options-picker builder, under the obfuscated name the
// older generation uses: a(context, listener).d(layout, custom).f(cancelOutside).e(lineSpacing)
// .b(textSize).c(visibleItems).a() builds the picker (the same picker as m0.a_2 builds).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class a {
  private final m0.a_2 builder;

  public a(Context context, e listener) {
    builder = new m0.a_2(context, (o1, o2, o3, v) -> {
      if (listener != null) listener.a(o1, o2, o3, v);
    });
  }

  public a d(int layoutRes, com.bigkoo.pickerview.d.a custom) {
    builder.r(layoutRes, custom == null ? null : custom::a);
    return this;
  }

  public a f(boolean cancelOutside) {
    builder.u(cancelOutside);
    return this;
  }

  public a e(float lineSpacing) {
    builder.s(lineSpacing);
    return this;
  }

  public a b(int textSize) {
    builder.k(textSize);
    return this;
  }

  public a c(int count) {
    builder.p(count);
    return this;
  }

  public <T> OptionsPickerView<T> a() {
    return builder.b();
  }
}
