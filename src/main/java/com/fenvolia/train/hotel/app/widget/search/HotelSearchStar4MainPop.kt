/*
 * Bottom sheet on the hotel home screen for picking star rating and price, seeded with
 * defaultStar. Clearing resets the stored choice and calls clearListener. Confirming stores the
 * choice, passes it (possibly null) to selectListener and closes the sheet.
 */
package com.fenvolia.train.hotel.app.widget.search

import com.fenvolia.train.hotel.app.ext.*

import android.content.Context
import android.widget.ImageView
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.widget.view.HotelSearchStarAndPriceView

/**
 * 酒店首页-选择星级和价格
 */
class HotelSearchStar4MainPop(context: Context,
                              private var defaultStar: HotelSearchOptStarBean? = null,
                              private var clearListener: (() -> Unit)? = null,
                              private var selectListener: ((bean: HotelSearchOptStarBean?) -> Unit)? = null
) : BaseBottomPopupView(context) {

  override fun getImplLayoutId(): Int {
    return  R.layout.hotel_search_star_for_main_pop
  }

  override fun onCreate() {
    super.onCreate()
    findViewById<ImageView>(R.id.iv_smp_close).onClick {
      dismiss()
    }
    val starView = findViewById<HotelSearchStarAndPriceView>(R.id.content_view)
    // The first lambda runs on clear and the second on confirm. Unlike confirm, the clear path
    // does not call dismiss here.
    starView.setParameterData(defaultStar, {
      saveStarPrice(null)
      clearListener?.invoke() }, { obj ->
      saveStarPrice(obj)
      selectListener?.invoke(obj)
      dismiss()
    })
  }
}
