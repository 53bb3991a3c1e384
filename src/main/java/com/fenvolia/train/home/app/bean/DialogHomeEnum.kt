package com.fenvolia.train.home.app.bean

/**
 * The home screen's queued dialogs; key is the DialogManager priority, shown from 1 upwards:
 * the ad pop-up, then the switch-city notice, then the notification prompt.
 */
enum class DialogHomeEnum(val key: Int) {
    HOME_AD(1),
    HOME_LOCATION(2),
    HOME_NOTIFICATION(3)
}
