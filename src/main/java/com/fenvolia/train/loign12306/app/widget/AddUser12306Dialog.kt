/*
 * Lists passengers in a bottom popup, capped at 80% of screen height (1600 px on a 2000 px
 * screen), and hands the tapped passenger to a callback. onCreate wires the close icon, sets up
 * the RecyclerView, loads the constructor list into the adapter, and then reports a tap and
 * closes.
 */
package com.fenvolia.train.loign12306.app.widget

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.utils.MaxHeightLayoutManager
import com.fenvolia.train.commonres.utils.SpaceItemDecorationLinearVertical
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.loign12306.adapter.AddUserAdapter
import com.fenvolia.train.login12306.R
import com.lxj.xpopup.util.XPopupUtils

class AddUser12306Dialog(context: Context,
                         val list: MutableList<TrainPassengerResponse>,
                         var itemClickListener: ((TrainPassengerResponse) -> Unit)? = null) : BaseBottomPopupView(context) {

    /**
     * Starts with an empty list and is created on first access inside onCreate; the passengers
     * arrive later through setList.
     */
    private val mAdapter: AddUserAdapter by lazy { AddUserAdapter(arrayListOf()) }

    override fun getImplLayoutId(): Int = R.layout.dialog_add_user_12306

    // At most 80% of the screen height
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.iv_dialog_cancel_order_cancel).onClick {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_dialog_list).apply {
            // The layout manager gets 300 dp in pixels, for example 900 px at density 3, separate
            // from the popup's own screen-based cap.
            init(MaxHeightLayoutManager(this@AddUser12306Dialog.context, SizeUtils.dp2px(300f)), mAdapter)
            adapter = mAdapter
            addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(1f), 0))
        }

        // Data is loaded once, at creation; this class does not push later changes to list into
        // the adapter.
        mAdapter.setList(list)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val passenger = adapter.data[position] as TrainPassengerResponse
            itemClickListener?.invoke(passenger)
            dismiss()
        }
    }

}
