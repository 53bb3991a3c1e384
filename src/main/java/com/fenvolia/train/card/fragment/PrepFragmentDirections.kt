/*
 * Supplies the single navigation action out of the prep screen as an argument-free NavDirections
 * built from a generated action id.
 */
package com.fenvolia.train.card.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvolia.train.card.R

class PrepFragmentDirections private constructor() {
  companion object {
    fun actionPrepToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_prep_to_search)
  }
}
