/*
 * A multi-type recommendation list. Type 0 is a title row, type 1 nests a vertical list of trains
 * and type 2 nests a two-column seat grid. The nested lists are rebuilt from the item's own data
 * on every bind.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.RobRecommendBean
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class RobRecommendAdapter :
    BaseMultiItemQuickAdapter<RobRecommendBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, item: RobRecommendBean) {
        // The branch is chosen by holder.itemViewType, which comes from each RobRecommendBean's
        // item type. Any other type binds nothing.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_rob_recommend_train_num_title, item.title ?: "")
            }
            1 -> {
                val rv = holder.getView<RecyclerView>(R.id.rv_rob_recommend_train_num)
                // The layout manager and the adapter are created fresh on each bind, so a recycled
                // row never keeps another item's nested data.
                ArmsUtils.configRecyclerView(
                    rv, LinearLayoutManager(
                        context
                    )
                )
                // A null trainItems becomes an empty list and a null canSelectNumber becomes 0.
                // The callback only logs the size of the list it receives.
                rv.adapter = RobRecommendTrainAdapter(
                    item.trainItems ?: java.util.ArrayList(),
                    item.canSelectNumber ?: 0
                ) {
                    Log.e("TAG", "convert: " + it.size)
                }
            }
            2 -> {
                val rv = holder.getView<RecyclerView>(R.id.rv_rob_recommend_seat_num)
                ArmsUtils.configRecyclerView(rv, GridLayoutManager(context, 2))
                // A null seats list becomes an empty list, and the seat adapter's second argument
                // is always a new empty list.
                rv.adapter = RobRecommendSeatAdapter(
                    item.seats ?: java.util.ArrayList(),
                    java.util.ArrayList()
                )
            }
        }
    }
}
