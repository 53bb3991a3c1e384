package pickerview

/**
 * The same picker entry as picker.PickerViewItem, under the name the mall beans import.
 */
typealias PickerViewItem = picker.PickerViewItem
