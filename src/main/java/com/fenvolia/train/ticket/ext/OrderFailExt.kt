package com.fenvolia.train.ticket.ext

import com.fenvolia.train.commonservice.ticket.bean.enums.OrderFailEnum

/**
 * The title of an order's failed step (OrderFailEnum: 1 seat, 2 ticket, 3 change seat, 4 change
 * ticket, 5 refund); an unknown step has none.
 */
fun formatOrderFail(step: Int): String = OrderFailEnum.values().firstOrNull { it.value == step }?.key ?: ""
