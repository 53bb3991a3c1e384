/*
 * Binds the rows of the info list at the top of the passenger edit screen; each row has an
 * optional tinted dot and a colored line of text.
 */
package com.fenvolia.train.passenger.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.tint
import com.fenvolia.train.commonservice.passenger.bean.PsDescBean
import com.fenvolia.train.passenger.R
import java.util.ArrayList

/**
 * @Description: 乘客编辑顶部说明adapter
 */
class PsDescAdapter(data: ArrayList<PsDescBean>) :
    BaseQuickAdapter<PsDescBean, BaseViewHolder>(R.layout.passenger_item_ps_info, data) {
    override fun convert(holder: BaseViewHolder, item: PsDescBean) {

        // Only an explicit false hides the dot, so a null isShowDot leaves it visible. A null dot
        // color, text or text color falls back to white, empty text or text_color.
        holder.setGone(R.id.iv_ps_info_dots, item.isShowDot == false)
        holder.getView<ImageView>(R.id.iv_ps_info_dots).tint(
            R.drawable.filled_circle,
            item.dotColor ?: R.color.white
        )

        holder.setText(R.id.tv_ps_info_text, item.infoText ?: "")
        holder.setTextColor(
            R.id.tv_ps_info_text,
            item.infoTextColor ?: R.color.text_color
        )

    }
}
