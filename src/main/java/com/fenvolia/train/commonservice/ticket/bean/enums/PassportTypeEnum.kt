package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 证件类型枚举类
 *
 * @property ID_CARD 二代身份证
 * @property PASSPORT 护照
 * @property TAIWAN_PASS 台湾通行证
 * @property HK_MACAO_PASS 港澳通行证
 * @property FOREIGNERS 外国人永久居留身份证
 */
enum class PassportTypeEnum(var value: Int, var key: String) {
    /**二代身份证  */
    ID_CARD(1, "二代身份证"),

    /**护照  */
    PASSPORT(2, "护照"),

    /**台湾通行证  */
    TAIWAN_PASS(3, "台湾通行证"),

    /**港澳通行证  */
    HK_MACAO_PASS(4, "港澳通行证"),

    /**外国人永久居留身份证  */
    FOREIGNERS(5, "外国人永久居留身份证");

}
