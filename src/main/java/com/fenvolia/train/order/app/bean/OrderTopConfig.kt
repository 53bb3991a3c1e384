/*
 * Plain holder, not Parcelable, that pairs a drawable and a name with an integer index.
 */
package com.fenvolia.train.order.app.bean

import android.graphics.drawable.Drawable

class OrderTopConfig(val drawable: Drawable, val name: String, val index:Int)
