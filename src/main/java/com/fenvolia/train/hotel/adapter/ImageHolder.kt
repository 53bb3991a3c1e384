/*
 * Holds a row whose root view must be an ImageView, or construction throws ClassCastException.
 */
package com.fenvolia.train.hotel.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(view: View) : RecyclerView.ViewHolder(view){
    var imageView: ImageView  = view as ImageView
}
