/*
 * An ad popup shown after a ticket succeeds: onCreate fills a banner through
 * BannerUtil.initDialogBanner and wires the close icon. When timeShow is positive, it also starts
 * a per-second countdown in tv_dialog_ad_time that closes the popup when it runs out. Closing by
 * the icon or by a banner click disposes the countdown through unrefundSubscribe. onShow first
 * deletes any cached ticket-success record for orderId, then shows.
 */
package com.fenvolia.train.app.widget.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenvolia.train.data.db.cache.CountryCache
import com.fenvolia.train.app.dao.city.TicketSuccessDao
import com.fenvolia.train.app.entity.response.Ad
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.youth.banner.Banner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.yokeyword.fragmentation.SupportFragment

/**
 * 出票成功，广告弹窗展示
 */
class TicketSuccessActivityDialog(
  private val fragment: SupportFragment,
  private val adResponse: AdResponse?,
  private val pageType: String,
  private val orderId: String = "",
  private val timeShow: Long = 0L,
  private val onBannerItemClickListener: (Ad.() -> Unit)? = null
) : CenterPopupView(fragment.requireContext()) {
  private val TAG = "TicketSuccessActivityDi"

  /**
   * Holds the countdown subscription; it is null before one starts or after unrefundSubscribe
   * disposes it.
   */
  private var refundSubscribe: Disposable? = null
  /**
   * Height uses 8.4 and width uses 9.0 times the same XPopupUtils.getScreenWidth value.
   */
  override fun getMaxHeight(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()

  override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 9.0f).toInt()

  @SuppressLint("CheckResult")
  override fun onCreate() {
    super.onCreate()
    findViewById<ImageView>(R.id.iv_dialog_ticket_success_activity_cancel).setOnClickListener {
      unrefundSubscribe()
      dismiss()
    }
    val adBanner =
      findViewById<Banner<*, *>>(R.id.banner_dialog_ticket_success_activity_ad)
    BannerUtil.initDialogBanner(
      fragment,
      adBanner,
      adResponse,
      pageType
    ) { position ->
      val ad = adBanner?.adapter?.getData(position) as Ad
      // A banner click always closes the popup, but the caller's callback runs only when the ad's
      // jumpUrl is non-blank after trimming.
      if (!(ad.jumpUrl?.trim().isNullOrEmpty())) {
        onBannerItemClickListener?.invoke(ad)
      }
      unrefundSubscribe()
      dismiss()
    }
    if (timeShow > 0) {
      findViewById<TextView>(R.id.tv_dialog_ad_time).apply {
        visibility = View.VISIBLE
        // The null check stops a second countdown from starting while one is already held.
        if (refundSubscribe == null) {
          refundSubscribe = Observable.intervalRange(
            1,
            timeShow,
            0,
            1,
            TimeUnit.SECONDS
          )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
              // intervalRange emits 1 through timeShow, the first tick at once and then one per
              // second; with timeShow 3 the label reads 2 and then 1, and the third tick closes
              // the popup.
              if(timeShow - it > 0){
                text = "${timeShow - it}秒后自动关闭"
              }else{
                dismiss()
              }
            }
        }
      }
    }
  }

  override fun onShow() {
    // An empty orderId, the default, skips the cache cleanup.
    if (!TextUtils.isEmpty(orderId)) {
      try {
        val ticketSuccess = CountryCache.DaoManager.getInstance().getTicketSuccessHelper().queryBuilder()
          .where(
            TicketSuccessDao.Properties.OrderId.eq(
              orderId
            )
          )
          .unique()
        // unique() gives null when no row matches, so nothing is deleted; any exception from the
        // query or the delete is caught and ignored, and the popup still shows.
        ticketSuccess?.let {
          CountryCache.DaoManager.getInstance().getTicketSuccessHelper().delete(it)
        }
      } catch (ex: Exception) {
      }
    }
    super.onShow()
  }


  /**
   * Disposes and clears refundSubscribe only if it is set and not yet disposed, so a second call
   * does nothing.
   */
  fun unrefundSubscribe(){
    if(refundSubscribe!=null){
      if(!refundSubscribe!!.isDisposed) {
        refundSubscribe?.dispose()
        refundSubscribe = null
      }
    }
  }

  override fun getImplLayoutId(): Int = R.layout.dialog_ticket_success_activity
}
