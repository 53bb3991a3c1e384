/*
 * Describes one row of a passenger form for a multi-type list adapter: itemType picks the row
 * layout, and the other fields carry its label, values, hint and options.
 */
package com.fenvolia.train.commonservice.passenger.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The four row kinds below are the values used for itemType, 0 to 3.
 */
const val TYPE_PS_CELL_CHOOSE: Int = 0
const val TYPE_PS_CELL_INPUT: Int = 1
const val TYPE_PS_CELL_LABEL: Int = 2
const val TYPE_PS_CELL_RADIO: Int = 3
/**
 * finallyValue copies defaultValue only when the object is built, so later changes to defaultValue
 * do not reach it.
 */
data class PassengerCellBean(
    var labelStr: String? = null,  //标题
    var isNeedStar: Boolean = true,  //标题前是否需要标*
    var defaultValue: String? = null,  //拉取默认值
    var finallyValue: String? = defaultValue,  //最终确定值
    var hintStr: String? = null,//提示内容
    var psInputType: Int? = null,  //输入提示类型
    var isShowDescription: Boolean? = false,  //是否显示描述
    var isShowChildDescription: Boolean? = false,  //是否显示儿童描述
    var chooseType: Int? = null,  //选择风格
    var isNeedTrackDefault: Boolean? = null,  //是否需要添加default
    var showRadioList: ArrayList<PsRadioBean>? = null,  //radio list
    var maxLength: Int? = null, //最大长度限制
    var is12306: Boolean? = false,//是否12306通道
    override val itemType: Int
) : MultiItemEntity
