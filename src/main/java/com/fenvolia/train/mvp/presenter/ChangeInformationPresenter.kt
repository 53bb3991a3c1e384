/*
 * Builds the seat-picking grid for a ticket change and sends the change request. buildSeatParents
 * decides how many rows to show from the passenger count and fills each row with buildSeatItems,
 * whose layout depends on the seat class name. changeTicket posts the request and forwards the
 * result to the view.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItem
import com.fenvolia.train.app.entity.ticket.TrainChooseSeatItemParent
import com.fenvolia.train.app.entity.ticket.TrainEnum
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.ChangeInformationContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class  ChangeInformationPresenter @Inject constructor(model: ChangeInformationContract.Model, rootView: ChangeInformationContract.View) :
        BasePresenter<ChangeInformationContract.Model, ChangeInformationContract.View>(model, rootView) {

    /**
     * Handed to the ResponseSubscriber in changeTicket.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Only the list size matters, not the passengers themselves. Zero passengers give an empty
     * list, and one passenger gives row "1". Two or more passengers give exactly rows "1" and "2",
     * so four passengers still see two rows. Each row gets its own freshly built items, so
     * selecting a seat in one row does not mark the same letter in the other.
     */
    fun buildSeatParents(trainPassengerList: ArrayList<Passenger>, seatName: String) : ArrayList<TrainChooseSeatItemParent> {
        val trainChooseSeatItemParents = arrayListOf<TrainChooseSeatItemParent>()
        // 一名乘客生成一排选座，两名及以上生成两排
        if (trainPassengerList.size == 1) {
            val trainChooseSeatItemParent = TrainChooseSeatItemParent("1")
            trainChooseSeatItemParent.subList = buildSeatItems(trainChooseSeatItemParent.name, seatName)
            trainChooseSeatItemParents.add(trainChooseSeatItemParent)
        } else if (trainPassengerList.size >= 2) {
            val trainChooseSeatItemParent1 = TrainChooseSeatItemParent("1")
            trainChooseSeatItemParent1.subList = buildSeatItems(trainChooseSeatItemParent1.name, seatName)
            val trainChooseSeatItemParent2 = TrainChooseSeatItemParent("2")
            trainChooseSeatItemParent2.subList = buildSeatItems(trainChooseSeatItemParent2.name, seatName)
            trainChooseSeatItemParents.add(trainChooseSeatItemParent1)
            trainChooseSeatItemParents.add(trainChooseSeatItemParent2)
        }
        return trainChooseSeatItemParents
    }

    // 按座位等级生成一排座位，靠窗和过道是没有图标的标注项
    private fun buildSeatItems(parentName: String, seatName: String) : ArrayList<TrainChooseSeatItem> {
        // Every item starts unselected and carries parentName, so a selection can be traced back
        // to its row. The LEVEL_ONE values give 6 items with seats A, C and F. LEVEL_TWO gives 7
        // items with A, C, D and F, and LEVEL_THREE gives 8 items with A, B, C, D and F.
        when {
            // Two seat class values share this layout: three seats, with the aisle label between C
            // and F.
            seatName == TrainEnum.EnumSeatLevel.LEVEL_ONE.value || seatName == TrainEnum.EnumSeatLevel.LEVEL_ONE_ONE.value -> {
                val seats = arrayListOf<TrainChooseSeatItem>()
                // The window label sits at both ends, so the first and last positions of every
                // non-empty row are never seats.
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected, R.drawable.ic_seat_c_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("过道", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected, R.drawable.ic_seat_f_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                return seats
            }
            seatName == TrainEnum.EnumSeatLevel.LEVEL_TWO.value -> {
                val seats = arrayListOf<TrainChooseSeatItem>()
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected, R.drawable.ic_seat_c_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("过道", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("D", R.drawable.ic_seat_d_un_selected, R.drawable.ic_seat_d_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected, R.drawable.ic_seat_f_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                return seats
            }
            // The widest layout: five seats, three before the aisle label and two after.
            seatName == TrainEnum.EnumSeatLevel.LEVEL_THREE.value -> {
                val seats = arrayListOf<TrainChooseSeatItem>()
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("A", R.drawable.ic_seat_a_un_selected, R.drawable.ic_seat_a_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("B", R.drawable.ic_seat_b_un_selected, R.drawable.ic_seat_b_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("C", R.drawable.ic_seat_c_un_selected, R.drawable.ic_seat_c_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("过道", null, null, false, parent = parentName))
                seats.add(TrainChooseSeatItem("D", R.drawable.ic_seat_d_un_selected, R.drawable.ic_seat_d_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("F", R.drawable.ic_seat_f_un_selected, R.drawable.ic_seat_f_selected, false, parent = parentName))
                seats.add(TrainChooseSeatItem("靠窗", null, null, false, parent = parentName))
                return seats
            }
            else -> {
                return arrayListOf()
            }
        }
    }

    /**
     * Only schedulers are composed here, with no lifecycle binding. The whole failed response goes
     * to changeTicketFail, so the view can read more than the message. A successful response with
     * null data triggers no view call at all.
     */
    fun changeTicket(changeTicketRequest: ChangeTicketRequest) {
        mModel.changeTicket(changeTicketRequest)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<SeatResponse>) {
                        mRootView?.changeTicketFail(responseBaseModel)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
                        responseBaseModel.data?.let {
                            mRootView.onChangeSuccess(it)
                        }
                    }
                })
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
