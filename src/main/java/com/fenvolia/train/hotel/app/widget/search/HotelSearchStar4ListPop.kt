/*
 * Shows the price and star filter from the hotel list as a partial-shadow popup, seeded with
 * defaultObj. On confirm it stores the choice, reports min, max and options to selectListener,
 * then closes.
 */
package com.fenvolia.train.hotel.app.widget.search

import com.fenvolia.train.hotel.app.ext.*

import androidx.appcompat.app.AppCompatActivity
import com.fenvolia.train.commonres.app.EventKey
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.widget.view.HotelSearchStarAndPriceView
import eventbus.EventBus
import java.math.BigDecimal

/**
 * 酒店列表内-筛选价格&星级
 */
class HotelSearchStar4ListPop(
  activity: AppCompatActivity,
  private val defaultObj: HotelSearchOptStarBean? = null,
  private val selectListener: ((min: BigDecimal, max: BigDecimal, facilities: ArrayList<String>) -> Unit)? = null
) : BasePartShadowPopupView(activity) {


  override fun getImplLayoutId(): Int {
    return R.layout.hotel_search_star_for_list_pop
  }

  override fun onCreate() {
    super.onCreate()
    val starView = findViewById<HotelSearchStarAndPriceView>(R.id.content_view)
    // The first lambda handles clearing and is left empty here, so only the confirm lambda does
    // anything.
    starView.setParameterData(defaultObj, { }, { obj ->
      if ((obj?.showStr ?: "").isNullOrBlank()) {
        EventBus.get(EventKey.EVENT_CLEAR_PRICE).post(1)
        saveStarPrice(null)
      } else {
        saveStarPrice(obj)
      }
      // Missing values fall back to zero and an empty list, so a cleared filter reports (0, 0,
      // []).
      selectListener?.invoke(obj?.min ?: BigDecimal.ZERO, obj?.max ?: BigDecimal.ZERO, obj?.optList ?: arrayListOf())
      dismiss()
    })
  }
}
