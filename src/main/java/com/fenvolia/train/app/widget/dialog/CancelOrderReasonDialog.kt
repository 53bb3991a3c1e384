/*
 * Bottom sheet that lists cancellation reasons from list in a RecyclerView. Tapping a row makes it
 * the only selected item and records its title in selectSeason, which the confirm button later
 * hands to reasonItemClickListener. The close icon and the left button just dismiss, while confirm
 * will not close until a reason is chosen. Button labels, the optional title and the message
 * visibility come from constructor values in onCreate.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.train.mvp.ui.adapter.commodity.CancelReasonAdapter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

class CancelOrderReasonDialog(
    context: Context,
    val list: ArrayList<CancelReasonResponse>,
    private val leftButton: String,
    private val rightButton: String,
    private val isShowMessage: Boolean,
    private val title: String? = null,
    var reasonItemClickListener: ((String) -> Unit)? = null
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_cancel_order_reason

    private val cancelReasonAdapter = CancelReasonAdapter(arrayListOf())
    /**
     * Holds the chosen reason's title. Empty means nothing has been picked yet, which the confirm
     * handler rejects.
     */
    private var selectSeason = ""
    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_dialog_cancel_order_no_cancel).text = leftButton
        findViewById<Button>(R.id.btn_dialog_cancel_order_confirm_cancel).text = rightButton
        // A null title keeps whatever the layout defines.
        title?.let {
            findViewById<TextView>(R.id.tv_dialog_cancel_order_title).text = title
        }
        if(isShowMessage){
            findViewById<TextView>(R.id.tv_dialog_cancel_order_message).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_dialog_cancel_order_message).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_dialog_cancel_order_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_cancel_order_no_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_cancel_order_confirm_cancel).setOnClickListener {
            // Shows a toast and keeps the popup open. A reason whose title is empty also lands
            // here.
            if (TextUtils.isEmpty(selectSeason)) {
                ToastUtils.showShort(context.getString(R.string.dialog_please_choose_reason))
                return@setOnClickListener
            }
            reasonItemClickListener?.invoke(selectSeason)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_dialog_cancel_order_list).apply {
            adapter = cancelReasonAdapter
            cancelReasonAdapter.setList(list)
            cancelReasonAdapter.run {
                setOnItemClickListener { adapter, view, position ->
                    val season = adapter.data[position] as CancelReasonResponse
                    (0 until adapter.data.size).forEachIndexed { index, i ->
                        (adapter.data[index] as CancelReasonResponse).isSelect = index == position
                    }
                    selectSeason = season.title
                    // A full refresh redraws every row so the old selection's indicator
                    // disappears.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
