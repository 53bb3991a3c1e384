/*
 * Declares ticket operations that other modules reach through ARouter's IProvider lookup instead
 * of a direct dependency. Most calls take a BaseViewModel and return nothing, so results come back
 * later through a callback lambda or a caller-supplied MutableLiveData. The passenger methods read
 * and replace an ArrayList of TrainPassengerResponse. initPassengerAdapter connects a RecyclerView
 * to LiveData holders for a position and a passenger.
 */
package com.fenvolia.train.commonservice.ticket.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.UserCouponResponse
import java.util.ArrayList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface ITicketService : IProvider {
    fun notifyDataSetChanged()
    /**
     * Defaults let callers pass only model, context and callback, and the DateIntervalResponse
     * arrives through callback instead of a return value.
     */
    fun dateInterval(
        model: BaseViewModel,
        context: Context,
        dateType: String = "1",
        startDate: String? = null,
        showLoading: Boolean = false,
        callback: (DateIntervalResponse) -> Unit
    )

    /**
     * The outcome is delivered by setting data, so callers observe that LiveData; page defaults to
     * 0.
     */
    fun queryTrainList(
        model: BaseViewModel,
        data: MutableLiveData<ApiResponse<TicketListResponse>>,
        request: TicketListRequest,
        page: Int = 0
    )

    fun showChildPopView(context: Context, bean: ChildBottomBean)

    fun initPassengerAdapter(
        recyclerView: RecyclerView,
        positionLiveData: MutableLiveData<Int>,
        passengerLiveData: MutableLiveData<TrainPassengerResponse>
    )

    fun getPassengerList(): ArrayList<TrainPassengerResponse>

    fun setPassengerList(passengers: ArrayList<TrainPassengerResponse>)

    fun setPassengerItem(passenger: TrainPassengerResponse)

    /**
     * The callback receives a nullable UserCouponResponse, so callers must handle null.
     */
    fun onQueryUserCouponReminder(model: BaseViewModel, callback: (UserCouponResponse?) -> Unit)
}
