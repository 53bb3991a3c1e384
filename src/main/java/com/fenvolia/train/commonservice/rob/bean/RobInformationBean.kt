/*
 * Pairs an optional task detail with an item type, which lets a multi-item list adapter choose
 * each row's layout.
 */
package com.fenvolia.train.commonservice.rob.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RobInformationBean(
    /** 任务详情 */
    var robTaskDetail: RobTaskDetailResponse? = null,
    override val itemType: Int,
) : MultiItemEntity
