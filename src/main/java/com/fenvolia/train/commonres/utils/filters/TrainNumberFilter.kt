/*
 * Keeps only ASCII digits and uppercase letters, so lowercase letters are rejected.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.LoginFilter

class TrainNumberFilter: LoginFilter.UsernameFilterGeneric() {
    override fun isAllowed(c: Char): Boolean {
        return '0' <= c && c < ':' || 'A' <= c && c < '['
    }
}
