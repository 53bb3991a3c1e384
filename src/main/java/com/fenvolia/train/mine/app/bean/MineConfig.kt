/*
 * Bundles a drawable, a name and an integer index into one immutable value.
 */
package com.fenvolia.train.mine.app.bean

import android.graphics.drawable.Drawable

class MineConfig (val drawable:Drawable,val name:String,val index:Int)
