/*
 * Cancel-order reason picker built on the XPopup bottom sheet. onCreate copies each non-null text
 * from the bean onto the title and buttons, shows or hides the message line, and loads the bean's
 * listData into the adapter. The item click listener keeps a single row's isSelect true and copies
 * that row's title into selectReason. The confirm button reads selectReason and passes it on.
 */
package com.fenvolia.train.good.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.CancelReasonBean
import com.fenvolia.train.commonres.bean.good.CancelReasonResponse
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.CancelReasonAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet that lists the reasons of [cancelReasonBean] for a single choice. The left button
 * and the close icon dismiss it; the right button hands the chosen reason to the bean's
 * doneClickListener and closes, but only once a reason is chosen.
 */
class CancelOrderReasonDialog(
    activity: Context,
    private val cancelReasonBean: CancelReasonBean
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.good_dialog_cancel_order_reason

    /**
     * The adapter is created with an empty list, and setList in onCreate fills it from the bean.
     */
    private val cancelReasonAdapter = CancelReasonAdapter(arrayListOf())

    /** Empty until a row is tapped. */
    private var selectReason = ""

    override fun onCreate() {
        super.onCreate()
        val left = findViewById<TextView>(R.id.btn_dialog_cancel_order_no_cancel)
        val right = findViewById<TextView>(R.id.btn_dialog_cancel_order_confirm_cancel)
        // Each text is applied only when it is set, so a null keeps the layout's default text.
        cancelReasonBean.leftText?.let { left.text = it }
        cancelReasonBean.rightText?.let { right.text = it }
        cancelReasonBean.titleText?.let { findViewById<TextView>(R.id.tv_dialog_cancel_order_title).text = it }
        findViewById<TextView>(R.id.tv_dialog_cancel_order_message).visibility =
            if (cancelReasonBean.isShowMessage) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_dialog_cancel_order_cancel).setOnClickListener { dismiss() }
        left.setOnClickListener { dismiss() }
        right.setOnClickListener {
            // An empty value covers both the case where no row has been tapped and a chosen reason
            // whose title is empty. In either case a short toast appears and the sheet stays open.
            if (TextUtils.isEmpty(selectReason)) {
                ToastUtils.showShort(R.string.good_qxz)
                return@setOnClickListener
            }
            // The callback runs before dismiss, so it receives the title while the sheet is still
            // showing.
            cancelReasonBean.doneClickListener.invoke(selectReason)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_dialog_cancel_order_list).apply {
            adapter = cancelReasonAdapter
            cancelReasonAdapter.setList(cancelReasonBean.listData)
            // Every row is rewritten on each tap. For example, tapping position 2 of 4 leaves
            // isSelect true only at index 2. notifyDataSetChanged then redraws all rows, so the
            // previously chosen row also updates.
            cancelReasonAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.data.forEachIndexed { index, item ->
                    (item as CancelReasonResponse).isSelect = index == position
                }
                selectReason = (adapter.data[position] as CancelReasonResponse).title
                adapter.notifyDataSetChanged()
            }
        }
    }
}
