/*
 * Shows a list of services, and each row has its price, a checked or unchecked mark taken from a
 * selection tracker, and a nested list of its content names. The tracker is assigned from outside
 * and is read during binding. A tap on a row goes through ItemSelectClickListener, which reaches
 * the tracker through the holder's adapter property. A tap on a title goes to itemClickCallback
 * instead. Stable ids and item details let the tracker match rows to ServiceRes keys.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ContentRes
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.app.utils.setEndDrawableImageAndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.mvp.ui.adapter.selection.ServiceInfoDetails
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class TicketServiceSelectionAdapter(list: List<ServiceRes>) :
    RecyclerView.Adapter<TicketServiceSelectionAdapter.ItemViewHolder>() {
    // 服务类型列表
    var list: List<ServiceRes> = list
    // 当前可选项
    var selectionTracker: SelectionTracker<ServiceRes>? = null

    /**
     * Invoked with the bound service when a row's title is tapped; it may stay null.
     */
    var itemClickCallback: ((item: ServiceRes?)->Unit)? = null

    fun getServiceAt(position: Int): ServiceRes = list[position]

    override fun getItemCount(): Int = list.size

    /**
     * Ids come from the service's hashCode, so services with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_service, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = list[position]
        // 仅在 selectionTracker 存在时按选中状态绑定
        selectionTracker?.let { holder.bind(item, it.isSelected(item)) }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val priceView = view.findViewById<TextView>(R.id.tv_price)
        private val titleView = view.findViewById<TextView>(R.id.tv_title)
        private val serviceRecyclerView = view.findViewById<RecyclerView>(R.id.service_recyclerview)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: ServiceRes?, isSelected: Boolean) {
            // A null item leaves the holder's views and listeners as they were.
            item?.let { res->
                itemView.setOnClickListener(ItemSelectClickListener(res, this, isSelected))
                // 设置点击事件
                titleView.setSafeOnClick {
                    itemClickCallback?.invoke(item)
                }
                // The end drawable of the price text serves as the check mark, and a missing price
                // shows as empty text.
                if(isSelected) {
                    priceView.setEndDrawableImageAndText(R.drawable.home_cb_checked, item.priceShow?:"")
                } else {
                    priceView.setEndDrawableImageAndText(R.drawable.home_cb_un_checked, item.priceShow?:"")
                }
                // Each holder builds its nested list adapter once and afterwards only swaps its
                // data, so recycled rows reuse the same adapter.
                if(serviceRecyclerView.adapter == null) {
                    ArmsUtils.configRecyclerView(serviceRecyclerView, LinearLayoutManager(itemView.context))
                    serviceRecyclerView.adapter = ContentResAdapter1(item.contentResList)
                } else (serviceRecyclerView.adapter as ContentResAdapter1).setNewInstance(item.contentResList)
                // Every touch on the nested list is passed to the row and then consumed. The inner
                // list therefore does not scroll or handle taps itself, and the row receives them
                // instead.
                serviceRecyclerView.setOnTouchListener { v, event ->
                    itemView.onTouchEvent(event)
                    v.performClick()
                    true
                }
            }
        }

        /**
         * Null while the holder is not bound (adapterPosition is NO_POSITION, -1).
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<ServiceRes>? {
            if (adapterPosition == RecyclerView.NO_POSITION) return null
            return ServiceInfoDetails(adapterPosition, list[adapterPosition])
        }

        /**
         * Gives ItemSelectClickListener access to the outer adapter and its selection tracker.
         */
        internal val adapter: TicketServiceSelectionAdapter
            get() = this@TicketServiceSelectionAdapter
    }

    inner class ContentResAdapter1(datas: MutableList<ContentRes>) : BaseQuickAdapter<ContentRes, BaseViewHolder>(
        R.layout.item_ticket_service_child, datas) {
        override fun convert(holder: BaseViewHolder, item: ContentRes) {
            holder.setText(R.id.tv_text, item.contentName?:"")
        }
    }

    /**
     * Returns -1 when no service in list equals the given one.
     */
    fun indexOfService(robSeatBean: ServiceRes): Int = list.indexOf(robSeatBean)
}
