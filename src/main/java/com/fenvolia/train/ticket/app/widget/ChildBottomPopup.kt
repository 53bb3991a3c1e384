/*
 * Shows a bottom sheet in which the user picks one passenger from ChildBottomBean, laid out in a
 * three-column grid, to add as a child passenger. ChildAdapter holds the single selected position.
 * Tapping a cell stores that position and redraws every row, so only that cell is highlighted. The
 * confirm button reads the position back from the adapter, makes a JSON copy of that passenger and
 * marks the copy as a local, unselected child. It then passes the copy to itemClickListener and
 * dismisses the sheet. If nothing is selected, it shows a toast instead.
 */
package com.fenvolia.train.ticket.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ChildBottomPopup(
    context: Context,
    private val childBottomBean: ChildBottomBean
) : BottomPopupView(context) {

    /**
     * The adapter is built directly over the bean's trainPassengerList rather than a new list.
     */
    private val childAdapter: ChildAdapter by lazy {
        ChildAdapter(childBottomBean.trainPassengerList)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).onClick {
            dismiss()
        }
        findViewById<Button>(R.id.btn_confirm).onClick {
            // -1 is the initial value of lastClickPosition and means no cell has been tapped yet.
            if(childAdapter.lastClickPosition!=-1){
                // 通过 JSON 复制一份所选乘客，避免改动列表中的原对象
                val item = GsonUtils.fromJson(GsonUtils.toJson(childAdapter.getItem(childAdapter.lastClickPosition )),TrainPassengerResponse::class.java)
                item.passengerType = PassengerType.CHIDE.type
                item.isLocal = true
                // isSelected is cleared on the copy only, so the receiver gets an unselected
                // passenger whatever state the source row had.
                item.isSelected = false
                childBottomBean.itemClickListener?.invoke(item)
                dismiss()
            } else {
                ToastUtils.showShort(context.getString(R.string.r_pleast__select_adult_certificate))
            }
        }
        // A span count of 3 puts three cells in each row; for example, seven passengers fill rows
        // of 3, 3 and 1.
        findViewById<RecyclerView>(R.id.rv_Passenger).init(GridLayoutManager(context, 3),childAdapter)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bottom_popup_child
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 60% of XPopupUtils.getScreenHeight(context).
        return  (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }
    class ChildAdapter(list: ArrayList<TrainPassengerResponse>):
        BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_child_paaenger,list) {
        /**
         * This is the adapter position of the highlighted cell, or -1 when there is none. The
         * confirm button in the popup reads it.
         */
        var lastClickPosition = -1

        /**
         * The parameter shadows the field, which is why the assignment uses this@ChildAdapter.
         * notifyDataSetChanged rebinds every row, so the previously highlighted cell is redrawn as
         * unselected.
         */
        private fun singleChoose(lastClickPosition: Int) {
            this@ChildAdapter.lastClickPosition = lastClickPosition
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
            val tvName: TextView = holder.getView(R.id.tv_child_passenger_Name)
            val tvPassengerNum: TextView = holder.getView(R.id.tvPassengerNum)
            val layout: LinearLayout = holder.getView(R.id.layout)
            tvName.text = item.passengerName
            val passportNo = item.passengerPassportNum.toString()
            // Shows only the last three characters of the document number; for example, a number
            // ending in "1234" is shown as "尾号: 234".
            tvPassengerNum.text = "尾号: "+passportNo.substring(passportNo.length - 3,passportNo.length)
            // Each bind compares the row's current position with the stored selection to pick the
            // pressed or unselected colours and background.
            if (holder.adapterPosition == lastClickPosition) {
                tvName.setTextColor(getColor(R.color.color_text_press))
                tvPassengerNum.setTextColor(getColor(R.color.color_text_press))
                layout.background = getDrawable(R.drawable.ticket_item_child_selected)
            } else{
                tvName.setTextColor(getColor(R.color.child_text_un_selected))
                tvPassengerNum.setTextColor(getColor(R.color.child_text_un_selected))
                layout.background = getDrawable(R.drawable.ticket_item_child_un_selected)

            }
            // holder.adapterPosition is read when the click happens, so the stored selection
            // matches the row's position at that moment.
            holder.itemView.onClick {
                singleChoose(holder.adapterPosition)
            }
        }
    }
}
