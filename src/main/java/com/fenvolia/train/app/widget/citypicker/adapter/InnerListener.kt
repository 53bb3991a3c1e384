/*
 * Callbacks from the picker adapters: a dismiss overload for each picked item type, Country or
 * NewCity, plus locate to ask for positioning.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.NewCity

interface InnerListener {

    fun dismiss(position: Int, data: Country)

    fun dismiss(position: Int, data: NewCity)

    fun locate()
}
