/*
 * Sets input filter chains on an EditText. Each helper replaces the whole filter array rather than
 * adding to it, so any filter set earlier, including the LengthFilter Android creates for an XML
 * maxLength, is dropped and only the last call stays in effect. Filters run in array order, each
 * one seeing the output of the one before it. text() wraps a nullable char sequence in a new
 * Editable before setting it.
 */
package com.fenvolia.train.commonres.ext

import android.text.Editable
import android.text.InputFilter.AllCaps
import android.text.InputFilter.LengthFilter
import android.widget.EditText
import com.fenvolia.train.commonres.utils.filters.ChineseLengthFilter
import com.fenvolia.train.commonres.utils.filters.ChineseOrLetterOrNumberFilter
import com.fenvolia.train.commonres.utils.filters.DotTwoFilter
import com.fenvolia.train.commonres.utils.filters.EditAssociateFilter
import com.fenvolia.train.commonres.utils.filters.EmojiFilter
import com.fenvolia.train.commonres.utils.filters.NumberFilter
import com.fenvolia.train.commonres.utils.filters.SpaceFilter
import com.fenvolia.train.commonres.utils.filters.SpeChaFilter
import com.fenvolia.train.commonres.utils.filters.TrainNumberFilter

fun EditText.setSpaceFilter() {
    filters = arrayOf(SpaceFilter())
}
fun EditText.setLengthSpaceFilter(maxLength: Int) {
    filters = arrayOf(SpaceFilter(), LengthFilter(maxLength))
}
fun EditText.setChineseLengthSpaceFilter(maxLength: Int) {
    // The length limit here comes from ChineseLengthFilter, not the platform LengthFilter.
    filters = arrayOf(SpaceFilter(), EmojiFilter(), SpeChaFilter(), NumberFilter(), ChineseLengthFilter(maxLength))
}
fun EditText.setTrainNumberSpace() {
    filters = arrayOf(SpaceFilter(), AllCaps(), TrainNumberFilter())
}
fun EditText.setTrainNumberFilter() {
    filters = arrayOf(AllCaps(), TrainNumberFilter(), EditAssociateFilter())
}
fun EditText.setTrainNumberLengthSpaceFilter(maxLength: Int) {
    // Order matters: spaces are stripped before the length cap is checked, and TrainNumberFilter
    // receives text that AllCaps has already upper-cased.
    filters = arrayOf(SpaceFilter(), LengthFilter(maxLength), AllCaps(), TrainNumberFilter())
}

fun EditText.setLengthFilter(maxLength: Int) {
    filters = arrayOf(SpaceFilter(), LengthFilter(maxLength), EditAssociateFilter())
}

fun EditText.setConFilter(maxLength: Int) {
    filters = arrayOf(
        ChineseOrLetterOrNumberFilter(),
        LengthFilter(maxLength)
    )
}

fun EditText.setDotFilter() {
    filters = arrayOf(
        DotTwoFilter()
    )
}

fun EditText.text(value: CharSequence?) {
    // A null value becomes empty text, which clears the field.
    setText(Editable.Factory.getInstance().newEditable(value ?: ""))
}
