package com.fenvolia.train.commonservice.user.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 模板问题响应实体类
@Parcelize
data class TemplateQuestionResponse(
    val id:Int = 0,
    val title: String = "",
    val content: String = ""
) : Parcelable
