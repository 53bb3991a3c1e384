/*
 * Lets through only ASCII digits and letters. ':', '[' and '{' are the exclusive upper bounds.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.LoginFilter

class EnglishNumberFilter: LoginFilter.UsernameFilterGeneric() {
    override fun isAllowed(c: Char): Boolean {
        return '0' <= c && c < ':' || 'A' <= c && c < '[' || 'a' <= c && c < '{'
    }
}
