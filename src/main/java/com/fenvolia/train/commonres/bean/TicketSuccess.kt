/*
 * Room entity for table ticket_success where an id of 0 lets insert assign a new key, and orderId
 * carries no uniqueness constraint.
 */
package com.fenvolia.train.commonres.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * description : 预约成功区分购票播报
 */
@Entity(tableName = "ticket_success")
class TicketSuccess {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0 //自增ID
    @ColumnInfo
    var show: Boolean = false //是否显示
    @ColumnInfo
    var orderId: String = ""//订单号
}
