/*
 * Binds the home page's ticket search card: departure and arrival city labels, a travel date,
 * student and high-speed options, and a search button. A toggle counter held on the binder records
 * whether the two city labels have been swapped by a MotionLayout transition. An odd count means
 * labels in their normal places and an even count means swapped. City picking, the
 * end-of-transition save to mmkv and the search request all consult that parity. The date picker
 * and the coupon hint get their data through ITicketService callbacks and write results back into
 * the card's views and its ItemTicketBean.
 */
package com.fenvolia.train.home.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import app.ticket.TicketDateUtil
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.androidanimations.library.YoYo
import com.fenvolia.train.commonres.bean.BottomSheetViewEnum
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.ext.config
import com.fenvolia.train.commonres.ext.getStationCity
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.MotionListener
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.dialog.date.SingleDateSelectBottomSheetView
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.home.app.utils.PivotRotateAnimator
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * Holds one counter and one date sheet per binder instance, so every item this binder binds shares
 * the swap state and the sheet.
 */
class ItemTicketBinder(
        private val viewModel: HomePageViewModel,
        private val iHomeService: IHomeService,
        private val fragment: Fragment,
        private val iTicketService: ITicketService?
    ) : QuickItemBinder<ItemTicketBean>() {
        //箭头方向切换 计数器
        private var switchCount = 1

        /**
         * Built lazily because it needs the binder's context, then reused for every date pick;
         * each pick re-runs config on this same instance.
         */
        private val dateSelectSheetLazy: Lazy<SingleDateSelectBottomSheetView> = lazy { SingleDateSelectBottomSheetView(context) }
        private val dateSelectSheet: SingleDateSelectBottomSheetView by dateSelectSheetLazy

        /**
         * Looks up every view on each bind and attaches fresh listeners, so listeners from an
         * earlier bind of the same holder are replaced, not stacked, wherever setters are used.
         */
        override fun convert(holder: BaseViewHolder, data: ItemTicketBean) {
            val view = holder.itemView
            val changeIconView = view.findViewById<LottieAnimationView>(R.id.iv_change)
            val startCityView = view.findViewById<TextView>(R.id.tv_create_task_start_train)
            val endCityView = view.findViewById<TextView>(R.id.tv_create_task_end_train)
            val startTime = view.findViewById<TextView>(R.id.tv_start_time)
            val startTimeDesc = view.findViewById<TextView>(R.id.tv_start_date_desc)
            val goTicket = view.findViewById<ImageView>(R.id.btn_to_ticket)
            val motion = view.findViewById<MotionLayout>(R.id.motion_create_task_train)
            bindCitySwapListener(
                    motionLayout = motion,
                    startCityView = startCityView,
                    endCityView = endCityView,
                    bean = data,
                    goTicket = goTicket)

            // Each tap flips the parity: from 1 a tap makes 2 (even) and plays the transition to
            // the swapped end state, and the next tap makes 3 (odd) and goes back to start.
            changeIconView.onClick {
                changeIconView.playAnimation()
                ++switchCount
                if (switchCount % 2 == 0) {
                    motion?.transitionToEnd()
                } else {
                    motion?.transitionToStart()
                }
            }
            // Fills labels from TicketDateUtil only while the counter is still at its initial 1,
            // so after any swap a rebind leaves the labels as the user arranged them.
            if (switchCount == 1) {
                startCityView.text(TicketDateUtil.getStationShowNameDefault())
                endCityView.text(TicketDateUtil.getStationShowName())
                startTime.text(TicketDateUtil.getTicketMonthDay())
                startTimeDesc.text(TicketDateUtil.getTicketDayText())
            }

            val appLayoutModule = data.appLayoutModule
            // When the module is null nothing here runs, and the header views keep whatever state
            // the layout or a previous bind left.
            if (appLayoutModule != null) {
                if (appLayoutModule.titleVisibleFlag) {
                    Glide.with(context)
                            .load("https://img.example${appLayoutModule.icon}")
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .placeholder(R.drawable.home_icon_home_rob_ticket)
                            .into(view.findViewById(R.id.iv_rob_ticket))

                    Glide.with(context)
                            .load("https://img.example${appLayoutModule.subIcon}")
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .placeholder(R.drawable.home_icon_home_hot)
                            .into(view.findViewById(R.id.iv_hot))
                    // Falls back to the built-in string resource when the configured title is
                    // empty, otherwise shows the configured title.
                    view.findViewById<TextView>(R.id.tv_ticket_title_home).text = if (TextUtils.isEmpty(appLayoutModule.title.toStrings())) {
                        StringUtils.getString(R.string.home_wuyouchuxing)
                    } else  appLayoutModule.title
                } else {
                    // With the title flag off, the icons, divider and title are all hidden instead
                    // of being filled.
                    view.findViewById<ImageView>(R.id.iv_rob_ticket).gone()
                    view.findViewById<TextView>(R.id.device_line4).gone()
                    view.findViewById<ImageView>(R.id.iv_hot).gone()
                    view.findViewById<TextView>(R.id.tv_ticket_title_home).gone()
                }
            }

            view.findViewById<TextView>(R.id.tv_create_task_start_train_1).onClick {
                // The departure slot writes to endCityView when the count is even, because the
                // swap has then moved endCityView into the departure position.
                iHomeService.showCityPickerView(context, viewModel, RxPermissions(fragment)) { city ->
                    if (switchCount % 2 == 0) {
                        endCityView.text(city.showName)
                    } else {
                        startCityView.text(city.showName)
                    }
                }
            }
            view.findViewById<TextView>(R.id.tv_create_task_end_train_1).onClick {
                // Mirrors the departure picker with the two extra flags, writing to startCityView
                // when the count is even.
                iHomeService.showCityPickerView(context, viewModel, RxPermissions(fragment), true, false) { city ->
                    if (switchCount % 2 == 0) {
                        startCityView.text(city.showName)
                    } else {
                        endCityView.text(city.showName)
                    }
                }
            }

            val startTimeLayout = view.findViewById<LinearLayout>(R.id.ll_start_time)
            startTimeLayout.onClick {
                // When the response or either span field is null, 30 days is used, so the sheet
                // always gets a usable range.
                iTicketService?.dateInterval(viewModel, context, BottomSheetViewEnum.BUY_TICKET.key, showLoading = false) { response ->
                    val numOfPreSaleDaysSpan = response?.numOfPreSaleDaysSpan ?: 30
                    val numOfAppointmentDaysSpan = response?.numOfAppointmentDaysSpan ?: 30
                    // The constructor receives the appointment span first and the pre-sale span
                    // second.
                    val dateIntervalResponse = DateIntervalResponse(numOfAppointmentDaysSpan, numOfPreSaleDaysSpan, response?.title)
                    // The sheet opens on the date currently stored in data.ticketDate. A chosen
                    // date updates both labels and writes the day text and the yyyy-MM-dd value
                    // back into the bean, which the search button reads later.
                    dateSelectSheet.config(dateIntervalResponse, TimeUtils.string2Date(data.ticketDate, YYYY_MM_DD)) { date ->
                        startTime.text(TimeUtils.date2String(date, MM_DD))
                        startTimeDesc.text(DateUtil.getDayString(date))
                        data.dateDesc = startTimeDesc.text.toString().trim()
                        data.ticketDate = TimeUtils.date2String(date, YYYY_MM_DD)
                    }
                    // Guards against showing the shared sheet twice if the callback fires while it
                    // is already open.
                    if (!dateSelectSheet.isShowing) {
                        dateSelectSheet.show()
                    }
                }
            }
            val tvItemHomeTicket = view.findViewById<TextView>(R.id.tv_item_home_ticket)
            // The callback receives a possibly null result, and the hint view is shown only when
            // homeHint has text; otherwise it is gone.
            iTicketService?.onQueryUserCouponReminder(viewModel) {
                fun playAnimation(view: TextView) {
                    val interpolator: Interpolator = CycleInterpolator(0.55f)
                    // Runs once and repeats once over 1000 ms, pivoting from the far corner; the
                    // second interpolate call replaces the first, so the cycle interpolator is the
                    // one that ends up set.
                    YoYo.with(PivotRotateAnimator())
                            .duration(1000)
                            .repeat(1)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(AccelerateDecelerateInterpolator())
                            .interpolate(interpolator)
                            .playOn(view)
                }
                if (it?.homeHint.isNotEmpty()) {
                    tvItemHomeTicket.text(it?.homeHint)
                    // Posting defers the animation until the view has been laid out with its new
                    // text.
                    tvItemHomeTicket.post {
                        //执行动画
                        playAnimation(tvItemHomeTicket)
                    }
                }
                tvItemHomeTicket.visibleOrGone(it?.homeHint.isNotEmpty())
            }
            goTicket.onClick {
                // Compares the visible label texts and refuses to search when departure and
                // arrival are the same.
                if (TextUtils.equals(startCityView.mText(), endCityView.mText())) {
                    StringUtils.getString(R.string.home_city_diff).showMessage()
                    return@onClick
                }
                // Cities come from getStationCity, the values onTransitionCompleted saves after a
                // swap, while the date comes from the bean the date sheet updates.
                val ticketTrainItemRequest =  TicketListRequest(
                        fromStation = getStationCity(true).showName.toStrings(),
                        toStation = getStationCity(false).showName.toStrings(),
                        ticketDate = data.ticketDate,
                        passengerType = if (view.findViewById<CheckBox>(R.id.cb_student).isChecked) {
                            PassengerType.STUDENT.type
                        } else {
                            PassengerType.ADULTS.type
                        },
                        trainTypes = if(view.findViewById<CheckBox>(R.id.cb_speed_train).isChecked) {
                            arrayListOf(1, 2)
                        } else {
                            arrayListOf()
                        }
                )
                val bundle = Bundle()
                // The target screen needs login and reads the request under this key.
                bundle.putParcelable("ticket_train_item_request", ticketTrainItemRequest)
                "/ticket/TrainTicketListActivity".navigation(bundle = bundle, needLogin = true)
            }

            // Mirrors the checkbox into the bean so the choice is kept on the item data.
            view.findViewById<CheckBox>(R.id.cb_student).setOnCheckedChangeListener { _, checked ->
                data.student = checked
            }

            view.findViewById<CheckBox>(R.id.cb_speed_train).setOnCheckedChangeListener { _, checked ->
                data.speed = checked
            }
        }

        override fun getLayoutId(): Int = R.layout.home_ticket_item

    private fun bindCitySwapListener(
            motionLayout: MotionLayout,
            startCityView: TextView,
            endCityView: TextView,
            bean: ItemTicketBean,
            goTicket: ImageView)
    {
        // Once a swap animation ends, saves the departure and arrival that are now on screen, and
        // blocks the search button while the animation runs.
        motionLayout.setTransitionListener(object : MotionListener() {
            //切换动画结束后按切换次数保存出发、到达城市
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // With an even count the views are swapped, so endCityView's text is saved as
                // departure and startCityView's as arrival. With an odd count the mapping is
                // direct.
                if (switchCount % 2 == 0) {
                    // Both fields of each NewCity get the same label text.
                    mmkv.encode("key_form_city_new",
                            GsonUtils.toJson(NewCity(endCityView.mText(), endCityView.mText()))
                    )
                    mmkv.encode("key_to_city_new",
                            GsonUtils.toJson(NewCity(startCityView.mText(), startCityView.mText())))
                } else {
                    mmkv.encode("key_form_city_new",
                            GsonUtils.toJson(NewCity(startCityView.mText(), startCityView.mText())))
                    mmkv.encode("key_to_city_new",
                            GsonUtils.toJson(NewCity(endCityView.mText(), endCityView.mText())))
                }
                // Re-enables the search that onTransitionChange disabled, so a search only fires
                // after the stored cities match the new arrangement.
                goTicket.isEnabled = true
                (getStationCity(true).showName + "--" + getStationCity(false).showName).loge(
                        "wpp")
            }
            // Called repeatedly while the transition is in progress; keeps the search button
            // disabled until completion.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                goTicket.isEnabled = false
            }
        })
    }

}
