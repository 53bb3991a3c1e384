/*
 * Builds the two navigation actions that leave the search screen: one goes to the device screen
 * and one to device search.
 */
package com.fenvolia.train.card.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.card.R

public class SearchFragmentDirections private constructor() {
    public companion object {
        public fun toDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_search_to_device)

        public fun toSearchDevice(): NavDirections =
                ActionOnlyNavDirections(R.id.action_search_to_search_device)
    }
}
