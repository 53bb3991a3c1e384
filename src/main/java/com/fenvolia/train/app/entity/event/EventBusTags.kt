/*
 * Holds the string tags that name event-bus events, so that senders and receivers share one
 * spelling for each event. Each tag is a compile-time const, so it can also be used where a
 * constant expression is required, such as annotation arguments.
 */
package com.fenvolia.train.app.entity.event

object EventBusTags {
    /**
     * 登录失败
     */
    const val EVENT_LOGIN_FAIL = "event_login_fail"

    const val EVENT_LOGIN_SUCCESS = "event_login_success"

    /**
     * 登录返回
     */
    const val EVENT_lOGIN_BACK = "event_login_back"
    const val EVENT_NOTIFICATION_PER = "event_notification_per"

    const val EVENT_CHANGE_TICKET = "event_change_ticket"
    const val EVENT_CHANGE_TICKET_SUCCESS = "event_change_ticket_success"


    const val EVENT_CHANGE_STATION = "event_change_station"

    /**
     * 优惠券
     */
    const val EVENT_COUPON = "event_coupon"

    /**
     * 掩码提示框
     */
    const val EVENT_MASK_HINT = "event_mask_hint"

    /**
     * 窗口焦点改变
     */
    const val EVENT_WINDOW_FOCUS_CHANGED = "event_window_focus_changed"

    /**
     * 头像更新
     */
    const val HEAD_IMAGE_UPDATE = "head_image_update"

    /**
     * 12306登录
     */
    const val EVENT_12306_LOGIN: String = "event_12306_login"
    /**
     * 分享成功
     */
    const val EVENT_SHARE_SUCCESS = "event_share_success"
    /**
     * 分享失败
     */
    const val EVENT_SHARE_ERROR = "event_share_error"
    /**
     * 分享取消
     */
    const val EVENT_SHARE_CANCEL = "event_share_cancel"
    /**
     * 支付成功
     */
    const val EVENT_PAY_SUCCESS = "event_pay_success"

    const val EVENT_PAY_COMMODITY = "event_pay_commodity"

    /***
     * 验证码
     */
    const val EVENT_VERIFY_CODE = "event_verify_code"
    const val EVENT_PUSH_WEB = "event_push_web"
    /**
     * Unlike most of the tags above, the values of these three tags are upper case and match their
     * constant names exactly.
     */
    const val EVENT_CREATE_LOST = "EVENT_CREATE_LOST"
    /**
     * 登录过期
     */
    const val EVENT_LOGIN_TIME_OUT = "EVENT_LOGIN_TIME_OUT"
    /**
     * 接口数据错误
     */
    const val EVENT_ERROR_MESSAGE = "EVENT_ERROR_MESSAGE"
}
