package com.fenvolia.train.commonres.shanyan

import android.os.Bundle

/**
 * @description     秒验外跳event
 */
data class ShanYanSuccess(
    val token: String ?= null,
    val path: String ?= null,
    val bundle: Bundle?=null
)
