/*
 * Binds one editable guest-name row per Customer, titled by its 1-based position. Each edit is
 * written straight back into that Customer's name, so the list passed in holds what the user
 * typed. Each EditText keeps its current watcher as a tag, which lets a recycled row detach the
 * previous item's watcher before it is rebound.
 */
package com.fenvolia.train.hotel.adapter

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.hotel.request.Customer
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.widget.HotelCheckInNameExplainPop
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelRoomListAdapter(list: ArrayList<Customer>) : BaseQuickAdapter<Customer, BaseViewHolder>(R.layout.hotel_item_room_list,list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Customer) {
        //标题
        val mTvRoom = holder.itemView.findViewById<TextView>(R.id.hotel_tv_item_room)
        //提示icon
        val lableIcon = holder.itemView.findViewById<ImageView>(R.id.hotel_img_item_room_icon)
        //输入框
        val mTvName = holder.itemView.findViewById<AppCompatEditText>(R.id.hotel_et_room_name)
        // For example, the first row gets position 1, which is the only row where the explanation
        // icon shows.
        val position = holder.absoluteAdapterPosition +1
        mTvRoom.text = "房间${position}"
        lableIcon.visibleOrGone(position == 1)
        // The watcher of the room bound before is removed first, so it keeps its own name.
        (mTvName.getTag(R.id.hotel_et_room_name) as? TextWatcher)?.let {
            mTvName.removeTextChangedListener(it)
        }
        // The name is set while no watcher is attached, so loading it does not write back into any
        // item.
        mTvName.text(item.name)
        val watcher = mTvName.doAfterTextChanged {
            item.name = it.toString()
        }
        mTvName.setTag(R.id.hotel_et_room_name, watcher)
        // Tapping the icon opens the check-in name explanation popup.
        lableIcon.onClick {
            HotelCheckInNameExplainPop(context).showPopupView(context = context).toggle()
        }

    }

}
