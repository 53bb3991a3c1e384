/*
 * Holds the data for a "mine" page: an ad list exposed as LiveData and two lazily built lists of
 * menu entries. Each entry pairs a drawable with the key and value of one MineEnum constant.
 * loadAds builds an ad request from the current city and passes the ads LiveData to the advert
 * service, which fills it. Observers of ads get the result, and the two lists are built, with
 * their drawables resolved, on first access.
 */
package com.fenvolia.train.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils.getDrawable
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.app.bean.MineConfig
import com.fenvolia.train.mine.app.bean.MineEnum
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MinePageViewModel : BaseViewModel() {
    /**
     * Starts with no value and is only filled by the advert service through loadAds, so observers
     * see nothing until that call completes.
     */
    val ads: MutableLiveData<ArrayList<AdResponse>> = MutableLiveData()
    /**
     * Built once on first read; the same list instance is returned afterwards, so any change to it
     * persists. It holds two entries in insertion order: service, then help.
     */
    val serviceDates: ArrayList<MineConfig> by lazy {
        arrayListOf<MineConfig>().apply {
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_customer),
                    MineEnum.MINE_SERVICE.key,
                    MineEnum.MINE_SERVICE.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_question),
                    MineEnum.MINE_HELP.key,
                    MineEnum.MINE_HELP.value
                )
            )
        }
    }
    /**
     * Seven entries in a fixed display order: goods, ticket, trip, ordering, address, coupon,
     * money.
     */
    val dates: ArrayList<MineConfig> by lazy {
        arrayListOf<MineConfig>().apply {
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_goods),
                    MineEnum.MINE_GOODS.key,
                    MineEnum.MINE_GOODS.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_ticket),
                    MineEnum.MINE_TICKET.key,
                    MineEnum.MINE_TICKET.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_trip),
                    MineEnum.MINE_TRIP.key,
                    MineEnum.MINE_TRIP.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_ordering),
                    MineEnum.MINE_ORDERING.key,
                    MineEnum.MINE_ORDERING.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_address),
                    MineEnum.MINE_ADDRESS.key,
                    MineEnum.MINE_ADDRESS.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_coupon),
                    MineEnum.MINE_COUPON.key,
                    MineEnum.MINE_COUPON.value
                )
            )
            add(
                MineConfig(
                    getDrawable(R.drawable.mine_money_bag),
                    MineEnum.MINE_MONEY.key,
                    MineEnum.MINE_MONEY.value
                )
            )
        }
    }

    /**
     * With a null service nothing is requested and ads keeps its previous value.
     */
    fun loadAds(service:IAdvertService?) {
        // realCity is read on every call, so each request uses the city current at that moment.
        val city = realCity
        val request = AdRequest("1", city.regionName, city.regionCode)
        service?.onAdBanner(this, request, false, ads)
    }
}
