// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the obfuscated names the older
// generation uses for the options picker (b_2) and the time picker (c_2).
package com.bigkoo.pickerview.f

import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

typealias b_2<T> = OptionsPickerView<T>
typealias c_2 = TimePickerView
