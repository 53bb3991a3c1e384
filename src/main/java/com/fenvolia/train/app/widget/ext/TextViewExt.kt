package com.fenvolia.train.app.widget.ext

import android.widget.TextView

/** the view's text without its leading and trailing blanks */
fun TextView.textStringTrim(): String = text.toString().trim()

/** whether the view's text is empty once trimmed */
fun TextView.isTrimEmpty(): Boolean = textStringTrim().isEmpty()
