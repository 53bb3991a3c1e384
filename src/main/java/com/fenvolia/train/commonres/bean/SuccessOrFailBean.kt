package com.fenvolia.train.commonres.bean

/**
 *Describe: 操作结果弹窗信息
 **/
open class SuccessOrFailBean(
    // 操作结果
    val isSuccess: Boolean,
    // 标题文本
    override var titleText: String? = null,
    // 信息文本
    override var messageText: String? = null,
    // 右侧按钮文本
    override var rightText: String? = "确定"
) : BasePopViewEntry()
