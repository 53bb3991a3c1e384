/*
 * Lists the popup kinds, each pairing a numeric key with a short Chinese description; the keys run
 * from 1 to 9 in declaration order.
 */
package com.fenvolia.train.commonres.bean

enum class PopViewEnum(val key: Int, val value: String) {
    Base(1, "通用单/双按钮"),
    PhoneNumVerifyDialog(2, "手机核验"),
    StratifiedDialog(3, "改签乘客/"),
    TwoButtonDialog(4, "取消订单/"),
    ChildBottomPopup(5, "儿童票弹窗/"),
    BleScanFailDialog(6, "扫描蓝牙设备失败"),
    CaptchaFailDialog(7, "数美验证失败次数过多"),
    BaseCenterSheetView(8, "样式,通用单/双按钮"),
    CHANGE_SEAT_STATUS(9, "占到无座票标识");

}
