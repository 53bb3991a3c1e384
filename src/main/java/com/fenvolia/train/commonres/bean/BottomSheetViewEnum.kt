package com.fenvolia.train.commonres.bean

/**
 * Which date sheet asks for the allowed date interval: key is the dateType sent to
 * /v1/train/app/api/train_query/dateinterval/%s (1 buying a ticket, 2 changing one).
 */
enum class BottomSheetViewEnum(val key: String) {
    BUY_TICKET("1"),
    CHANGE_TICKET("2")
}
