/*
 * Binds the header item of an order list: it wires five text views to routed screens and sets up
 * an auto-looping banner from the item's list. Every click navigates using the fragment's
 * activity, and the ordering entry opens a web page whose path is passed under "web_url". The
 * banner is hidden when the list is null or empty. Otherwise it is shown, given an adapter over
 * the list, and gets page indicators only for more than one item. convert runs on each bind, so
 * listeners and the adapter are set again every time.
 */
package com.fenvolia.train.order.adapter

import com.fenvolia.train.order.app.bean.response.TrainTicketResponse
import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.order.R
import com.fenvolia.train.order.app.bean.ItemHeadBean
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.order.viewmodel.OrderPageViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The fragment supplies the activity for navigation and acts as the banner's lifecycle owner. The
 * view model is only passed on to the banner adapter.
 */
class HeadItemBinder(private val orderPageFragment: OrderPageFragment, private val baseViewModel: OrderPageViewModel) : QuickItemBinder<ItemHeadBean>() {
    override fun getLayoutId(): Int = R.layout.order_item_head

    override fun convert(holder: BaseViewHolder, data: ItemHeadBean) {
        val ticketOrder = holder.itemView.findViewById<TextView>(R.id.order_tv_ticket)
        val rob = holder.itemView.findViewById<TextView>(R.id.order_tv_rob)
        val ordering = holder.itemView.findViewById<TextView>(R.id.order_tv_ordering)
        val good = holder.itemView.findViewById<TextView>(R.id.order_tv_good)
        val banner = holder.itemView.findViewById<Banner<TrainTicketResponse, OrderBannerAdapter>>(R.id.order_banner)
        val hotel = holder.itemView.findViewById<TextView>(R.id.order_tv_hotel)
        // requireActivity is evaluated at click time and throws if the fragment is no longer
        // attached then.
        ticketOrder.onClick {
            "/ticket_order/TicketOrderActivity".navigation(orderPageFragment.requireActivity())
        }
        rob.onClick {
            "/rob/RobTicketActivity".navigation(orderPageFragment.requireActivity())
        }
        ordering.onClick {
            "/web/WebViewActivity".navigation(orderPageFragment.requireActivity(), bundleOf(
                "web_url" to "/gf-h5-order/#/mine/order"
            ))
        }
        good.onClick {
            "/good/GoodActivity".navigation(orderPageFragment.requireActivity())
        }
        hotel.onClick {
            "/hotel/HotelOrderListActivity".navigation(orderPageFragment.requireActivity())
        }

        // isNullOrEmpty covers both a null list and an empty one, so the adapter below never
        // receives either.
        if (data.list.isNullOrEmpty()) {
            banner.gone()
        } else {
            banner.apply {
                visible()
                // The banner advances every 3000 ms while auto-looping.
                setLoopTime(3000)
                isAutoLoop(true)
                // Ties the banner's looping to the fragment's lifecycle, so it stops and resumes
                // with it.
                addBannerLifecycleObserver(orderPageFragment)
                setAdapter(OrderBannerAdapter(orderPageFragment, baseViewModel, data.list))
                // A single-item banner gets no dots.
                if (data.list.size > 1) {
                    setIndicator(CircleIndicator(context))
                    setIndicatorNormalColor(Color.parseColor("#EBEEF5"))
                    setIndicatorSelectedColor(Color.parseColor("#007AFF"))
                    // Dots are 6 dp square with 6 dp gaps; for example, at a density of 3,
                    // dp2px(6f) gives 18 px.
                    setIndicatorWidth(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f))
                    setIndicatorHeight(SizeUtils.dp2px(6f))
                    setIndicatorSpace(SizeUtils.dp2px(6f))
                    // Syncs the indicator to the shown page. getRealPosition maps the
                    // loop-adjusted adapter position to a list index; with infinite looping, the
                    // first real item sits at position 1, so position 1 maps to index 0.
                    indicator?.onPageSelected(BannerUtils.getRealPosition(isInfiniteLoop, currentItem, realCount))
                }
                // Starts auto-looping only after the adapter and indicator are in place.
                start()
            }

        }
    }
}
