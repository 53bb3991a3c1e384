/*
 * Feeds a RecyclerView of countries grouped by section. Row 0 may be a location row or a grid of
 * hot countries, and every other row is a plain name. Callers must pass the LinearLayoutManager
 * through setLayoutManager before refreshLocationItem or updateLocateState runs, because both
 * dereference it with !!; scrollToSection just does nothing without it. Location state lives in
 * locateState and stateChanged. updateLocateState swaps the row-0 item and sets the flag, and a
 * redraw of row 0 happens only while the flag is set. Clicks and locate requests go out through
 * the InnerListener given to setInnerListener.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.GridItemDecoration
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.HotCountry
import com.fenvolia.train.app.widget.citypicker.model.LocatedCountry
import com.fenvolia.traintravel.R

class CountryListAdapter (private val mContext: Context, private var mData: ArrayList<Country>,
                          private val mHotData: List<HotCountry>, private var locateState: Int) :
    RecyclerView.Adapter<CountryListAdapter.BaseViewHolder>() {

    companion object {
        /**
         * These differ from 0, the type every other row gets from the base adapter, so
         * onCreateViewHolder can tell the three layouts apart.
         */
        private const val VIEW_TYPE_LOCATION = 10
        private const val VIEW_TYPE_HOT = 11
    }

    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * updateLocateState sets this when the state code changes, and refreshLocationItem clears it
     * when it redraws row 0.
     */
    private var stateChanged = false
    private var mInnerListener: InnerListener? = null
    /**
     * This is a one-shot request. Binding the location row calls locate() once while the state is
     * 123 and then clears the flag, but only if a listener is set; otherwise the flag stays on for
     * a later bind.
     */
    private var autoLocate = false

    fun autoLocate(must: Boolean) {
        autoLocate = must
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only position 0 can get the hot (section starting with 热) or location (定) type. Every other
     * row, and a search result at position 0, gets the default type 0. An empty section at
     * position 0 throws on substring.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            val substring = mData[position].section.substring(0, 1)
            if (TextUtils.equals("热", substring)) {
                return VIEW_TYPE_HOT
            }
            if (TextUtils.equals("定", substring)) {
                return VIEW_TYPE_LOCATION
            }
        }
        return super.getItemViewType(position)
    }


    /**
     * 刷新定位状态
     */
    fun refreshLocationItem() {
        // Row 0 is redrawn only while it is the first visible row. Otherwise the flag stays set,
        // so a later jump to the location section can still redraw it.
        if (stateChanged && mLayoutManager!!.findFirstVisibleItemPosition() == 0){
            stateChanged = false
            notifyItemChanged(0)
        }
    }

    /**
     * 滚动到指定字母
     */
    fun scrollToSection(section: String) {
        if (TextUtils.isEmpty(section)) {
            return
        }

        for (i in 0 until mData.size) {
            // Only first characters are compared, so a section "B" matches a row whose section
            // starts with "B", and the first matching row wins. A row with an empty section throws
            // on substring when it is reached.
            if (TextUtils.equals(section.substring(0, 1), mData[i].section.substring(0, 1)) && mLayoutManager != null) {
                mLayoutManager!!.scrollToPositionWithOffset(i, 0)
                val substring = section.substring(0, 1)
                if (TextUtils.equals(substring, "定")){
                    // After the jump, this waits one second and redraws row 0 if the state changed
                    // while the row was off screen. The no-argument Handler binds to the calling
                    // thread's looper, so this must run on a looper thread such as the main
                    // thread.
                    Handler().postDelayed({
                        if (stateChanged) {
                            notifyItemChanged(0)
                        }
                    }, 1000)
                }
                return
            }
        }
    }

    fun setInnerListener(listener: InnerListener?) {
        mInnerListener = listener
    }

    fun setLayoutManager(manager: LinearLayoutManager?) {
        mLayoutManager = manager
    }


    /**
     * 更新数据
     */
    fun updateData(data: ArrayList<Country> ) {
        // The list reference is kept, not copied, so later calls to updateLocateState edit this
        // same list in place.
        this.mData = data
        notifyDataSetChanged()
    }

    /**
     * 更新定位状态
     */
    fun updateLocateState(location: LocatedCountry, s: Int) {
        val data = mData
        // This treats row 0 as the location entry. An empty list throws here.
        data.removeAt(0)
        data.add(0, location)
        // A redraw is marked pending only when the code differs. For example, 123 to 132 sets the
        // flag, while 132 to 132 leaves it false.
        stateChanged = locateState !== s
        locateState = s

        refreshLocationItem()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder
    {
        val viewHolder: BaseViewHolder
        when (i) {
            VIEW_TYPE_LOCATION ->
                viewHolder = LocationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_location_layout, viewGroup, false))
            VIEW_TYPE_HOT -> viewHolder = HotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, viewGroup, false))
            else -> viewHolder = DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, viewGroup, false))
        }
        return viewHolder
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        //普通地区列表
        if (baseViewHolder is DefaultViewHolder) {
            // The position is read at bind time, and the click lambda reports this captured pos
            // even if the rows shift later.
            val pos = baseViewHolder.adapterPosition
            val data = mData[pos] ?: return
            baseViewHolder.name.text = data.name
            baseViewHolder.name.setOnClickListener {
                if (mInnerListener != null)
                    mInnerListener!!.dismiss(pos, data)
            }
        }

        // 定位
        if (baseViewHolder is LocationViewHolder) {
            val pos = baseViewHolder.adapterPosition
            val data = mData[pos] ?: return
            val dm = mContext.resources.displayMetrics
            val width = dm.widthPixels

            val outValue = TypedValue()
            mContext.theme.resolveAttribute(R.attr.cpGridItemSpace, outValue, true)
            val space = mContext.resources.getDimensionPixelSize(R.dimen.cp_grid_item_space)

            val width1 = width - mContext.resources.getDimensionPixelSize(R.dimen.cp_default_padding) -
                    mContext.resources.getDimensionPixelSize(R.dimen.cp_index_bar_width)
            // Three cells share the width left after the padding and the index bar, minus two
            // gaps. For example, with a width of 1080, padding 40, bar 36 and space 20: (1004 -
            // 40) / 3 = 321 px.
            val childWidth = (width1 - 2 * space) / 3

            val layoutParams = baseViewHolder.container.layoutParams
            layoutParams.width = childWidth
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            baseViewHolder.container.layoutParams = layoutParams

            // 123: 定位中, 132: 定位成功, 321: 定位失败
            when (locateState) {
                123 -> {
                    baseViewHolder.current.setText(R.string.cp_locating)
                }
                321 -> {
                    baseViewHolder.current.setText(R.string.cp_locate_failed)
                }
                132 -> baseViewHolder.current.text = data.name

            }

            // A tap picks the location only once it has succeeded. After a failure, a tap resets
            // the state to 123, redraws row 0 to show the locating text, then asks the listener to
            // locate. During 123 a tap does nothing.
            baseViewHolder.container.setOnClickListener {
                if (locateState == 132) {
                    if (mInnerListener != null)
                        mInnerListener!!.dismiss(pos, data)
                } else if (locateState == 321) {
                    locateState = 123
                    notifyItemChanged(0)
                    if (mInnerListener != null)
                        mInnerListener!!.locate()

                }

            }

            if (autoLocate && locateState == 123) {
                if (mInnerListener != null) {
                    mInnerListener!!.locate()
                    autoLocate = false
                }
            }
        }

        if (baseViewHolder is HotViewHolder) {
            val pos = baseViewHolder.adapterPosition
            val data = mData[pos]
            if (data != null) {
                // A fresh grid adapter over the hot list is built on every bind and given the same
                // listener as this adapter.
                val adapter = GridCountryListAdapter(mContext, mHotData)
                adapter.setInnerListener(mInnerListener)
                baseViewHolder.mRecyclerView.adapter = adapter
            }
        }
    }

    /**
     * It accepts a nullable view but throws at once if the view is null.
     */
    open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    class DefaultViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var name : TextView = itemView.findViewById(R.id.cp_list_item_name)
    }

    class LocationViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var container: FrameLayout = itemView.findViewById(R.id.cp_list_item_location_layout)
        var current: TextView = itemView.findViewById(R.id.cp_list_item_location)
    }

    class HotViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mRecyclerView: RecyclerView =  itemView.findViewById(R.id.cp_hot_list)

        init {
            mRecyclerView.setHasFixedSize(true)
            // The hot countries are laid out three per row with a 10 dp gap between cells.
            mRecyclerView.layoutManager = GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
            val decoration = GridItemDecoration(3, SizeUtils.dp2px(10F))
            mRecyclerView.addItemDecoration(decoration)
        }

    }

}
