/*
 * Opens the city picker in a fragment's context and passes the chosen city to the caller's
 * listener, then stores it with CarHistoryHelper. selectCity is shorthand for show with hasHot set
 * to true.
 */
package com.fenvolia.train.app.utils

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.ext.showCityPicker

class CitySelectUtil {
    companion object {
        fun show(fragment: Fragment, title: String, hasHot: Boolean = true, selectListener: (NewCity) -> Unit) {
            showCityPicker(fragment.requireContext(), title) {
                selectListener.invoke(it)
                // Saving runs after the listener, for every selection.
                CarHistoryHelper.saveCity(it, fragment.requireContext())
            }.toggle()
        }

        /** the same picker, with its hot cities */
        fun selectCity(fragment: Fragment, title: String, selectListener: (NewCity) -> Unit) =
            show(fragment, title, true, selectListener)
    }
}
