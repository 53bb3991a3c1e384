package com.fenvolia.train.app.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/** Shows a password as asterisks. */
class PasswordMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence = object : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = source.subSequence(startIndex, endIndex)
        override fun toString(): String = "*".repeat(source.length)
    }
}
