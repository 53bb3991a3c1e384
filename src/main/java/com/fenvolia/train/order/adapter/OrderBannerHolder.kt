/*
 * Looks up the six views of the banner page layout once, when the holder is created, so every bind
 * in the adapter only reads these fields.
 */
package com.fenvolia.train.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.order.R

/**
 * Each lookup expects the layout to contain that id; a missing view fails when the holder is
 * constructed.
 */
class OrderBannerHolder(view: View): RecyclerView.ViewHolder(view) {
    val trainNoView : TextView = itemView.findViewById(R.id.order_ticket_train)

    val timeView : TextView = itemView.findViewById(R.id.order_ticket_time)

    val stationView : TextView = itemView.findViewById(R.id.order_ticket_station)

    val desView : TextView = itemView.findViewById(R.id.order_ticket_des)

    val statueImage : ImageView = itemView.findViewById(R.id.order_img_statue)

    val bannerLayout : ConstraintLayout = itemView.findViewById(R.id.order_banner_cl)
}
