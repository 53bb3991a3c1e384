/*
 * Binds one choice in a radio-style option list. BaseTrackerAdapter supplies the selected flag,
 * and by that flag the item's text view gets its label plus one of two background drawables and
 * text colors.
 */
package com.fenvolia.train.passenger.adapter

import android.graphics.Color
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.passenger.bean.PsRadioBean
import com.fenvolia.train.passenger.R
import java.util.ArrayList

class PassengerCellRadioAdapter(data: ArrayList<PsRadioBean>) :
    BaseTrackerAdapter<PsRadioBean>(R.layout.passenger_item_ps_edit_choose_radio, data) {
    override fun bind(
        holder: BaseTrackerHolder,
        item: PsRadioBean,
        selected: Boolean
    ) {


        // A null str shows as empty text.
        holder.setText(R.id.tv_ps_edit_radio_str, item.str ?: "")

        // Both branches set the background and the color, so a recycled holder never keeps the
        // other state.
        if (selected) {
            holder.setBackgroundResource(
                R.id.tv_ps_edit_radio_str,
                R.drawable.shape_bg_car_model_selected
            )
            holder.setTextColor(R.id.tv_ps_edit_radio_str, Color.parseColor("#007AFF"))
        } else {
            holder.setBackgroundResource(
                R.id.tv_ps_edit_radio_str,
                R.drawable.shape_bg_car_model_select
            )
            holder.setTextColor(R.id.tv_ps_edit_radio_str, Color.parseColor("#696969"))
        }
    }
}
