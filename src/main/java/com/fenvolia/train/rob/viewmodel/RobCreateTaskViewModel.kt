/*
 * Holds the state of a ticket-grabbing task form as LiveData: travel dates, chosen trains, chosen
 * seats and passengers. Its methods read these fields to build requests and store each reply in
 * its own LiveData field for the screen to observe. Every dialog is requested by assigning a
 * description to popViewEntry, and dialog callbacks write their result back into trainStatus,
 * optSeat or the ticket service. Several methods need the dates, trains, seats and passengers to
 * be filled in that order first, so each one guards or shows a message when an earlier field is
 * empty.
 */
package com.fenvolia.train.rob.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.rob.bean.RateTrainItem
import com.fenvolia.train.commonservice.rob.bean.RobAccelerationPackageResponse
import com.fenvolia.train.commonservice.rob.bean.RobRecommendEntry
import com.fenvolia.train.commonservice.rob.bean.RobRecommendRequest
import com.fenvolia.train.commonservice.rob.bean.RobRecommendResponse
import com.fenvolia.train.commonservice.rob.bean.RobRecommendTrain
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.rob.bean.RobSeatPopEntry
import com.fenvolia.train.commonservice.rob.bean.RobSuccessRateRequest
import com.fenvolia.train.commonservice.rob.bean.StatusDate
import com.fenvolia.train.commonservice.rob.bean.StatusTrainItem
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.service.ITicketService
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.app.ext.buildRobSeats
import com.fenvolia.train.rob.app.ext.formatDates
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import java.math.BigDecimal

/**
 * @desc 抢票创建ViewModel
 */
class RobCreateTaskViewModel: BaseViewModel() {
   val ticketCount = MutableLiveData<Int>()
    val statusDate = MutableLiveData<StatusDate>() // 乘车日期
    val trainStatus = MutableLiveData<StatusTrainItem>() // 乘车车次
    /**
     * createSuccessRateRequest dereferences this with !!, so it must hold a list before a
     * success-rate request is built.
     */
    val optSeat = MutableLiveData<ArrayList<RobSeatBean>>() // 乘车席别
    /**
     * The single channel for every popup here; base entries, RobRecommendEntry, ChildBottomBean
     * and RobSeatPopEntry are all assigned to it, so only the most recent one stays as the current
     * value.
     */
    val popViewEntry = MutableLiveData<BasePopViewEntry>() // 弹窗
    val maxCount = MutableLiveData<Int>()
    val passenger = MutableLiveData<TrainPassengerResponse>()
    val passengerList = MutableLiveData<ArrayList<TrainPassengerResponse>>() // 选择乘车人
    val accelerationPackage = MutableLiveData<RobAccelerationPackageResponse>()
    val successRate = MutableLiveData<String>() // 成功率
    val recommendResponse = MutableLiveData<RobRecommendResponse>() // 系统推荐乘车日期车次席别
    val voucherMember = MutableLiveData<String>() // 是否是会员
    val newestUrl = MutableLiveData<String>()
    val account12306 = MutableLiveData<Account12306Response>() // 12306账号
    val cashBack = MutableLiveData<CashBackResponse>() // 抢票返现数据

    /**
     * Builds the success-rate body from the current LiveData values; it is called only from
     * onRobSuccessRate after all four lists are checked non-empty, which is what keeps the
     * optSeat!! below from failing.
     */
    private fun createSuccessRateRequest(fromStation : String,toStation: String) : RobSuccessRateRequest{
        val trainItems = ArrayList<RateTrainItem>()
        // Each chosen train becomes one RateTrainItem carrying its own stations and train number;
        // a null train list gives an empty list.
        trainStatus.value?.trainList?.forEach {
            trainItems.add(RateTrainItem(it.fromStation,it.toStation,it.trainNo))
        }
        return RobSuccessRateRequest(
            formatDates(statusDate.value?.dateList ?: ArrayList(),StringUtils.getString(R.string.rob_yyyymmdd)), // 乘车日期
            fromStation, // 出发站
            passengerList.value?.size.toString(), //乘车人数量
            ArrayList(optSeat.value!!.mapNotNull { it.seatType }), // 席别列表
            toStation, // 达到站
            trainItems // 车次列表
        )
    }



    /**
     * @desc 推荐乘车日期车次席别
     **/
    fun onRobCommend(fromStation: String,toStation: String,showLoading: Boolean = false){
        // Copies the chosen trains into recommendation items; with no trains chosen, an empty list
        // is sent.
        val robTrainList = arrayListOf<RobRecommendTrain>()
        trainStatus.value?.trainList?.forEach {
            robTrainList.add(
                RobRecommendTrain(
                    it.trainNo,
                    it.fromTime,
                    it.fromStation,
                    it.toStation
                )
            )
        }
        // The reply is written to recommendResponse inside onRequest, so observers see it only
        // after the request completes.
        rxHttpRequestNew(this){
            onRequest = {
               recommendResponse.value =  TicketRepository.onRobCommend(RobRecommendRequest(
                   formatDates(statusDate.value?.dateList ?: ArrayList(),StringUtils.getString(R.string.rob_yyyymmdd)).last() ,
                   fromStation,
                   toStation,
                   robTrainList
               )).await().data
            }
            requestCode = "/v1/train/app/scramble/recommended"
            // The loading type is 1 when showLoading is true and 0 otherwise; the same mapping is
            // used by every Boolean-taking request method here.
            this.loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * @desc 计算抢票成功率
     **/
    fun onRobSuccessRate(fromStation: String,toStation: String,showLoading: Boolean = false) {
        // The request is sent only when dates, trains, seats and passengers are all non-empty;
        // otherwise nothing happens and successRate keeps its previous value.
        if (CollectionUtils.isNotEmpty(statusDate.value?.dateList)) {
            if (CollectionUtils.isNotEmpty(trainStatus.value?.trainList)) {
                if (CollectionUtils.isNotEmpty(optSeat.value)) {
                    if (CollectionUtils.isNotEmpty(passengerList.value)) {
                        rxHttpRequestNew(this) {
                            onRequest = {
                                successRate.value = TicketRepository.onRobSuccessRate(createSuccessRateRequest(fromStation,toStation)).await().data
                            }
                            requestCode = "/v1/train/app/scramble/sucrate"
                            this.loadingType = if (showLoading) 1 else 0
                        }
                    }
                }
            }
        }
    }

    /**
     * @desc 展示系统推荐乘车日期车次席别弹窗
     **/
    fun showRobCommendDialog(context: Context,result : RobRecommendResponse,rate: String, currentAmount: String, fromStation: String,toStation: String,rateResult : (String) -> Unit){
        // The "show" keys hold what the dialog offers, and the "sel" keys hold what is already
        // chosen.
        val trainMaps = HashMap<String,ArrayList<TrainItem>>()
        trainMaps["key_map_commend_train_show"] = result.trains ?: ArrayList()
        trainMaps["key_map_commend_train_sel"] = trainStatus.value?.trainList ?: ArrayList()
        val seatMap = HashMap<String,ArrayList<RobSeatBean>>()
        // The offered seats are those built from the chosen trains minus the seats already chosen,
        // so the dialog lists only seats that have not been picked.
        seatMap["key_map_commend_seat_show"] = ArrayList(CollectionUtils.subtract(buildRobSeats(trainStatus.value?.trainList ?: ArrayList()),optSeat.value) as Collection<RobSeatBean>)
        seatMap["key_map_commend_seat_sel"] = optSeat.value ?: ArrayList()
        // Caps how many more trains may be added at ten in total; for example, with 3 trains
        // chosen, 7 more are allowed.
        val maxCount = 10 - (trainStatus.value?.trainList?.size ?: 0)
        // Only the dates, stations and passenger count are filled; the seat and train lists are
        // passed as null.
        val request = RobSuccessRateRequest(
            formatDates(statusDate.value?.dateList ?: ArrayList(),
                StringUtils.getString(R.string.rob_yyyymmdd)) ,
            fromStation,
            passengerList.value?.size.toString(),
            null,
            toStation,
            null
        )
        // When the dialog confirms, its train and seat lists replace the current ones, and its
        // rate is handed to rateResult.
        popViewEntry.value = RobRecommendEntry(context,this,rate,currentAmount,trainMaps,maxCount,seatMap,request){ trainList, seatList, rate ->
            trainStatus.value = StatusTrainItem(trainList,false)
            optSeat.value = seatList
            rateResult(rate)
        }
    }

    /**
     * @desc 添加儿童
     **/
    fun addChild(iTicketServiceImpl: ITicketService, action: () -> Unit) {
        // When the service's passenger list holds exactly five people, only a notice is shown and
        // no child is added.
        if(iTicketServiceImpl.getPassengerList().size == 5){
            popViewEntry.value = BasePopViewEntry(
                0,
                StringUtils.getString(R.string.rob_wxts),
                null,
                StringUtils.getString(R.string.rob_ycgm),
                null,
                null,
                null,
                StringUtils.getString(R.string.rob_wzdl)
            )
            return
        }
        val adultList = iTicketServiceImpl.getPassengerList().filter{
            it.passengerType == PassengerType.ADULTS.type
        }
        // A child ticket needs an adult. With no adults, only a notice is shown; with one adult,
        // the child is created at once; with several adults, the user picks.
        when(adultList.size){
            0 ->{
                popViewEntry.value = BasePopViewEntry(
                    0,
                    StringUtils.getString(R.string.rob_wxts),
                    null,
                    StringUtils.getString(R.string.rob_yzcrp),
                    null,
                    null,
                    null,
                    StringUtils.getString(R.string.rob_wzdl)
                )
            }
            1 ->{
                // 唯一的成人复制一份作为儿童乘车人
                val child = GsonUtils.fromJson(GsonUtils.toJson(adultList.first()),TrainPassengerResponse::class.java)
                child.passengerType = PassengerType.CHIDE.type
                // Marked local and unselected; checkPhone skips local passengers when it looks for
                // unverified phones.
                child.isLocal = true
                child.isSelected = false
                iTicketServiceImpl.setPassengerItem(child)
                action()
            }
            else ->{
                // The picked list goes to setPassengerItem and then action runs, the same
                // follow-up as the single-adult case.
                popViewEntry.value = ChildBottomBean(
                    trainPassengerList = adultList as ArrayList<TrainPassengerResponse>,
                    itemClickListener = { list ->
                        iTicketServiceImpl.setPassengerItem(list)
                        action()
                    }
                )

            }
        }
    }

    /**
     * @desc 检查成人票提示弹窗
     **/
    fun checkAdultTicketTip(){
        // A null passenger list counts as zero adults and zero children, so no tip is shown.
        val adultPassenger = passengerList.value?.count {
            it.passengerType == PassengerType.ADULTS.type
        } ?: 0
        val childPassenger = passengerList.value?.count {
            it.passengerType == PassengerType.CHIDE.type
        } ?: 0
        // The tip appears only when children are present without any adult; for example, 0 adults
        // and 2 children shows it, while 1 adult and 2 children does not.
        if(adultPassenger == 0 && childPassenger > 0){
            popViewEntry.value = BasePopViewEntry(
                0,
                StringUtils.getString(R.string.tips),
                null,
                StringUtils.getString(R.string.add_an_adult_ticket),
                null,
                null,
                null,
                StringUtils.getString(R.string.l_know)
            )
        }
    }

    /**
     * @desc 检查手机号是否未验证
     **/
    fun checkPhone(activity: AppCompatActivity, go: () -> Unit, default: () -> Unit){
        // Requires passengerList to be non-null because of the !!. It collects non-local
        // passengers whose check state equals CHECK_N.
        val checkNo = ArrayList(passengerList.value!!.filter { !it.isLocal && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value })
        // When any such passengers exist, the right button opens the phone check screen with
        // exactly those passengers, and the left button runs go. When there are none, default runs
        // right away with no popup.
        if(checkNo.isNotEmptyList()){
            val rightText = "继续购票"
            popViewEntry.value = BasePopViewEntry(
                rightClickListener = {
                    "/ticket/TicketPhoneCheckActivity".navigation(activity, bundleOf(
                        "ticket_key_passenger_list" to checkNo,
                        "key_12306_verification" to 1
                    ))
                },
                titleText = "乘车人手机号未核验",
                rightText = "去核验",
                leftText = rightText,
                messageText = "<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>",
                isHtml = true,
                drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                leftClickListener = {
                    go()
                },
                popEnum = PopViewEnum.PhoneNumVerifyDialog.key
            )
        }else{
            default()
        }
    }

    /**
     * @desc 打开选择车次界面
     **/
    fun openTrainSelect(context: Activity,fromStation: String,toStation: String) {
        // Opening the train picker needs dates; the picker gets a list request for the last
        // formatted date plus the trains already chosen.
        if(CollectionUtils.isNotEmpty(statusDate.value?.dateList)){
            val bundle = Bundle()
            val req = TicketListRequest(fromStation,toStation, formatDates(statusDate.value?.dateList ?: ArrayList(),StringUtils.getString(R.string.rob_yyyymmdd)).last())
            bundle.putParcelable("rob_train_select_bean",req)
            bundle.putParcelableArrayList("rob_key_train_item_select",trainStatus.value?.trainList)
            "/rob/RobTrainSelectActivity".navigation(context,bundle)
        }else{
            showMessage(StringUtils.getString(R.string.rob_fcrq))
        }
    }
    /**
     * @desc 展示选择席别弹窗
     **/
    fun showSeatPop(context: Context){
      // The guards run in form order, dates first and then trains, so the user is told about the
      // earliest missing field.
      if(CollectionUtils.isEmpty(statusDate.value?.dateList)){
          showMessage(StringUtils.getString(R.string.rob_fcrq))
          return
      }
       if(CollectionUtils.isEmpty(trainStatus.value?.trainList)){
           showMessage(StringUtils.getString(R.string.rob_qpcc))
           return
       }
       // Seat options come from the chosen trains; the pop's callback replaces optSeat with the
       // new selection.
       popViewEntry.value = RobSeatPopEntry(context,buildRobSeats(trainStatus.value?.trainList ?: ArrayList()),optSeat.value ?: ArrayList()){
          optSeat.value = it
       }
    }

    /**
     * @desc 校验输入参数是否正确
     **/
    fun checkInputValid(phoneInput: String): Boolean {
        // Checks run in form order, and the first failure shows its message and returns false, so
        // at most one message appears per call.
        if(CollectionUtils.isEmpty(statusDate.value?.dateList)){
            showMessage(StringUtils.getString(R.string.rob_fcrq))
            return false
        }
        if(CollectionUtils.isEmpty(trainStatus.value?.trainList)){
            showMessage(StringUtils.getString(R.string.rob_qpcc))
            return false
        }
        if(CollectionUtils.isEmpty(optSeat.value)){
            showMessage(StringUtils.getString(R.string.rob_qpzc))
            return false
        }
        if(CollectionUtils.isEmpty(passengerList.value)){
            showMessage(StringUtils.getString(R.string.rob_xzccr))
            return false
        }
        if(TextUtils.isEmpty(phoneInput)){
            showMessage(StringUtils.getString(R.string.rob_qtxsjhm))
            return false
        }
        // Only the length is checked, not the characters; a 10-character input fails here, while
        // any 11-character input passes.
        if(phoneInput.length != 11){
            showMessage(StringUtils.getString(R.string.rob_qsczqsjh))
            return false
        }
        return true
    }


    /**
     * Stores the returned link in newestUrl for the screen to observe.
     */
    fun onRobNewestUrl(showLoading: Boolean = false){
        rxHttpRequestNew(this){
            onRequest = {
                newestUrl.value = TicketRepository.onRobNewestUrl().await().data
            }
            requestCode = "/v1/marketing/activity/app/baggage/newest/url"
            this.loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * Stores the member reply in voucherMember.
     */
    fun onRobVoucherMember(showLoading: Boolean = false){
        rxHttpRequestNew(this){
            onRequest = {
                voucherMember.value = TicketRepository.onRobVoucherMember().await().data
            }
            requestCode = "/v1/train/app/voucher/member"
            this.loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * Unlike the Boolean-taking methods, loading is passed through unchanged as loadingType, with
     * a default of 0.
     */
    fun getCashback(loading: Int = 0) {
        rxHttpRequestNew(this) {
            onRequest = {
                cashBack.value = HomeRepository.onOrderCashback(5,3).await().data
            }
            this.requestCode = "/v1/operation/app/api/ad/order_cashback/%s/%s"
            this.loadingType = loading
        }
    }

    fun onAcceleratePackage(showLoading: Boolean = false){
        // Prices the package from the highest seatPrice among the chosen seats; for example, seats
        // priced 54.5 and 120 send "120". With no seats or no priced seat, the method returns
        // without a request, and accelerationPackage keeps its old value.
        val maxPrice: BigDecimal = optSeat.value?.mapNotNull { it.seatPrice }?.maxOrNull() ?: return
        rxHttpRequestNew(this){
            onRequest = {
                accelerationPackage.value = TicketRepository.onAcceleratePackage(maxPrice.toString()).await().data
            }
            requestCode = "/v1/train/app/accelerate_package/price/%s"
            this.loadingType = if (showLoading) 1 else 0
        }
    }

    private var countdownJob: Job? = null

    /** The login changed (or the screen opened): member vouchers and the newest rights link are read again. */
    fun refreshLoginState() {
        // The two requests are independent and run without a loading indicator.
        onRobVoucherMember()
        onRobNewestUrl()
    }

    /** Back on the screen: the cashback banner is read again. */
    fun refreshStatus() {
        getCashback()
    }

    /** Stops a running countdown; the screen has already hidden its message. */
    fun resetCountdown() {
        // It is cleared after cancelling, so a second reset does nothing.
        countdownJob?.cancel()
        countdownJob = null
    }

    /** The seats changed: the speed-up package is priced again from the dearest chosen seat. */
    fun updateSeatDisplay() {
        // Uses the default showLoading of false, so the repricing runs without a loading
        // indicator.
        onAcceleratePackage()
    }

}
