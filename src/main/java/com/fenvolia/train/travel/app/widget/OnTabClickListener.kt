/*
 * Callback reporting the position of a tapped tab.
 */
package com.fenvolia.train.travel.app.widget

interface OnTabClickListener {
  fun tabSelectedListener(position: Int)
}
