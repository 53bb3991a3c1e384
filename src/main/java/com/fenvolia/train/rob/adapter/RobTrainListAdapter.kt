/*
 * Drives a RecyclerView of trains that has one extra footer row after the last item, with
 * selection held by an external SelectionTracker keyed by TrainItem. getItemViewType and
 * getItemCount both count the footer, and onCreateViewHolder inflates either the footer or the
 * train layout. onBindViewHolder fills train rows only, and only once mSelectionTracker is
 * assigned. Clicking a train row selects it and calls itemClick, but only while the selection is
 * empty.
 */
package com.fenvolia.train.rob.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.selection.train.TrainItemDetails
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class RobTrainListAdapter(
    private val trainItems: MutableList<TrainItem>,
    private val itemClick: ((TrainItem) -> Unit)? = null
) : RecyclerView.Adapter<RobTrainListAdapter.ItemViewHolder>() {


    /**
     * 尾部 Item 类型
     */
    companion object {
        /**
         * Only the footer gets this type; train rows use RecyclerView.Adapter's default type, 0.
         */
        const val TYPE_FOOTER: Int = 1
    }

    /**
     * 选中控制器
     */
    var mSelectionTracker: SelectionTracker<TrainItem>? = null

    /**
     * 通过返回不同的viewType获取对应的 ViewHolder
     */
    override fun getItemViewType(position: Int): Int {
        // The footer sits at position trainItems.size: with 3 trains, position 3 gives 4, which
        // matches size + 1.
        return when (position + 1) {
            trainItems.size + 1 -> TYPE_FOOTER //最后一个
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            //普通布局的 ViewHolder
            val item = trainItems[position]
            // With no tracker yet, train rows are left unbound.
            mSelectionTracker?.let {
                holder.bind(item, it.isSelected(item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (TYPE_FOOTER == viewType) {
            //如果是尾部 Item，加载尾部布局
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rob_item_rob_train_foot, parent, false)
            ItemViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.rob_item_rob_train, parent, false)
            ItemViewHolder(itemView)

        }
    }

    override fun getItemCount(): Int {
        // One more than the train count, so an empty list still shows the footer alone.
        return trainItems.size + 1
    }

    override fun getItemId(position: Int): Long = trainItems[position].hashCode().toLong()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(mTrainItems: kotlin.collections.MutableList<TrainItem>) {
        trainItems.apply {
            clear()
            addAll(mTrainItems)
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): TrainItem {
        return trainItems[position]
    }

    /**
     * Matches by equals on TrainItem and returns -1 when the item is absent.
     */
    fun findPosition(trainItem: TrainItem): Int {
        return trainItems.indexOf(trainItem)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var checkedIcon: ImageView? = null
        private var startTimeView: TextView? = null
        private var startStationView: TextView? = null
        private var fullTimeView: TextView? = null
        private var trainNumberView: TextView? = null
        private var endTimeView: TextView? = null
        private var endStationView: TextView? = null
        private var moreTimeView: TextView? = null

        init {
            // Each view field is nullable and only used through ?. in bind, so an id missing from
            // the layout leaves that field null.
            if (itemViewType != TYPE_FOOTER) {
                checkedIcon = itemView.findViewById(R.id.iv_rt_checked)
                startTimeView = itemView.findViewById(R.id.tv_rt_start_time)
                startStationView = itemView.findViewById(R.id.tv_rt_start_station)
                fullTimeView = itemView.findViewById(R.id.tv_rt_full_time)
                trainNumberView = itemView.findViewById(R.id.tv_rt_train_number)
                endTimeView = itemView.findViewById(R.id.tv_rt_end_time)
                endStationView = itemView.findViewById(R.id.tv_rt_end_station)
                moreTimeView = itemView.findViewById(R.id.tv_rt_more_time)
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainItem>? {
            // Null while the holder has no adapter position (absoluteAdapterPosition is -1).
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return null
            // The selection key is the TrainItem at the holder's current position, which matches
            // the tracker's key type.
            return TrainItemDetails(absoluteAdapterPosition, trainItems[absoluteAdapterPosition])
        }

        fun bind(item: TrainItem?, selected: Boolean) {
            item?.run {
                startTimeView?.text(fromTime)
                startStationView?.text(fromStation.lastIndexContains())
                fullTimeView?.text(usedMinutesInfo)
                trainNumberView?.text(trainNo)
                endTimeView?.text(toTime)
                endStationView?.text(toStation.lastIndexContains())
                // A positive arriveDay shows as a suffix, so 1 becomes "+1"; zero or less hides
                // the view with gone.
                if (arriveDay > 0) {
                    moreTimeView?.text("+${arriveDay}")
                    moreTimeView?.visible()
                } else {
                    moreTimeView?.gone()
                }
                itemView.onClick {
                    mSelectionTracker?.takeIf {
                        // Selects only when nothing is selected yet, so once one train is chosen,
                        // further clicks do nothing until the selection is emptied.
                        it.selection?.size() == 0
                    }?.let { tracker ->
                        tracker.setItemsSelected(listOf(this), true)
                        // 回调
                        itemClick?.invoke(this)
                    }
                }
            }
            // The check icon follows the selected flag even when item is null.
            if (selected) {
                checkedIcon?.setImageResource(R.drawable.home_cb_checked)
            } else {
                checkedIcon?.setImageResource(R.drawable.home_cb_un_checked)
            }
        }
    }
}
