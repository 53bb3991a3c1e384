/*
 * Wraps a banner item view, which must itself be an ImageView, as a RecyclerView holder.
 */
package com.fenvolia.train.advert.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view as ImageView
}
