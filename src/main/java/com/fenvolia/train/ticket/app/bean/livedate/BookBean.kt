package com.fenvolia.train.ticket.app.bean.livedate

import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.enums.BookEnum

/**
 *@description : 是否需要预约
 */
data class BookBean(var item: SeatDetail, var type: Int = BookEnum.BOOK_TICKET.value, var position: Int = 0)
