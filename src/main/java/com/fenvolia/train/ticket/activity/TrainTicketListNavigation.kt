package com.fenvolia.train.ticket.activity

import android.os.Bundle
import com.fenvolia.train.commonres.ext.navigation

/**
 * 跳转到火车票列表
 */
val TrainTicketListNavigation: (Bundle) -> Unit = {
    "/ticket/TrainTicketListActivity".navigation(bundle = it)
}
