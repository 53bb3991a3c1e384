/*
 * Immutable entry bundling an icon drawable, a display name and an index.
 */
package com.fenvolia.train.app.entity

import android.graphics.drawable.Drawable

class MineConfig(
    val drawable: Drawable, //图标
    val name: String,   //名字
    val index: Int,      //下标
)
