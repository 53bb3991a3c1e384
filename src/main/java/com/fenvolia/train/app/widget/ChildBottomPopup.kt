/*
 * A bottom sheet that lets the user pick one passenger from a three-column grid and returns a copy
 * of that passenger marked as a child ticket. setData loads the list and clears any selection.
 * ChildAdapter tracks the single chosen row in lastClickPosition and redraws every row on each
 * tap. On confirm, the popup reads that position, deep-copies the item through a Gson round trip,
 * changes the copy's passenger type and local flag, hands it to the registered OnItemClickListener
 * and then dismisses.
 */
package com.fenvolia.train.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main.bottom_popup_child.view.*

class ChildBottomPopup(context: Context) : BottomPopupView(context) {
    private val TAG = "ChildBottomPopup"

    // ChildAdapter uses this same list as its data, so a setData call made before onCreate still
    // shows those passengers once the adapter is built in onCreate.
    var trainPassengerList: ArrayList<TrainPassengerResponse> = ArrayList()

    private var mOnItemClickListener: OnItemClickListener? = null
    private var childAdapter: ChildAdapter? = null
    override fun getImplLayoutId(): Int = R.layout.bottom_popup_child

    // For example, a screen 2340 pixels high caps the sheet at 1404 pixels.
    override fun getMaxHeight(): Int {
        // Height is capped at 0.6 times XPopupUtils.getScreenHeight(context), truncated to Int.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        iv_close.setOnClickListener {
            this.dismiss()
        }
        // When no listener is registered, confirm does nothing at all.
        btn_confirm.clicks()
                .subscribe {
                    if (mOnItemClickListener != null) {
                        val intValue = childAdapter?.lastClickPosition!!
                        // A value of -1 means no row is selected, and a toast asks for a selection
                        // instead of closing the sheet.
                        if (intValue != -1) {
                            val response = childAdapter?.getItem(intValue)!!
                            // Serialising the item and parsing it back gives a separate object, so
                            // the type and flag changes below do not alter the item shown in the
                            // list.
                            val json = ArmsUtils.obtainAppComponentFromContext(context).gson().toJson(response)
                            val copyChildTicketResponse = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(json, TrainPassengerResponse::class.java)
                            // The copy takes the type value of PassengerType.CHIDE and has isLocal
                            // set to true.
                            copyChildTicketResponse.passengerType = PassengerType.CHIDE.type
                            copyChildTicketResponse.isLocal = true
                            mOnItemClickListener!!.onItemClick(copyChildTicketResponse)
                            this.dismiss()
                        } else {
                            ToastUtils.showShort(context.getString(R.string.r_pleast__select_adult_certificate))
                        }
                    }
                }
        val layoutManager = GridLayoutManager(context, 3)
        ArmsUtils.configRecyclerView(rv_Passenger, layoutManager)
        childAdapter = ChildAdapter(trainPassengerList)
        rv_Passenger.adapter = childAdapter
    }

    fun setData(trainPassengerList: ArrayList<TrainPassengerResponse>) {
        this.trainPassengerList.clear()
        this.trainPassengerList.addAll(trainPassengerList)
        // The selection is reset to none first so that an old position cannot point into the new
        // list.
        childAdapter?.singleChoose(-1)
        childAdapter?.setList(this.trainPassengerList)
        childAdapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: TrainPassengerResponse)
    }

    class ChildAdapter(list: ArrayList<TrainPassengerResponse>) : BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_child_paaenger, list) {
        /**
         * Holds the adapter position of the chosen row, or -1 when nothing is chosen.
         */
        var lastClickPosition = -1

        fun singleChoose(lastClickPosition: Int) {
            this.lastClickPosition = lastClickPosition
            // A full refresh rebinds every row, so the row chosen before loses its highlight.
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
            val tvPassengerName = holder.getView<TextView>(R.id.tv_child_passenger_Name)
            val tvPassengerNum = holder.getView<TextView>(R.id.tvPassengerNum)
            val layout = holder.getView<LinearLayout>(R.id.layout)
            tvPassengerName.text = item.passengerName
            //取证件的后3位
            val passportNum = "${item.passengerPassportNum}"
            // Takes the last three characters, so "E12345678" gives "678".
            val passportNum2 = passportNum.substring(passportNum.length - 3, passportNum.length)
            tvPassengerNum.text = "尾号: $passportNum2"

            // The selected row gets the pressed text color and the selected background. Every
            // other row is set back to the unselected style, which is needed because row views are
            // recycled.
            if (holder.adapterPosition == lastClickPosition) {
                tvPassengerName.setTextColor(ArmsUtils.getColor(context, R.color.color_text_press))
                tvPassengerNum.setTextColor(ArmsUtils.getColor(context, R.color.color_text_press))
                layout.background = ArmsUtils.getDrawablebyResource(context, R.drawable.item_child_selected)
            } else {
                tvPassengerName.setTextColor(ArmsUtils.getColor(context, R.color.child_text_un_selected))
                tvPassengerNum.setTextColor(ArmsUtils.getColor(context, R.color.child_text_un_selected))
                layout.background = ArmsUtils.getDrawablebyResource(context, R.drawable.item_child_un_selected)
            }

            holder.itemView.setOnClickListener {
                // The position is read at click time rather than bind time, so it stays correct
                // after items shift.
                singleChoose(holder.adapterPosition)
            }
        }
    }
}
