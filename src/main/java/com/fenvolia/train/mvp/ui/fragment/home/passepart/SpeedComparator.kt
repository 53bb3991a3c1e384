/*
 * Orders TrainListRes items by trainAverageSpeed from fastest to slowest, because the arguments
 * are swapped, so null speeds sort last.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import com.fenvolia.train.app.entity.passepart.TrainListRes

class SpeedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as TrainListRes).trainAverageSpeed, (o1 as TrainListRes).trainAverageSpeed)
    }
}
