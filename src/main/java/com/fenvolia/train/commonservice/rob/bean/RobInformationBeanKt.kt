/*
 * Item type codes 0 through 6 for RobInformationBean.itemType; Java callers reach them as static
 * fields of RobInformationBeanKt.
 */
@file:JvmName("RobInformationBeanKt")

package com.fenvolia.train.commonservice.rob.bean

/** 服务 */
const val TYPE_ROB_SERVICE = 0

/** 详情 */
const val TYPE_ROB_DETAIL = 1

const val TYPE_ROB_CANCEL = 2

/** 优惠券 */
const val TYPE_ROB_COUPON = 3

/** 抢票服务协议 */
const val TYPE_ROB_SERVICE_AGREEMENT = 4

/** 退票详情 */
const val TYPE_ROB_REFUND_DETAILS = 5

const val TYPE_ROB_TICKET_ORDER = 6
