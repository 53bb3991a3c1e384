package picker

/**
 * An entry of an options picker: the picker shows getPickerViewText() for it.
 */
interface PickerViewItem {
    fun getPickerViewText(): String?
}
