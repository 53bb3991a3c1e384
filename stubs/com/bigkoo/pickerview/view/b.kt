// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the obfuscated name some
// callers use for the options picker.
package com.bigkoo.pickerview.view

typealias b<T> = OptionsPickerView<T>
