/*
 * Builds one phone-check request from the chosen passengers, sends it, and maps the returned check
 * states back onto those passengers. applyPassengers fills checkPhoneRequest and then calls
 * checkMobile, which stores the response list in checkPhoneList. A caller can then pass that list
 * to applyCheckStates to copy each mobileCheckState onto the matching passenger. checkPhoneRequest
 * persists between calls, and each type fills only one of its two lists: a type 0 or 1 call leaves
 * passengerIds from an earlier call in place, and other types leave mobileCheckPassengerReqs in
 * place.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.CheckPhoneRequest
import com.fenvolia.train.commonservice.ticket.bean.request.MobileCheckPassengerReq
import com.fenvolia.train.commonservice.ticket.bean.response.CheckPhoneResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TicketPhoneCheckViewModel : BaseViewModel() {

    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    val checkPhoneList = MutableLiveData<ArrayList<CheckPhoneResponse>>()

    val checkPhoneResult = MutableLiveData<CheckPhoneResponse>()

    var checkPhoneRequest: CheckPhoneRequest = CheckPhoneRequest()

    // type 0 sends full passenger details, type 1 sends passenger ids as check requests, any other type sends a plain id list
    fun applyPassengers(type: Int, passengerList: ArrayList<TrainPassengerResponse>) {
        when (type) {
            0 -> {
                // The list is replaced, not appended to, so passengers from an earlier call are
                // dropped.
                checkPhoneRequest.mobileCheckPassengerReqs = arrayListOf<MobileCheckPassengerReq>().apply {
                    passengerList.forEach {
                        add(MobileCheckPassengerReq(
                            passengerName = it.passengerName,
                            passengerPassportNum = it.passengerPassportNum,
                            passengerPassportType = it.passengerPassportType,
                            passengerPhone = it.passengerPhone,
                            passengerSex = it.passengerSex,
                            passengerType = it.passengerType
                        ))
                    }
                }
            }
            1 -> {
                checkPhoneRequest.mobileCheckPassengerReqs = arrayListOf<MobileCheckPassengerReq>().apply {
                    passengerList.forEach {
                        add(MobileCheckPassengerReq(
                            passengerId = it.passengerId
                        ))
                    }
                }
            }
            else -> {
                // Each id is written in its string form; this list is replaced on every call of
                // this branch.
                checkPhoneRequest.passengerIds = arrayListOf<String>().apply {
                    passengerList.forEach {
                        add("${it.passengerId}")
                    }
                }
            }
        }
        // The request is sent right away, so checkPhoneList is refreshed after every
        // applyPassengers call.
        checkMobile()
    }

    /**
     * Nested loops compare every response with every passenger. A passenger matched by several
     * responses ends with the state of the last one, and a passenger with no match keeps its
     * previous state. Passengers are changed in place and nothing is returned.
     */
    fun applyCheckStates(passengerList: ArrayList<TrainPassengerResponse>, checkPhoneList: ArrayList<CheckPhoneResponse>) {
        checkPhoneList.forEach {
            passengerList.forEach { p ->
                if (it.passengerId == p.passengerId) {
                    p.passengerCheckMobileState = it.mobileCheckState
                }
            }
        }
    }

    fun checkMobile() {
        rxHttpRequestNew {
            onRequest = {
                checkPhoneList.value = TicketRepository.checkMobile(checkPhoneRequest).await().data
            }
            requestCode = "/v1/train/app/passenger/check_mobile"
            loadingType = 1
        }
    }

}
