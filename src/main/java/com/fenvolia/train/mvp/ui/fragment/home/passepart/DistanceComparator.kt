/*
 * Orders TrainListRes items by travelDistance, shortest first, with null distances first; any
 * other element type fails the cast.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import com.fenvolia.train.app.entity.passepart.TrainListRes

class DistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TrainListRes).travelDistance, (o2 as TrainListRes).travelDistance)
    }
}
