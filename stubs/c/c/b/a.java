// Obfuscated name of Android-PickerView's IPickerViewData as the app uses it: an item that gives the text
// a picker wheel shows (the OptionsPickerView stand-in reads it).
package c.c.b;

public interface a {
    String getPickerViewText();
}
