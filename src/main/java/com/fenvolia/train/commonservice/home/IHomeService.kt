package com.fenvolia.train.commonservice.home

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.advert.HomeResponse
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.push.entity.XPushMsg
import com.tbruyelle.rxpermissions3.RxPermissions

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Extends ARouter's IProvider, so implementations can be supplied as ARouter services. Every
 * method returns Unit, so results travel through the MutableLiveData or callback passed in.
 * Callers get the default arguments declared here, because Kotlin forbids overriding methods from
 * restating them. onHome defaults showLoading to false, while the station and ticket queries
 * default it to true.
 */
interface IHomeService : IProvider {
    /**
     *arouter 新协议
     */
    fun startWebChain(
        activity: Activity,
        viewModel: AppViewModel,
        chain: String,
        liveService: ILiveService? = null,
        udesk: IUDesk? = null,
        errorCallback: (() -> Unit)? = null,
    )

    /**
     * 首页数据
     */
    fun onHome(
        viewModel: BaseViewModel,
        data: MutableLiveData<HomeResponse>,
        request: HomeRequest,
        showLoading: Boolean = false
    )

    /**
     * 火车票-查询所有车站接口
     */
    fun searchStationAllReq(
        viewModel: BaseViewModel,
        data: MutableLiveData<StationResponse>,
        errorCallback: ((e: Throwable) -> Unit)? = null,
        showLoading: Boolean = true,
    )

    /**
     * 火车票-查询火车票列表
     */
    fun onTripQueryTicketReq(
        viewModel: BaseViewModel,
        request: TicketListRequest,
        data: MutableLiveData<TicketListResponse>,
        showLoading: Boolean = true,
    )


    /**
     * 通知 拦截
     */
    fun pushClick(activity: Activity, viewModel: AppViewModel, message: XPushMsg)

    /**
     * 城市逻辑
     */
    fun getCityCode(
        viewModel: BaseViewModel,
        tripInfo: TripInfoRe,
        callback: (region: HotelRegionAll, date: HotelDateBean) -> Unit
    )

    /**
     * 城市选择器
     * @param callback    城市回调
     */
    fun showCityPickerView(
        context: Context,
        viewModel: BaseViewModel,
        permission: RxPermissions,
        showSearch: Boolean = true,
        showHotRecommend: Boolean = true,
        callback: (city: NewCity) -> Unit
    )

    /**
     * 车票支付成功 回调
     */
    fun showTicketSuccessPopView(context: Context,owner: LifecycleOwner,popBean: AdPopViewBean,callback: ()->Unit)

    /**
     * 车票蓝牙授权
     */
    fun checkBlePermission(activity: Activity,cardService: ICardService?,viewModel: BaseViewModel)
    /**
     * 蓝牙授权弹窗，取消回调
     */
    fun permissionDismiss()
}
