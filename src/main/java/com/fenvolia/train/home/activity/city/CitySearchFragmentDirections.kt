/*
 * Builds a NavDirections for the argument-free action_city_search action; the private constructor
 * leaves the companion factory as the only entry point.
 */
package com.fenvolia.train.home.activity.city

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.home.R

@Suppress("unused", "ClassName")
class CitySearchFragmentDirections private constructor() {
  companion object {
    public fun actionCitySearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_city_search)
  }
}
