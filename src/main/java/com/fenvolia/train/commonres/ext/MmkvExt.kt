package com.fenvolia.train.commonres.ext

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV's default instance).
 */
val mmkv: MMKV
    get() = MMKV.defaultMMKV()

/**
 * The app's key-value store, as a call.
 */
@JvmName("defaultMmkv")
fun getMmkv(): MMKV = MMKV.defaultMMKV()
