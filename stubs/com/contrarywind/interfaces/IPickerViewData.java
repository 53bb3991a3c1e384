// Stand-in for Android-PickerView's IPickerViewData (its wheel view's item interface, not served): an
// item that gives the text a picker wheel shows (the OptionsPickerView stand-in reads it).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
