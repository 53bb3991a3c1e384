/*
 * Wraps one row of a grab-ticket recommendation list, which may be a title, a set of trains, or
 * seat choices.
 */
package com.fenvolia.train.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.response.TrainItem
import java.util.ArrayList

data class RobRecommendBean(
    var title: String? = null,
    var trainItems: ArrayList<TrainItem>? = null,
    var canSelectNumber: Int? = null,
    var seats: ArrayList<SeatBean>? = null,
    var type: Int = TYPE_ROB_RECOMMEND_TITLE
) :
    MultiItemEntity {

    /**
     * The list adapter picks a row layout from this value, so type should be one of the
     * TYPE_ROB_RECOMMEND constants.
     */
    override val itemType: Int
        get() = type

}
