/*
 * Picker result callbacks with empty default bodies, so an implementer overrides only the events
 * it needs: a pick of either item type, cancel, or locate.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.NewCity

interface OnPickListener {

    fun onPick(position: Int, data: Country) {

    }

    fun onCancel() {

    }

    fun onPick(position: Int, data: NewCity) {

    }

    fun onLocate() {

    }
}
