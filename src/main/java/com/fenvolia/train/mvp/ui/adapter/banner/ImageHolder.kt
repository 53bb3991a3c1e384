/*
 * Wraps a banner page whose root must be an ImageView, otherwise the cast throws.
 */
package com.fenvolia.train.mvp.ui.adapter.banner

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

//自定义ImageHolder
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView = view as ImageView?
}
