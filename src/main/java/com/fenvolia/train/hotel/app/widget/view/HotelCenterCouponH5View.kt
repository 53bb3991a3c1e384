/*
 * Centered promotion popup that loads an activity's pop-up image and passes the activity id to
 * action once the popup is created.
 */
package com.fenvolia.train.hotel.app.widget.view

import android.content.Context
import android.widget.ImageView
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.commonservice.hotel.response.ActivityInfoResponse
import com.fenvolia.train.hotel.R

class HotelCenterCouponH5View(context: Context, private val action: (String)->Unit): BaseCenterPopupView(context) {

  /**
   * Read only in onCreate, so it must be set before the popup is created. If it is null, no image
   * loads and action is never called.
   */
  var activityInfoResponse: ActivityInfoResponse? = null
  override fun getImplLayoutId(): Int {
    return R.layout.hotel_center_coupon_h5_view
  }

  override fun onCreate() {
    super.onCreate()

    findViewById<ImageView>(R.id.ivClose).onClick {
      dismiss()
    }

    activityInfoResponse?.let{
      if (it.popUpImage != null) {
        findViewById<ImageView>(R.id.ivUrl).loadImage(it.popUpImage, placeholder = R.drawable.banner_dialog_placeholder)
      }
      // action fires at creation rather than on tap, and only when activityId is non-null.
      it.activityId?.apply { action(this) }
    }

    findViewById<ImageView>(R.id.ivUrl).onClick {
      // The tap hands a block that dismisses the popup to jumpByLogin.
      jumpByLogin {
        dismiss()
      }
    }
  }
}
