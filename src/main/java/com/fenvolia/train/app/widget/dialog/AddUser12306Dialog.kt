/*
 * Shows a bottom popup listing TrainPassengerResponse items in a RecyclerView. Picking an item
 * hands it to the optional itemClickListener and then closes the popup. The close icon only
 * dismisses it.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.MaxHeightLayoutManager
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.mvp.ui.adapter.about12306.AddUserAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 12306乘车人列表弹窗
 */
class AddUser12306Dialog(
    context: Context,
    val list: ArrayList<TrainPassengerResponse>,
    var itemClickListener: ((TrainPassengerResponse)->Unit)? = null
) : BottomPopupView(context) {
    /**
     * Created empty and filled with list only in onCreate, once the views exist.
     */
    private val mAdapter = AddUserAdapter(arrayListOf())
    override fun getMaxHeight(): Int {
        // Caps the popup height at 0.8 times the value XPopupUtils.getScreenHeight returns for this context.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_dialog_cancel_order_cancel).setOnClickListener {
            dismiss()
        }
        val rv = findViewById<RecyclerView>(R.id.rv_dialog_list)
        // Gives the RecyclerView a MaxHeightLayoutManager with 300dp converted to pixels; this is
        // separate from the popup's own height cap.
        ArmsUtils.configRecyclerView(rv, MaxHeightLayoutManager(context, SizeUtils.dp2px(300f)))
        rv.adapter = mAdapter
        rv.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(1f), 0))
        mAdapter.setList(list)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TrainPassengerResponse
            itemClickListener?.invoke(item)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_user_12306
    }
}
