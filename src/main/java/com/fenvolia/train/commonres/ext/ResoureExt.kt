package com.fenvolia.train.commonres.ext

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

/**
 *  获取资源文件中的Color
 */
val Int.color: Int
    get() = ColorUtils.getColor(this@color)

/**
 *  获取资源文件中的Drawable
 */
val Int.drawable: Drawable
    get() = ResourceUtils.getDrawable(this@drawable)

/**
 *  获取资源文件中的 String
 */
val Int.string: String
    get() = StringUtils.getString(this@string)
