/*
 * Callback contract for a RangeSeekBar that reports new left and right values and when touch
 * tracking on either thumb starts or stops.
 */
package com.fenvolia.train.hotel.app.widget.view.seekbar

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}
