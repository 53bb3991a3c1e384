/*
 * Orders TrainListRes items by fromStationDepartDateTime, earliest first, with null times first;
 * any other element type fails the cast.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import com.fenvolia.train.app.entity.passepart.TrainListRes

class DepartTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as TrainListRes).fromStationDepartDateTime, (o2 as TrainListRes).fromStationDepartDateTime)
    }
}
