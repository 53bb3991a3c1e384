/*
 * Binds each luggage report card: date, name and state text, a three-column grid of photos, two
 * bottom buttons and an optional two-line info block. Every bind rebuilds the photo grid with a
 * fresh LuggageImageAdapter. It also attaches CardTouchListener, so touches on the grid reach the
 * card's own item view. Status codes 0 to 8 set the second button's text and visibility, the info
 * block and the state label's color. In every code the first button gets the same delete label.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class LuggageCardListAdapter(data: ArrayList<BaggageResponse>): BaseQuickAdapter<BaggageResponse, BaseViewHolder>(R.layout.item_luggage_card_list,data) {
    override fun convert(holder: BaseViewHolder, item: BaggageResponse) {
        holder.setText(R.id.tv_item_luggage_list_date, item.createDate)
        holder.setText(R.id.tv_item_luggage_list_name, item.lostName)
        holder.setText(R.id.tv_item_luggage_list_state, item.statusDesc)

        //图片列表
        val rvImage = holder.getView<RecyclerView>(R.id.rv_item_luggage_list_image)
        // Without this listener, the nested grid would take the touches and taps on the photos
        // would not reach the card.
        rvImage.setOnTouchListener(CardTouchListener(holder))
        // The grid manager is handed to ArmsUtils along with the list. This step and the new
        // adapter below run on every bind, replacing whatever a recycled card held.
        ArmsUtils.configRecyclerView(rvImage,GridLayoutManager(holder.itemView.context,3))
        val photosDatas = ArrayList<String>()
        val photosAdapter = LuggageImageAdapter(photosDatas)
        rvImage.adapter = photosAdapter
        // The adapter starts empty, and setList then replaces its data with this card's photos.
        photosAdapter.setList(item.photos)

        // status is converted to Int. Codes outside 0 to 8 hit the empty else and leave the
        // previous card's buttons, block and colors.
        when (item.status.toInt()) {
            0 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, false)
                // Status 0 offers reporting the luggage as lost, while status 1 offers cancelling
                // that report.
                holder.setText(R.id.btn_item_luggage_list_cancel, "行李挂失")

                holder.setGone(R.id.ll_item_luggage_list_info,true)
                holder.setGone(R.id.tv_item_luggage_list_state,false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#3C3C3C"))

            }
            1 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, false)
                holder.setText(R.id.btn_item_luggage_list_cancel, "取消挂失")

                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情
                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#F9713A"))
            }
            2 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")
                // Every branch that hides the second button also clears its text.
                holder.setGone(R.id.btn_item_luggage_list_cancel, true)
                holder.setText(R.id.btn_item_luggage_list_cancel, "")
                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情

                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#47BB99"))
            }
            3 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, false)
                // Status 3 asks for a logistics address, while 6 and 7 offer viewing logistics
                // information instead.
                holder.setText(R.id.btn_item_luggage_list_cancel, "填写物流地址")
                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情

                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#47BB99"))
            }
            4 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, true)

                // Only status 4 shows the info block, with its message split over the top and
                // bottom lines, and hides the state label.
                holder.setGone(R.id.ll_item_luggage_list_info, false)    //详情
                holder.setGone(R.id.tv_item_luggage_list_info_bottom, false)
                holder.setText(R.id.tv_item_luggage_list_info_top, "暂无人拾到您的行李,如车站工作")
                holder.setText(R.id.tv_item_luggage_list_info_bottom, "人员拾到平台会第一时间联系您")

                holder.setText(R.id.btn_item_luggage_list_cancel, "")

                holder.setGone(R.id.tv_item_luggage_list_state, true)
            }
            5 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, true)
                holder.setText(R.id.btn_item_luggage_list_cancel, "")

                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情
                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#F9713A"))
            }
            6 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, false)
                holder.setText(R.id.btn_item_luggage_list_cancel, "查看物流信息")

                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情
                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#F9713A"))
            }
            7 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")   //底部按钮列表
                holder.setGone(R.id.btn_item_luggage_list_cancel, false)
                holder.setText(R.id.btn_item_luggage_list_cancel, "查看物流信息")

                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情
                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#F9713A"))
            }
            8 -> {
                holder.setText(R.id.btn_item_luggage_list_delete, "删除")
                holder.setGone(R.id.btn_item_luggage_list_cancel, true)

                holder.setGone(R.id.ll_item_luggage_list_info, true)    //详情
                // Status 8 hides the block and its bottom line, writes an expiry notice into the
                // top line and gives the state text its own color.
                holder.setGone(R.id.tv_item_luggage_list_info_bottom, true)
                holder.setText(R.id.tv_item_luggage_list_info_top, "失物信息已失效！")
                holder.setText(R.id.btn_item_luggage_list_cancel, "")

                holder.setGone(R.id.tv_item_luggage_list_state, false)
                holder.setTextColor(R.id.tv_item_luggage_list_state, Color.parseColor("#C5C5C5"))
            }

            else -> {}
        }

    }

    // Forwards touches on the image list to the item view so the whole card reacts
    private class CardTouchListener constructor(val holder: BaseViewHolder) : View.OnTouchListener {

        /**
         * The grid's performClick is called for every event it receives, and then the event goes
         * to the item view. Returning the item view's result means that when the card handles the
         * event, the grid's own touch handling is skipped.
         */
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            view?.performClick()
            return holder.itemView.onTouchEvent(motionEvent)
        }
    }

}
