package com.fenvolia.train.ticket.activity

import android.os.Bundle
import com.fenvolia.train.commonres.ext.navigation

/**
 * 跳转到火车票列表(带 fromPurchase 标记)
 */
val TrainTicketListAfterPurchaseNavigation: (Bundle) -> Unit = {
    "/ticket/TrainTicketListActivity".navigation(bundle = it, fromPurchase = true)
}
