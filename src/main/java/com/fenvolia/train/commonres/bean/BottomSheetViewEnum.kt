package com.fenvolia.train.commonres.bean

/**
 * Which bottom sheet asks for the date range: the key is the date type sent to
 * /v1/train/app/api/train_query/dateinterval/%s ("1" buying a ticket, "2" changing one).
 */
enum class BottomSheetViewEnum(val key: String) {
    BUY_TICKET("1"),
    CHANGE_TICKET("2")
}
