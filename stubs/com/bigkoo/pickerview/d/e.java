// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: the obfuscated name
// the older generation uses for the options listener (a = onOptionsSelect).
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
  void a(int options1, int options2, int options3, View v);
}
