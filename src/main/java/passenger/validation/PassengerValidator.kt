/*
 * Checks from a birth date whether a passenger is at least 18 and maps card-type, gender and
 * passenger-type codes between values and keys. isAdultPassenger takes the birth date either from
 * the ID number or from the birthday field, then passes it to isAdult. Unmatched codes fall back
 * to the ID card or woman key, or to an empty string for passenger type. The two show functions
 * flag cells and notify the adapter at those positions.
 */
package passenger.validation

import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.yyyyMMdd
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerGenderEnum
import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerCellAdapter
import java.util.Calendar
import java.util.Date

/*
 * 乘车人验证和转换工具
 * 统一处理乘车人相关的验证逻辑和类型转换
 */
object PassengerValidator {

/**
 * 验证是否成年（18岁）
 * @param date 身份证上的生日日期
 * @return true 成年 false 未成年
 *
 * 算法简述：
 * 1. 将系统时间和身份证上的时间都换算成年月日
 * 2.将年份相减，如果差大于18则为成年，如果小于18则为未成年，如果等于18进行下一步
 * 3.将月份相减，如果结果大于0则为成年，如果结果小于0则为未成年，如果结果等于0则进行下一步
 * 4.考虑到如果两个人都是1月1日出生的那么这两个时间在年月上都是相等的，所以还要把日期进行比较。
 * 最终如果得出的结果还是0那就刚好是成年没错了。
 */
fun isAdult(date: Date): Boolean {
    // 当前系统时间
    val currentTime = Calendar.getInstance()
    // 身份信息时间
    val identityTime = Calendar.getInstance()
    identityTime.time = date

    //相减获得所需要的值
    val yearSubResult = currentTime[Calendar.YEAR] - identityTime[Calendar.YEAR]
    // Calendar.MONTH counts from 0, but both sides share that base, so the difference is
    // unaffected.
    val monthSubResult = currentTime[Calendar.MONTH] - identityTime[Calendar.MONTH]
    // Example: born 2000-03-15 and checked on 2018-03-14 gives year 18, month 0 and day -1, so the
    // result is false; on 2018-03-15 the day difference is 0 and the result is true.
    val daySubResult = currentTime[Calendar.DAY_OF_MONTH] - identityTime[Calendar.DAY_OF_MONTH]

    //先比较年，年份一样比较月，月份一样比较日
    if (yearSubResult > 18) {
        return true
    } else if (yearSubResult < 18) {
        return false
    } else if (yearSubResult == 18) {
        if (monthSubResult > 0) {
            return true
        } else if (monthSubResult < 0) {
            return false
        } else if (monthSubResult == 0 && daySubResult < 0) {
            return false
        }
        // Reached when the month and day differences are both 0 or more, so the 18th birthday
        // itself counts as adult.
        return true
    }
    return false
}

/**
 * 将证件类型的Key转换为Value
 * @param type 证件类型Key
 * @return 证件类型Value，未知类型按身份证处理
 */
fun cardTypeKeyToValue(type: String): String {
    // Any unmatched key maps to the ID card value, turned into a string.
    return when (type) {
        PassengerCardTypeEnum.ID_CARD.key -> PassengerCardTypeEnum.ID_CARD.value.toString()
        PassengerCardTypeEnum.PASSPORT.key -> PassengerCardTypeEnum.PASSPORT.value.toString()
        PassengerCardTypeEnum.TAIWAN_PASS.key -> PassengerCardTypeEnum.TAIWAN_PASS.value.toString()
        PassengerCardTypeEnum.HK_MACAO_PASS.key -> PassengerCardTypeEnum.HK_MACAO_PASS.value.toString()
        PassengerCardTypeEnum.FOREIGNERS.key -> PassengerCardTypeEnum.FOREIGNERS.value.toString()
        PassengerCardTypeEnum.HK_TW.key -> PassengerCardTypeEnum.HK_TW.value.toString()
        else -> PassengerCardTypeEnum.ID_CARD.value.toString()
    }
}

/**
 * 将证件类型的Value转换为Key
 * @param type 证件类型Value
 * @return 证件类型Key，未知类型按身份证处理
 */
fun cardValueToKey(type: Int): String {
    // Inverse of cardTypeKeyToValue for the six listed types; any other int becomes the ID card
    // key.
    return when (type) {
        PassengerCardTypeEnum.ID_CARD.value -> PassengerCardTypeEnum.ID_CARD.key
        PassengerCardTypeEnum.PASSPORT.value -> PassengerCardTypeEnum.PASSPORT.key
        PassengerCardTypeEnum.TAIWAN_PASS.value -> PassengerCardTypeEnum.TAIWAN_PASS.key
        PassengerCardTypeEnum.HK_MACAO_PASS.value -> PassengerCardTypeEnum.HK_MACAO_PASS.key
        PassengerCardTypeEnum.FOREIGNERS.value -> PassengerCardTypeEnum.FOREIGNERS.key
        PassengerCardTypeEnum.HK_TW.value -> PassengerCardTypeEnum.HK_TW.key
        else -> PassengerCardTypeEnum.ID_CARD.key
    }
}

/**
 * 将性别Value转换为Key
 * @param sex 性别Value
 * @return 性别Key，未知或为空时按女性处理
 */
fun genderKey(sex: Int?): String= when(sex) {
    // A null or unmatched code yields the woman key, the same result as a real woman code.
    PassengerGenderEnum.WOMAN.value -> PassengerGenderEnum.WOMAN.key
    PassengerGenderEnum.MAN.value -> PassengerGenderEnum.MAN.key
    else -> PassengerGenderEnum.WOMAN.key
}

/**
 * 将乘车人类型Value转换为Key
 * @param passengerType 乘车人类型Value，1成人、2儿童、3学生
 * @return 乘车人类型Key，如 ADULTS, CHIDE, STUDENT
 */
fun passengerTypeKey(passengerType: Int) = when(passengerType) {
    // Codes are matched as the literals 1, 2 and 3; anything else returns an empty string.
    1 -> PassengerType.ADULTS.key
    2 -> PassengerType.CHIDE.key
    3 -> PassengerType.STUDENT.key
    else -> ""
}

/**
 * 判断乘车人是否成年
 * 证件类型为1时从18位证件号码中截取生日，否则使用填写的生日
 * @param passengerRequest 乘车人请求对象
 * @return true 成年 false 未成年
 */
fun isAdultPassenger(passengerRequest: PassengerRequest): Boolean {
    // Only type 1 reads the birth date from the number; all other types use the birthday field.
    if (passengerRequest.passengerPassportType == 1) {
        val passportNum = passengerRequest.passengerPassportNum
        // For an 18-character number, substring(6, 14) takes the eight characters at positions 6
        // to 13 and parses them with the yyyyMMdd pattern.
        if (passportNum != null && passportNum.length == 18) {
            return isAdult(
                TimeUtils.string2Date(
                    passportNum.substring(6, passportNum.length - 4),
                    yyyyMMdd
                )
            )
        }
    } else {
        val birthday = passengerRequest.passengerBirthday
        if (birthday != null) {
            // Dashes are removed, so 2000-03-15 becomes 20000315 before it is parsed.
            return isAdult(TimeUtils.string2Date(birthday.replace("-", "").trim(), yyyyMMdd))
        }
    }
    // Returned when a type-1 number is null or not 18 characters long, or when the birthday is
    // null.
    return false
}

/**
 * 显示/隐藏证件号码单元格中的儿童说明
 * @param cellAdapter 乘车人单元格适配器
 * @param isShow 是否显示
 */
fun showEclNoChildDescription(cellAdapter: PassengerCellAdapter, isShow: Boolean) {
    // Every cell whose label equals 证件号码 is flagged, and its position is notified with the
    // child-note view id as the payload.
    for (data in cellAdapter.data.withIndex()) {
        if ("证件号码" == data.value.labelStr) {
            data.value.isShowChildDescription = isShow
            cellAdapter.notifyItemChanged(data.index, R.id.tv_ps_ecl_no_child_id)
        }
    }
}

/**
 * 显示/隐藏证件号码单元格中的儿童说明
 * @param cellAdapter 乘车人单元格适配器
 * @param isShow 是否显示
 */
fun showEciNoChildDescription(cellAdapter: PassengerCellAdapter, isShow: Boolean) {
    // Same loop as showEclNoChildDescription; only the view id sent as the payload differs.
    for (data in cellAdapter.data.withIndex()) {
        if ("证件号码" == data.value.labelStr) {
            data.value.isShowChildDescription = isShow
            cellAdapter.notifyItemChanged(data.index, R.id.tv_ps_eci_no_child_id)
        }
    }
}
}
