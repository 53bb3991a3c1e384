/*
 * Casts both items to SeatBean and orders them by seatType. A non-SeatBean item makes the cast
 * throw.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import com.fenvolia.train.app.entity.grabvotes.SeatBean
import java.util.Comparator

private class SeatTypeComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SeatBean).seatType, (o2 as SeatBean).seatType)
    }
}
