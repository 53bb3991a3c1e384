/*
 * Fills each banner page with one order: the train number, departure time, shortened station pair,
 * a status line, a status icon and a click target. Status 2 orders get a live countdown to their
 * pay deadline, and when it ends the view model reloads the order data. Running timers live in a
 * map keyed by holder. Each bind first cancels the holder's old timer, so a reused page never has
 * two countdowns writing to it.
 */
package com.fenvolia.train.order.adapter

import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.order.R
import com.fenvolia.train.order.app.bean.response.TrainTicketResponse
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.order.viewmodel.OrderPageViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class OrderBannerAdapter(private val orderPageFragment: OrderPageFragment, private val baseViewModel: OrderPageViewModel, dates: ArrayList<TrainTicketResponse>) : BannerAdapter<TrainTicketResponse,OrderBannerHolder>(dates){
    // Each holder's running countdown, cancelled when the holder is bound again.
    private val timers = HashMap<OrderBannerHolder, CountDownTimer>()

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): OrderBannerHolder = OrderBannerHolder(BannerUtils.getView(parent!!,R.layout.order_banner_item))

    override fun onBindView(holder: OrderBannerHolder?, data: TrainTicketResponse?, position: Int, size: Int) {
        // This must run before a new timer starts, or the previous order's countdown would keep
        // overwriting this page's text.
        holder?.let { timers.remove(it)?.cancel() }
        holder?.trainNoView.text(data?.trainNo)
        holder?.timeView.text(data?.departureTime)
        holder?.stationView.text("${data?.departureStation.lastIndexContains()}-${data?.arrivalStation.lastIndexContains()}")
        val payDeadlineMillis = data?.payDeadlineMillis ?: 0L
        // Whole seconds left until the pay deadline. For example, a deadline 90,500 ms ahead gives
        // 90. A missing deadline counts as 0, so the result goes negative.
        val time = (payDeadlineMillis - TimeUtils.getNowMills())/1000
        // A missing status counts as 1, which takes the plain-text branch.
        when(data?.orderStatus?.toInt() ?: 1) {
            2 -> {
                if (time > 0L) {
                    val timer = countDownTimer(time, 1) {
                        if (it != 0L)
                            // showInfo is the format pattern, and the remaining time with a
                            // trailing space fills its placeholder.
                            holder?.desView.text(String.format(data?.showInfo ?: "", "${it.toString().secondsToFormat()} "))
                        else {
                            holder?.desView.text(String.format(data?.showInfo ?: "", "00秒 "))
                            // When the countdown expires, the order data is reloaded so the page
                            // picks up the order's new state.
                            baseViewModel.loadOrderData()
                        }
                    }
                    if (holder != null) timers[holder] = timer
                } else {
                    // The deadline has already passed, so zero is shown without starting a timer.
                    holder?.desView.text(String.format(data?.showInfo ?: "", "00秒 "))
                }
            }

            else -> {
                holder?.desView.text(data?.showInfo)
            }
        }
        // Failures in this block, such as a null holder or a detached fragment, are swallowed so
        // that binding still reaches the click handler.
        runCatching {
            val defaultIcon = when(data?.orderStatus?.toInt() ?: 1) {
                1,2 -> R.drawable.order_wait_pay_icon
                3 -> R.drawable.order_robing_icon
                else -> R.drawable.order_rob_success_icon
            }
            Glide.with(orderPageFragment.requireContext())
                .load(data?.icon.checkUrl("https://img.example"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(defaultIcon)
                .optionalFitCenter()
                .into(holder?.statueImage!!)
        }
        holder?.bannerLayout?.onClick {
            // A click does nothing for order types other than 0 and 1.
            when(data?.orderType) {
                0 -> "/ticket/TicketOrderDetailActivity".navigation(orderPageFragment.requireActivity(),bundleOf(
                    "ticket_key_seat_response" to SeatResponse(data.orderId)))
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("rob_information_detail_bundle",data.scrambleId)
                    "/rob/RobInformationActivity".navigation(orderPageFragment.requireActivity(),bundle)
                }
            }
        }
    }
}
