package com.fenvolia.train.commonres.bean

import android.view.View

/**
 *Describe: 弹窗信息
 **/
open class StratifiedBean(
    // 信息文本
    override var messageText: String? = null,
    // 列表条目点击监听
    var itemClickListener: ((Int) -> Unit)? = null,
    // 列表信息
    val listData: ArrayList<String> = arrayListOf(),
    var itemClickListener4String: ((String) -> Unit)? = null,
    //列表标题
    var headView: View?=null
) : BasePopViewEntry()
