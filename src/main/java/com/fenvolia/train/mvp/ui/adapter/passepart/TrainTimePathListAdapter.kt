/*
 * Shows each route entry's routeDetail text in the highlight colour when flag is true, and in a
 * neutral colour otherwise.
 */
package com.fenvolia.train.mvp.ui.adapter.passepart

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.passepart.RouteInches
import com.fenvolia.traintravel.R

class TrainTimePathListAdapter(data: MutableList<RouteInches>) :
    BaseQuickAdapter<RouteInches, BaseViewHolder>(R.layout.item_train_time_list, data) {
    override fun convert(helper: BaseViewHolder, routeInfo: RouteInches) {
        // Both branches set the colour, so a recycled row never keeps the previous item's
        // highlight.
        if (routeInfo.flag) {
            helper.getView<TextView>(R.id.tv_train_time)
                .setTextColor(Color.parseColor("#ff007aff"))
        } else {
            helper.getView<TextView>(R.id.tv_train_time)
                .setTextColor(Color.parseColor("#ff696969"))
        }
        helper.setText(R.id.tv_train_time, routeInfo.routeDetail)
    }
}
