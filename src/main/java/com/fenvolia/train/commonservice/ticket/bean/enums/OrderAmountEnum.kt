package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 订单费用名称枚举类
 *
 * @property COUPONS 优惠券
 * @property POST_AGE 邮费
 * @property TICKET_VIP 票务优享服务
 * @property PHONE_VERIFY 票务旅客手机号核验
 * @property TICKET_KIND 票务保险
 */
enum class OrderAmountEnum(var key: String, var value: Int) {
    /** 优惠券  */
    COUPONS("优惠券", 1),

    /** 邮费  */
    POST_AGE("邮费", 2),

    /** 票务优享服务  */
    TICKET_VIP("票务优享服务", 3),

    /** 票务旅客手机号核验  */
    PHONE_VERIFY("票务旅客手机号核验", 4),

    /** 票务保险  */
    TICKET_KIND("票务保险", 5);

}
