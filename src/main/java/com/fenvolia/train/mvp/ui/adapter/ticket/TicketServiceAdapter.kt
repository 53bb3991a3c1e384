/*
 * Lists selectable services, each row with a title, a price whose end icon marks whether it is
 * selected, and a nested ContentResAdapter list. Tapping a row toggles that service, clears
 * defaultSelect on every other entry in services and then redraws all rows. Taps on the nested
 * list are passed on to the row, so they select it too. The caller has to set services and keep it
 * in the same order as the adapter data, because its indices are compared with adapter positions.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.app.utils.setEndDrawableImageAndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils

class TicketServiceAdapter protected constructor() : BaseQuickAdapter<ServiceRes, BaseViewHolder>(0) {
    var services: List<ServiceRes>? = null
    var onServiceClick: ((ServiceRes) -> Unit)? = null



    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ServiceRes) {
        holder.setText(R.id.tv_title, item.serviceName ?: "")
        val serviceRv = holder.getView<RecyclerView>(R.id.service_recyclerview)
        val tvServicePrice = holder.getView<TextView>(R.id.tv_price)
        if (item.defaultSelect) {
            tvServicePrice.setEndDrawableImageAndText(
                R.drawable.home_cb_checked,
                item.priceShow ?: ""
            )
        } else {
            tvServicePrice.setEndDrawableImageAndText(
                R.drawable.home_cb_un_checked,
                item.priceShow ?: ""
            )
        }
        // Tapping the title reports the service through onServiceClick instead of toggling its
        // selection.
        holder.getView<TextView>(R.id.tv_title).setSafeOnClick {
            onServiceClick?.invoke(item)
        }
        holder.itemView.setOnClickListener {
            onItemSelected(holder.adapterPosition)
            // Example: tapping an unselected second row selects it and clears rows one and three;
            // tapping it again deselects it, which leaves no service selected.
            item.defaultSelect = !item.defaultSelect
            // Only the clicked service stays selected
            services?.forEachIndexed { index, serviceRes ->
                if (index != holder.adapterPosition) {
                    serviceRes.defaultSelect = false
                }
            }
            notifyDataSetChanged()
        }
        // The inner adapter is created only on a holder's first bind. Later binds hand it the
        // contentResList of the item now bound.
        if (serviceRv.adapter == null) {
            ArmsUtils.configRecyclerView(serviceRv, LinearLayoutManager(context))
            val contentResAdapter = ContentResAdapter(item.contentResList)
            serviceRv.adapter = contentResAdapter
        } else (serviceRv.adapter as ContentResAdapter).setNewInstance(item.contentResList)
        // The listener is set again on every bind so that it always refers to the holder now
        // bound.
        serviceRv.setOnTouchListener(ItemTouchListener(holder))
    }

    /**
     * Empty hook, called with the tapped position before the selection is toggled.
     */
    fun onItemSelected(index: Int){}

    private class ItemTouchListener(private val holder: BaseViewHolder) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Forward touches to the item view and consume them so the inner list does not handle them
            holder.itemView.onTouchEvent(event)
            v.performClick()
            return true
        }
    }
}
