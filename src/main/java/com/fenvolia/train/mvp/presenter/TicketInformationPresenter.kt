/*
 * Drives the ticket information screen. It fetches seat data and the linked 12306 account over the
 * network, builds the seat-picking grid locally, and submits the chosen seat order. Each request
 * method subscribes once with a ResponseSubscriber built on mErrorHandler and pushes its results
 * into mRootView, so the injected fields must be set before any call. requestSeat and
 * submitSeatOrder go through the contract's model, while requestAccountInfo gets a
 * Login12306Service directly. buildSeatParents makes no network call: it uses the private
 * buildSeatItems to make one or two seat rows from the passenger count and seat level.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.request.SeatRequest
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.ticket.SeatOrderItemRequest
import com.fenvolia.train.app.entity.ticket.SeatOrderItemResponse
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItemParent
import com.fenvolia.train.app.entity.ticket.TrainEnum.EnumSeatLevel
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.feature.contract.TicketInformationContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TicketInformationPresenter(model: TicketInformationContract.Model, rootView: TicketInformationContract.View) :
    BasePresenter<TicketInformationContract.Model, TicketInformationContract.View>(model, rootView) {
    /**
     * Read whenever a request method builds its ResponseSubscriber, so it must be assigned before
     * requestSeat, requestAccountInfo or submitSeatOrder runs. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    lateinit var application: Application
    lateinit var imageLoader: ImageLoader
    lateinit var appManager: AppManager

    // Seat row for the given seat level; window and aisle entries are labels without icons.
    private fun buildSeatItems(parentName: String, seatLevel: String): ArrayList<TrainChooseSeatItem> {
        // seatLevel is matched by string equality against the enum values. Any level not matched
        // below yields an empty list, so that row offers no seats.
        return when {
            // The two levels share one layout of six entries with three selectable seats: window,
            // A, C, aisle, F, window.
            seatLevel == EnumSeatLevel.LEVEL_ONE.value ||
                    seatLevel == EnumSeatLevel.LEVEL_ONE_ONE.value ->
                arrayListOf<TrainChooseSeatItem>(
                    TrainChooseSeatItem("靠窗", null, null, false, parent = parentName),
                    TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected,
                        false, parent = parentName),
                    TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected,
                        R.drawable.ic_seat_c_selected, false, parent = parentName),
                    TrainChooseSeatItem("过道", null, null, false, parent = parentName),
                    TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected,
                        R.drawable.ic_seat_f_selected, false, parent = parentName),
                    TrainChooseSeatItem("靠窗", null, null, false, parent = parentName)
                )
            // Seven entries with four selectable seats, two on each side of the aisle: window, A,
            // C, aisle, D, F, window.
            seatLevel == EnumSeatLevel.LEVEL_TWO.value -> arrayListOf(
                TrainChooseSeatItem("靠窗", null, null, false, parent = parentName),
                TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected,
                    false, parent = parentName),
                TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected,
                    R.drawable.ic_seat_c_selected, false, parent = parentName),
                TrainChooseSeatItem("过道", null, null, false, parent = parentName),
                TrainChooseSeatItem("D", R.drawable.ic_seat_d_un_selected,
                    R.drawable.ic_seat_d_selected, false, parent = parentName),
                TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected,
                    R.drawable.ic_seat_f_selected, false, parent = parentName),
                TrainChooseSeatItem("靠窗", null, null, false, parent = parentName)
            )
            // Eight entries with five selectable seats, three then two: window, A, B, C, aisle, D,
            // F, window.
            seatLevel == EnumSeatLevel.LEVEL_THREE.value -> arrayListOf(
                TrainChooseSeatItem("靠窗", null, null, false, parent = parentName),
                TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected,
                    false, parent = parentName),
                TrainChooseSeatItem("B", R.drawable.ic_seat_b_un_selected, R.drawable.ic_seat_b_selected,
                    false, parent = parentName),
                TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected,
                    R.drawable.ic_seat_c_selected, false, parent = parentName),
                TrainChooseSeatItem("过道", null, null, false, parent = parentName),
                TrainChooseSeatItem("D", R.drawable.ic_seat_d_un_selected,
                    R.drawable.ic_seat_d_selected, false, parent = parentName),
                TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected,
                    R.drawable.ic_seat_f_selected, false, parent = parentName),
                TrainChooseSeatItem("靠窗", null, null, false, parent = parentName)
            )
            else -> arrayListOf()
        }
    }

    /**
     * Sends seatRequest through the model and reports back to the view. The full response goes to
     * createSeatFail, and only non-null data goes to onSeatSuccess.
     */
    fun requestSeat(seatRequest: SeatRequest) {
        mModel.querySeat(seatRequest).compose(RxUtils.applyRequestSchedulers(mRootView)).subscribe(object :
            ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
            // Passes the whole response envelope, not just its data, so the view can read the
            // status and message itself.
            override fun onResponse(responseBaseModel: BaseResponse<SeatResponse>) {
                mRootView.createSeatFail(responseBaseModel)
            }

            override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
                // When data is null the view gets no callback from this path.
                responseBaseModel.data?.let {
                    mRootView.onSeatSuccess(it)
                }
            }

        })
    }

    /**
     * Unlike the other requests, this one does not use mModel. It builds a Login12306Service
     * through obtainRetrofitService2 on each call.
     */
    fun requestAccountInfo() {
        obtainRetrofitService2(Login12306Service::class.java).getAccountInfo()
                .compose(RxUtils.applyRequestSchedulers(mRootView)).subscribe(object :
                    ResponseSubscriber<BaseResponse<Account12306Response?>>(mErrorHandler) {
                override fun onResponse(responseBaseModel: BaseResponse<Account12306Response?>) {
                    // The cast only changes the generic type argument. Generics are erased, so
                    // nothing is checked at runtime and a null data field still reaches
                    // setAccount12306.
                    mRootView.setAccount12306(responseBaseModel as BaseResponse<Account12306Response>)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Account12306Response?>) {
                    responseBaseModel.data?.let {
                        mRootView.getAccount12306OnSuccess(it)
                    }
                }

            })
    }

    /**
     * Makes one seat row per passenger, capped at two. For 1 passenger the result is [row "1"].
     * For 2 or for 5 passengers it is [row "1", row "2"]. An empty passenger list gives an empty
     * result.
     */
    fun buildSeatParents(
        trainPassengerList: ArrayList<TrainPassengerResponse>,
        seatName: String
    ): ArrayList<TrainChooseSeatItemParent> {
        val result: ArrayList<TrainChooseSeatItemParent> = ArrayList()
        when {
            trainPassengerList.size == 1 -> {
                // Each row gets its own fresh list from buildSeatItems, so the rows never share
                // item objects. Every item's parent is set to that row's name.
                val trainChooseSeatItemParent = TrainChooseSeatItemParent("1").also { tsip ->
                    tsip.subList = buildSeatItems(tsip.name, seatName)
                }
                result.add(trainChooseSeatItemParent)
            }
            trainPassengerList.size >= 2 -> {
                val trainChooseSeatItemParent1 = TrainChooseSeatItemParent("1").also { tsip ->
                    tsip.subList = buildSeatItems(tsip.name, seatName)
                }
                val trainChooseSeatItemParent2 = TrainChooseSeatItemParent("2").also { tsip ->
                    tsip.subList = buildSeatItems(tsip.name, seatName)
                }
                result.add(trainChooseSeatItemParent1)
                result.add(trainChooseSeatItemParent2)
            }
        }

        return result
    }

    /**
     * Submits the seat order through the model. The view receives either the returned item or the
     * response message.
     */
    fun submitSeatOrder(seatOrderItemRequest: SeatOrderItemRequest) {
        mModel.querySeatOrderItem(seatOrderItemRequest).compose(RxUtils.applyRequestSchedulers(mRootView))
                .subscribe(object :
                        ResponseSubscriber<BaseResponse<SeatOrderItemResponse>>(mErrorHandler) {
                    override fun onResponse(responseBaseModel: BaseResponse<SeatOrderItemResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<SeatOrderItemResponse>) {
                        // A successful reply without data is reported like a failure: only its msg
                        // is shown.
                        if (responseBaseModel.data != null) {
                            mRootView.onSeatOrderItem(responseBaseModel.data!!)
                        } else {
                            mRootView.showMessage(responseBaseModel.msg)
                        }
                    }
                })
    }
}
