/*
 * Builds the navigation action that goes from the device search screen to the device screen.
 */
package com.fenvolia.train.card.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.card.R

/**
 * Never instantiated; callers use the companion function.
 */
public class SearchDeviceFragmentDirections private constructor() {
    public companion object {
        public fun toDevice(): NavDirections =
                ActionOnlyNavDirections(R.id.action_search_device_to_device)
    }
}
