/*
 * Builds a NavDirections for the action_city_list navigation action, which carries no arguments,
 * through the companion factory only.
 */
package com.fenvolia.train.home.activity.city

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.home.R

@Suppress("unused", "ClassName")
class CityListFragmentDirections private constructor() {
  companion object {
    public fun actionCityList(): NavDirections = ActionOnlyNavDirections(R.id.action_city_list)
  }
}
