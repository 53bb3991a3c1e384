package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

/**

 * @description :酒店发票信息实体类

 */
data class HotelInvoiceRes(

    //发票金额
    val amount: BigDecimal? = null,

    //申请时间
    val applyTime: String? = null,

    //发票接受邮箱
    val email: String? = null,

    //发票内容~固定
    val invoiceContent: String? = null,

    //发票类型： 1⃣️ 电子发票 2. 行程单
    val invoiceType: String? = null,

    //报销凭证： [N-不提供，Y-提供]
    val itin: String? = null,

    //发票接受手机
    val moblile: String? = null,

    //提供发票时间
    val note: String? = null,

    // 0不展示发票。1展示，不能填写。2展示，可填写
    val invoiceShowState:Int = -1,

    //发票展示文案 ~固定
    val invoiceInstructions: String? = null,

    val noteType: String? = null,

    //订单id
    val orderId: Long? = null,

    //状态：  0-等待，1-申请中，2-申请成功，3-申请失败，4-申请取消
    val status: String? = null,

    val step: String? = null,

    //三方订单号
    val thirdOrderNo: String? = null,

    //抬头类型 PERSON-个人, UNIT-单位,
    val titleType: String? = null,

    //单位名称
    val unitName: String? = null)
