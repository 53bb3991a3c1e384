/*
 * Feeds a RecyclerView city list from one flat list of NewCity rows, picking each row's layout
 * from the first character of its section at positions 0 and 1. Matching rows hold a nested list,
 * either history cities in a flow layout or hot cities in a 4-column grid; every other row shows a
 * single city name. Name taps and nested-list taps all go to one InnerListener through dismiss,
 * and location-row taps may call its locate. setLayoutManager must be called with the list's
 * LinearLayoutManager before scrollToSection or refreshLocationItem can act, and every data setter
 * redraws all rows.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.FlowLayoutManager
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.GridItemDecoration
import com.fenvolia.train.app.widget.citypicker.model.LocatedCity
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.traintravel.R

/**
 * Adapter over a flat city list whose first rows may stand for history or hot sections. mData must
 * be non-null whenever RecyclerView asks for the count or binds a row. locateState is matched
 * against 123, 321 and 132 when a location row is bound.
 */
class CityListAdapter(
    private val mContext: Context,
    // All cities data
    private var mData: List<NewCity>?,
    // History data
    private var mHistoryData: List<NewCity>?,
    // Hot data
    private var mHotData: List<NewCity>?, private var locateState: Int
) : RecyclerView.Adapter<CityListAdapter.BaseViewHolder>() {
    /**
     * View type codes chosen by getItemViewType; any unmatched position falls to super, which
     * gives 0 and so the default name row.
     */
    companion object {
        private const val VIEW_TYPE_LOCATION = 10
        private const val VIEW_TYPE_HOT = 11
        private const val VIEW_TYPE_HISTORY = 12
    }

    /**
     * Passed down to each nested history and hot adapter, so every city tap reaches the same
     * listener.
     */
    private var mInnerListener: InnerListener? = null
    /**
     * Only used for scrolling and for checking the first visible row; stays null until
     * setLayoutManager is called.
     */
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Read by refreshLocationItem and by the delayed redraw in scrollToSection;
     * refreshLocationItem clears it after redrawing row 0.
     */
    private var stateChanged = false
    /**
     * One-shot flag: the next location-row bind in state 123 calls locate and then clears it.
     */
    private var autoLocate = false
    fun autoLocate(autoLocate: Boolean) {
        this.autoLocate = autoLocate
    }

    /**
     * Throws if mData is null, because of the !! dereference.
     */
    override fun getItemCount(): Int {
        return mData!!.size
    }

    /**
     * Only positions 0 and 1 are checked. For sections starting with "定", "热", "A", the rows
     * become history, hot, default; "热" at position 0 also gives hot. An empty section string
     * makes substring throw.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && TextUtils.equals(
                "定",
                mData!![position].section.substring(0, 1)
            )
        ) {
            return VIEW_TYPE_HISTORY
        }
        if (position == 0 && TextUtils.equals(
                "热",
                mData!![position].section.substring(0, 1)
            )
        ) {
            return VIEW_TYPE_HOT
        }
        return if (position == 1 && TextUtils.equals(
                "热",
                mData!![position].section.substring(0, 1)
            )
        ) {
            VIEW_TYPE_HOT
        } else super.getItemViewType(position)
    }

    /**
     * Redraws row 0 only when the flag is set and row 0 is the first visible row; throws if no
     * layout manager has been set.
     */
    fun refreshLocationItem() {
        if (stateChanged && mLayoutManager!!.findFirstVisibleItemPosition() == 0) {
            stateChanged = false
            notifyItemChanged(0)
        }
    }

    /**
     * Scrolls the first row whose section shares index's first character to the top (offset 0).
     * For example, "B" jumps to the first row whose section begins with B. If no layout manager is
     * set, a match does nothing and the loop keeps scanning.
     */
    fun scrollToSection(index: String) {
        if (TextUtils.isEmpty(index)) {
            return
        }
        val size = if (mData == null ) 0 else mData!!.size
        for (i in 0 until size) {
            if (mData != null && TextUtils.equals(
                    index.substring(0, 1),
                    mData!![i].section.substring(0, 1)
                )
            ) {
                if (mLayoutManager != null) {
                    mLayoutManager!!.scrollToPositionWithOffset(i, 0)
                    // After jumping to the "定" section, re-binds row 0 a second later if the flag
                    // is set. The no-argument Handler binds to the calling thread's Looper, so
                    // this must run on such a thread.
                    if (TextUtils.equals(index.substring(0, 1), "定")) {
                        Handler().postDelayed(object: Runnable{
                            override fun run() {
                                if (stateChanged) {
                                    notifyItemChanged(0)
                                }
                            }
                        } , 1000)
                    }
                    return
                }
            }
        }
    }

    fun setInnerListener(mInnerListener: InnerListener?) {
        this.mInnerListener = mInnerListener
    }

    fun setLayoutManager(mLayoutManager: LinearLayoutManager?) {
        this.mLayoutManager = mLayoutManager
    }

    /**
     * Each update triggers a full rebind, which also rebuilds the nested history and hot adapters.
     */
    fun updateData(data: ArrayList<NewCity>) {
        this.mData = data
        notifyDataSetChanged()
    }

    fun updateHistoryData(history: List<NewCity>) {
        this.mHistoryData = history
        notifyDataSetChanged()
    }

    fun updateHotData(hotData: List<NewCity>) {
        this.mHotData = hotData
        notifyDataSetChanged()
    }

    fun updateLocateState(location: LocatedCity, state: Int) {
    }



    /**
     * Dispatches on the holder's class. Each branch reads the row through getAdapterPosition
     * rather than the position argument.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is DefaultViewHolder) {
            val pos: Int = holder.getAdapterPosition()
            val data = mData!![pos] ?: return
            holder.name.setText(data.getShowName())
            // The click handler captures pos and data as they are at bind time.
            holder.name.setOnClickListener(View.OnClickListener { v ->
                if (mInnerListener != null) {
                    mInnerListener!!.dismiss(pos, data)
                }
            })
        }
        if (holder is LocationViewHolder) {
            val pos: Int = (holder as LocationViewHolder).getAdapterPosition()
            val data: NewCity = mData!![pos] ?: return
            // Other locateState values leave the text as it was.
            when (locateState) {
                123 -> (holder as LocationViewHolder).current.setText(R.string.cp_locating)
                321 -> (holder as LocationViewHolder).current.setText(R.string.cp_locate_failed)
                132 -> (holder as LocationViewHolder).current.setText(data.getShowName())
            }
            (holder as LocationViewHolder).container.setOnClickListener(View.OnClickListener { v ->
                if (locateState == 132) {
                    if (mInnerListener != null) {
                        mInnerListener!!.dismiss(pos, data)
                    }
                } else if (locateState == 321) {
                    locateState = 123
                    notifyItemChanged(0)
                    if (mInnerListener != null) {
                        mInnerListener!!.locate()
                    }
                }
            })
            // Auto-locate fires at most once, on the first bind while locating is pending and a
            // listener exists.
            if (autoLocate && locateState == 123 && mInnerListener != null) {
                mInnerListener!!.locate()
                autoLocate = false
            }
        }
        if (holder is HistoryViewHolder){
            val pos: Int = (holder as HistoryViewHolder).getAdapterPosition()
            val data: NewCity = mData!![pos] ?: return
            // A fresh nested adapter is built on each bind from the current mHistoryData, so
            // updateHistoryData shows up after the full redraw.
            val adapter = HistoryFlowListAdapter(mContext, mHistoryData)
            adapter.setInnerListener(mInnerListener)
            holder.mRecyclerView.setAdapter(adapter)
        }
        if (holder is HotViewHolder){
            val pos: Int = (holder as HotViewHolder).getAdapterPosition()
            val data: NewCity = mData!![pos] ?: return
            // The hot grid is likewise rebuilt from mHotData on every bind.
            val adapter = GridListAdapter(mContext, mHotData)
            adapter.setInnerListener(mInnerListener)
            holder.mRecyclerView.setAdapter(adapter)

        }
    }

    /**
     * Maps each view type code to its layout; any code not listed, including 0, inflates the
     * default name row.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOCATION -> {
                val v: View  = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_location_layout, parent, false)
                LocationViewHolder(v)
            }
            VIEW_TYPE_HOT -> {
                val v: View  = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false)
                HotViewHolder(v)
            }
            VIEW_TYPE_HISTORY -> {
                val v: View  = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_history_layout, parent, false)
                HistoryViewHolder(v)
            }
            else -> {
                val v: View  = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false)
                DefaultViewHolder(v)
            }
        }
    }

    /**
     * Common supertype so a single adapter can hold all four row kinds.
     */
    open class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    }

    class DefaultViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var name: TextView

        init {
            name = itemView.findViewById(R.id.cp_list_item_name)
        }
    }

    class LocationViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var container: FrameLayout
        var current: TextView

        init {
            container = itemView.findViewById(R.id.cp_list_item_location_layout)
            current = itemView.findViewById(R.id.cp_list_item_location)
        }
    }
    /**
     * The grid, with 4 columns and 10dp gaps converted to pixels, is set up once per holder, so a
     * rebind only swaps the adapter.
     */
    class HotViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mRecyclerView: RecyclerView
        init {
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list)
            mRecyclerView.setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(itemView.context, 4, GridLayoutManager.VERTICAL, false)
            mRecyclerView.layoutManager = gridLayoutManager
            val gridItemDecoration = GridItemDecoration(4, SizeUtils.dp2px(10f))
            mRecyclerView.addItemDecoration(gridItemDecoration)
        }
    }
    /**
     * Lays history cities out in a flow layout set up once per holder; a rebind only replaces the
     * adapter.
     */
    class HistoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mRecyclerView: RecyclerView
        init {
            mRecyclerView = itemView.findViewById(R.id.cp_history_list)
            val flowLayoutManager = FlowLayoutManager()
            mRecyclerView.layoutManager = flowLayoutManager
            val space = itemView.context.resources.getDimensionPixelSize(R.dimen.cp_grid_item_space)
        }
    }


}
