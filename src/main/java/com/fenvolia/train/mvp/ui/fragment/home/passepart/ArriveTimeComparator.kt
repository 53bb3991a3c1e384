/*
 * Orders TrainListRes items by toStationArriveDateTime, earliest first, with null times first; any
 * other element type fails the cast.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import com.fenvolia.train.app.entity.passepart.TrainListRes

class ArriveTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TrainListRes).toStationArriveDateTime, (o2 as TrainListRes).toStationArriveDateTime)
    }
}
