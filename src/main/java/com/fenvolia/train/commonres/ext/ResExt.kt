package com.fenvolia.train.commonres.ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

/** the colour of a colour resource */
fun @receiver:ColorRes Int.getColor(): Int = ColorUtils.getColor(this)

@JvmName("colorOf")
fun getColor(@ColorRes res: Int): Int = ColorUtils.getColor(res)

/** the drawable of a drawable resource */
fun @receiver:DrawableRes Int.getDrawable(): Drawable? = ResourceUtils.getDrawable(this)

@JvmName("drawableOf")
fun getDrawable(@DrawableRes res: Int): Drawable? = ResourceUtils.getDrawable(res)

/** the text of a string resource */
fun @receiver:StringRes Int.getString(): String = StringUtils.getString(this)

@JvmName("stringOf")
fun getString(@StringRes res: Int): String = StringUtils.getString(res)
