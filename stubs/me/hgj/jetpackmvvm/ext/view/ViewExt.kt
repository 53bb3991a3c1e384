// Stand-in for JetpackMvvm's view extensions (the library is not served): visibility switches, text
// helpers and toast, as the program calls them.
package me.hgj.jetpackmvvm.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when flag, else GONE */
fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/** VISIBLE when flag, else INVISIBLE */
fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/** the text with surrounding blanks removed */
fun TextView.textStringTrim(): String = text.toString().trim()

/** action gets the whole text after every change */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}

/** a short toast; nothing for a null or empty message */
fun toast(message: String?) {
    if (!message.isNullOrEmpty()) ToastUtils.showShort(message)
}

@JvmName("toastText")
fun String?.toast() = toast(this)
