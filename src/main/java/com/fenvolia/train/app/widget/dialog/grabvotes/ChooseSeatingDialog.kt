/*
 * Lets the user tick seats in a bottom sheet and returns the ticked ones. Checked state lives in
 * each SeatBean's isChecked flag inside the caller's list, which ChooseSeatAdapter renders. Cancel
 * clears every flag before dismissing; confirm collects checked seats, passes them to
 * onConfirmClick and dismisses, or shows a toast and stays open when none is checked.
 */
package com.fenvolia.train.app.widget.dialog.grabvotes

import android.content.Context
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.utils.MaxHeightLayoutManager
import com.fenvolia.train.mvp.ui.adapter.grabvotes.ChooseSeatAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView

class ChooseSeatingDialog(context: Context, private val list: ArrayList<SeatBean>) :
    BottomPopupView(context) {

    var onConfirmClick: ((ArrayList<SeatBean>) -> Unit)? = null

    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.8).toInt()

    override fun getImplLayoutId() = R.layout.dialog_bottom_choose_seating

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_dialog_choose_seat)
        ArmsUtils.configRecyclerView(recyclerView, MaxHeightLayoutManager(context))
        recyclerView.run {
            adapter = ChooseSeatAdapter(list)
        }

        findViewById<ImageView>(R.id.iv_dialog_choose_seat_cancel).setOnClickListener {
            // The list is shared with the caller, so clearing here keeps a cancelled pick from
            // carrying over to the next use.
            list.forEach {
                it.isChecked = false
            }
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_choose_seat_sure).setOnClickListener {
            val selectList = arrayListOf<SeatBean>()
            list.forEach {
                if (it.isChecked) {
                    selectList.add(it)
                }
            }
            if (selectList.size > 0) {
                onConfirmClick?.invoke(selectList)
                dismiss()
                // Returning skips the toast below, which is reached only when nothing is checked.
                return@setOnClickListener
            }
            ToastUtils.showShort(context.getString(R.string.dialog_choose_one_seat))
        }
    }
}
