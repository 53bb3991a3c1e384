/*
 * Masks password input by giving the view a character sequence that reports the real text's length
 * but returns an asterisk for every index.
 */
package com.fenvolia.train.commonres.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * @description     用星号显示密码
 */
class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        override fun get(index: Int): Char {
            return '*'
        }

        override val length: Int
            get() = mSource.length

        /**
         * Subsequences are taken from the unmasked source, so only reads by index are masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return mSource.subSequence(startIndex, endIndex)
        }
    }
}
