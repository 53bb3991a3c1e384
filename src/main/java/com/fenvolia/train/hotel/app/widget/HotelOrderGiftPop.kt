/*
 * Shows a bottom sheet of gift products. The optional gift package list goes through
 * flattenGiftProducts, and the resulting GiftProducts list fills a lazily built
 * HotelTravelonBagAdapter on the sheet's RecyclerView. The close icon dismisses the sheet.
 */
package com.fenvolia.train.hotel.app.widget

import com.fenvolia.train.hotel.app.ext.*

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.GiftPackages
import com.fenvolia.train.commonservice.hotel.response.GiftProducts
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelTravelonBagAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class HotelOrderGiftPop(context: Context, private val giftPackage: ArrayList<GiftPackages>?): BottomPopupView(context){
    private val mHotelTravelonBagAdapter: HotelTravelonBagAdapter by lazy { HotelTravelonBagAdapter(arrayListOf()) }

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_place_order_gift_pop
    }
    /**
     * Caps the sheet at 80% of XPopupUtils.getScreenHeight(context), e.g. 2000 gives 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_dialog_rule_close)
        findViewById<RecyclerView>(R.id.rv_cr_gift_list).adapter = mHotelTravelonBagAdapter
        // A null package list is replaced with an empty one, so the adapter always gets a list,
        // which may be empty.
        val list: ArrayList<GiftProducts> = flattenGiftProducts(giftPackage?:arrayListOf())
        mHotelTravelonBagAdapter.setList(list)
        ivClose.onClick {
            dismiss()
        }
    }
}
