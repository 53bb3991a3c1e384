package com.fenvolia.train.commonservice.login12306.bean

/**
 * The enum Passport type enum.
 */
enum class PassportTypeEnum (
    var value: Int,
    var key: String
) {

    /**
     * Id card passport type enum.
     */
    ID_CARD(1,"二代身份证"),
    /**
     * Passport passport type enum.
     */
    PASSPORT(2, "护照"),

    /**
     * Taiwan pass passport type enum.
     */
    TAIWAN_PASS(3, "台湾通行证"),

    /**
     * Hk macao pass passport type enum.
     */
    HK_MACAO_PASS(4, "港澳通行证"),

    /**
     * Foreigners passport type enum.
     */
    FOREIGNERS(5, "外国人永久居留身份证"),
}
