/*
 * Binds the room header rows (view type 0) of a node list: image, name, room count text, member
 * and cashback labels, a struck-through base price beside the starting price, the gift label and a
 * features line. The cbOpen view's selected state follows the node's expansion flag. Taps on the
 * image, title, features line or pay view each send a tracking event. Taps on the first three also
 * post a type-1 BaseGlRoom to the view model's selectedRoom for observers to act on.
 */
package com.fenvolia.train.hotel.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showNoZeroString4Null
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.viewmodel.HotelInfoViewModel
import com.google.android.material.imageview.ShapeableImageView
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class GlRoomAdapter(val hotelInfoViewModel: HotelInfoViewModel): BaseNodeProvider() {

    /**
     * Differs from GlRoomPlanAdapter's type 1, so the room and rate plan providers register under
     * separate view types.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.hotel_item_room

    override fun convert(helper: BaseViewHolder, items: BaseNode) {
        // The cast throws ClassCastException if a node that is not a GlRoom is bound with this
        // provider.
        val item = items as GlRoom
        val imageView: ImageView = helper.getView(R.id.ivRoomImg) as ImageView
        loadImage(imageView, item.imageUrl.orEmpty(), 8)
        helper.setText(R.id.tvRoomTitle, item.name)
        helper.setText(R.id.roomCountDesc, item.roomCountDesc)
        helper.getView<TextView>(R.id.cbOpen).isSelected = item.isExpanded
        helper.getView<View>(R.id.ll_svip).visibleOrGone(!TextUtils.isEmpty(item.marketingLabel?.memberDiscountLabel))
        helper.getView<TextView>(R.id.tv_svip).text(item.marketingLabel?.memberDiscountLabel)
        helper.getView<View>(R.id.tvRoomCashBack)
            .visibleOrGone(!TextUtils.isEmpty(item.marketingLabel?.cashBackLabel))
        helper.setText(R.id.tvRoomCashBack, item.marketingLabel?.cashBackLabel ?: "返现金")

        // With no base price this is empty, so only the current price shows. Each SpanUtils setter
        // styles the segment appended just before it: the struck base price in grey at 12sp, then
        // " ¥ " at 14sp, the room price bold at 22sp and " 起" at 12sp, all in text_fail.
        val defStr = if (item.roomBasePrice == null) "" else "¥"+item.roomBasePrice.showNoZeroString4Null()
        SpanUtils.with(helper.getView(R.id.tvPrice)).append(defStr)
            .setStrikethrough().setForegroundColor(getColor(R.color.FF868F95)).setFontSize(12,true)
            .append(" ¥ ").setFontSize(14,true).setForegroundColor(getColor(R.color.text_fail)).append(item.roomPrice.showNoZeroString4Null())
            .setBold().setFontSize(22,true).setForegroundColor(getColor(R.color.text_fail)).append(" 起")
            .setFontSize(12,true).setForegroundColor(getColor(R.color.text_fail)).create()

        // Both branches set visibility because view holders are recycled and may still carry a
        // previous row's state.
        if (item.giftLabel.isNotEmpty()) {
            helper.setText(R.id.tvFree, item.giftLabel)
            helper.setVisible(R.id.tvFree, true)
        } else {
            helper.setGone(R.id.tvFree, true)
        }
        // Null parts become empty and trim removes only outer spaces, so area null, window "有窗",
        // bed "大床" gives "有窗   大床".
        helper.setText(R.id.tvKind, "${item.area ?: ""}   ${item.windosType ?: ""}   ${item.bedType ?: ""}".trim())

        // One handler is shared by all four views and tells them apart by view id.
        setOnclickNoRepeat(
            helper.itemView.findViewById<ShapeableImageView>(R.id.ivRoomImg),
            helper.itemView.findViewById<TextView>(R.id.tvRoomTitle),
            helper.itemView.findViewById<TextView>(R.id.tvKind),
            helper.itemView.findViewById(R.id.onlinePay)
        ){
            // An image tap is reported as 1 with "图片". Every other view, including onlinePay, is
            // reported as 2 with "标题".
            ScDataAPIUtil.hotelDetailSensorsData(
                if(it.id == R.id.ivRoomImg) 1 else 2,
                if(it.id == R.id.ivRoomImg) "图片" else "标题")
            // onlinePay is left out here, so a pay tap only sends the tracking event. The position
            // is read when the tap happens, not when the row was bound.
            if(it.id == R.id.ivRoomImg || it.id == R.id.tvRoomTitle || it.id == R.id.tvKind){
                hotelInfoViewModel.selectedRoom.value = BaseGlRoom(1, item, position = helper.absoluteAdapterPosition)
            }
        }
    }
}
