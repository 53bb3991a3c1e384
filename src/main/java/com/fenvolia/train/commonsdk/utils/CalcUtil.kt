package com.fenvolia.train.commonsdk.utils

import java.math.BigDecimal

/**
 * 计算与校验工具
 */
object CalcUtil {

    /** 车次: an optional letter of the train class (G, D, C, Z, T, K, Y, L, S) and 1–4 digits. */
    private val TRAIN_CODE = Regex("^[GDCZTKYLSgdcztklys]?\\d{1,4}$")

    fun checkTrainCode(code: String?): Boolean = code != null && TRAIN_CODE.matches(code.trim())

    /** An amount without trailing zeros and never in exponent form, e.g. 12.50 gives "12.5"; null gives "0". */
    fun formatToNumber(number: BigDecimal?): String {
        number ?: return "0"
        return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
    }
}
