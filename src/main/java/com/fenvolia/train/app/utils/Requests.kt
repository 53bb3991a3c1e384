package com.fenvolia.train.app.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.jess.arms.utils.ArmsUtils

/** A Retrofit service of the older generation, from its app component. */
fun <T> obtainRetrofitService(service: Class<T>): T = Utils.getApp().retrofitService(service)

internal fun <T> Context.retrofitService(service: Class<T>): T =
    ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(service)
