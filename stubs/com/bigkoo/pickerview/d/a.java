// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: the obfuscated name
// the older generation uses for the custom-layout listener (a = customLayout).
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a {
  void a(View v);
}
