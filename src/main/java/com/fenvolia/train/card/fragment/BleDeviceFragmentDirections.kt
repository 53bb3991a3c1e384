/*
 * Supplies the two navigation actions that leave the device screen, each wrapped as an
 * argument-free NavDirections built from a generated action id.
 */
package com.fenvolia.train.card.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.card.R

class BleDeviceFragmentDirections private constructor() {
  companion object {
    fun actionDeviceToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_device_to_search)

    fun actionDeviceToSearchDevice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_device_to_search_device)
  }
}
