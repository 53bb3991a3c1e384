// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: the options
// picker's answer, the indexes chosen on its (up to three) wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
