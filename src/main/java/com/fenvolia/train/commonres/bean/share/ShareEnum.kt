/*
 * Maps integer keys to strings: share success, failure and cancel messages, plus two sharing
 * targets.
 */
package com.fenvolia.train.commonres.bean.share

enum class ShareEnum(val key: Int, val value: String) {
    SUCCESS(1, "分享成功"),
    FAIL(2, "分享失败"),
    CANCEL(3, "分享取消"),
    WE_CHAT(4, "wechat"),
    WE_CHAT_GROUP(5, "wechatGroup");
}
