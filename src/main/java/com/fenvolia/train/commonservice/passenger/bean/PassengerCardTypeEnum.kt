/*
 * Passenger ID document types, each with a Chinese display label and numeric code.
 */
package com.fenvolia.train.commonservice.passenger.bean

enum class PassengerCardTypeEnum(var key: String, var value: Int) {
    ID_CARD("二代身份证", 1),
    PASSPORT("护照", 2),
    TAIWAN_PASS("台湾通行证", 3),
    HK_MACAO_PASS("港澳通行证", 4),
    FOREIGNERS("外国人永久居留身份证", 5),
    HK_TW("港澳台居民居住证", 6);
}
