package com.fenvolia.train.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message text of a message center row (mvp MessageAdapter): a text view whose text setMText
 * replaces.
 */
class MTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMText(text: CharSequence?) {
        this.text = text
    }
}
