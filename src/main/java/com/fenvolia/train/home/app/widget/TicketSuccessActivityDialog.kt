/*
 * Shows a centre popup with an ad banner built by the ad service carried in the bean, can count
 * down to an automatic close, and on show deletes the stored ticket-success record for the bean's
 * order id. onCreate wires the close icon, the banner and the countdown. Banner clicks pass items
 * with a non-blank jump URL to the bean's listener and always dismiss. The countdown label appears
 * only when timeShow is positive. The database lookup and delete run on the IO dispatcher from
 * onShow.
 */
package com.fenvolia.train.home.app.widget

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.app.getTicketSuccessDao
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.commonservice.home.AdPopViewBean
import com.youth.banner.Banner
import com.fenvolia.train.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TicketSuccessActivityDialog(
    context: Context,
    private val owner: LifecycleOwner,
    private val adPopViewBean: AdPopViewBean
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ticket_success_activity
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_dialog_ticket_success_activity_cancel)?.onClick { dismiss() }
        val adBanner = findViewById<Banner<*, *>>(R.id.banner_dialog_ticket_success_activity_ad)
        // When the bean has no ad service, nothing is set up on the banner.
        adPopViewBean.iAdvertService?.apply {
            initBanner(
                owner,
                adBanner,
                adPopViewBean.adResponse,
                adPopViewBean.pageType.toString(),
                StringUtils.getString(R.string.home_sytcgg),
                R.drawable.banner_dialog_placeholder,
            ) { adItem, _ ->
                if (adItem.jumpUrl?.trim().isNullOrEmpty().not()) {
                    adPopViewBean.onBannerItemClickListener?.invoke(adItem)
                }
                dismiss()
            }
        }

        // timeShow is in milliseconds. A value such as 500 gives 500 / 1000 = 0, so the loop runs
        // once, shows 0 after one second and dismisses.
        if (adPopViewBean.timeShow > 0) {
            val tvAdTime = findViewById<TextView>(R.id.tv_dialog_ad_time)
            tvAdTime.visibility = View.VISIBLE
            // 倒计时，每秒刷新一次剩余时间，剩余 1 秒时关闭弹窗
            launch {
                // With timeShow = 3000 (ms), the label reads 3, 2 and 1 after one, two and three
                // seconds, and the dialog dismisses at the three-second tick.
                for (time in adPopViewBean.timeShow / 1000 downTo 0L) {
                    delay(1000L)
                    findViewById<TextView>(R.id.tv_dialog_ad_time).text =
                        String.format(StringUtils.getString(R.string.home_zdgb), time)
                    if (time <= 1) {
                        dismiss()
                    }
                }
            }
        }

    }

    override fun onShow() {
        super.onShow()
        if (adPopViewBean.orderId.isNullOrEmpty().not()) {
            // The non-null assertion below relies on the isNullOrEmpty check. An exception from
            // the lookup is logged and printed rather than thrown, and a null result means there
            // is no record to delete.
            launch(Dispatchers.IO) {
                runCatching {
                    getTicketSuccessDao().get(adPopViewBean.orderId!!)
                }.onSuccess {
                    if (it != null) {
                        getTicketSuccessDao().deleteItem(it)
                    }
                }.onFailure {
                    Log.d("wp", "onDismiss: 删除订单 Id 失败")
                    it.printStackTrace()
                }
            }
        }
    }
}
