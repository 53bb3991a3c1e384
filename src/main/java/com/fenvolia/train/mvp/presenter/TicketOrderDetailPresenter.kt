/*
 * Presents a train ticket order detail screen. Each public method sends one request through mModel
 * (or a Retrofit TicketService), binds it to the view lifecycle, and passes non-null result data
 * to a matching view method, while failures mostly show the response msg. A payment countdown
 * lives in countdownDisposable: startCountdown sets it, and disposeCountdownDisposable or
 * onDestroy clears it. The presenter also builds navigation targets for buying a return trip or
 * rebooking the same train, and picks which passengers to change through dialogs. When loading ads
 * yields nothing or fails, it deletes the order's locally stored ticket-success record.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.dao.city.TicketSuccessDao
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.OrderEnum
import com.fenvolia.train.app.entity.OrderType
import com.fenvolia.train.app.entity.PassengerStatusEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.entity.TicketSuccess
import com.fenvolia.train.app.entity.TrainType
import com.fenvolia.train.app.entity.request.CancelSeatRequest
import com.fenvolia.train.app.entity.request.ConfirmChangeRequest
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.RefundTicketOrder
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderDetailResponse
import com.fenvolia.train.app.entity.response.TicketOrderFeeResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.response.WaitPayResponse
import com.fenvolia.train.app.entity.ticket.CheckRequest
import com.fenvolia.train.app.entity.ticket.ToTrainListEntry
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.getTimeSpanStatus
import com.fenvolia.train.app.utils.obtainRetrofitService
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.core.contract.TicketOrderDetailContract
import com.fenvolia.train.core.contract.TicketOrderDetailView
import com.fenvolia.train.data.db.manager.DaoManager
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.TicketService
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TicketDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.home.ticket.TrainTicketListFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Scoped to one fragment's injection graph; mModel and mRootView are the constructor arguments
 * kept by BasePresenter.
 */
@FragmentScope
class TicketOrderDetailPresenter @Inject constructor(model: TicketOrderDetailContract, rootView: TicketOrderDetailView) :
	BasePresenter<TicketOrderDetailContract, TicketOrderDetailView>(model, rootView) {
	/**
	 * Handed to each ResponseSubscriber below, so request errors pass through this handler unless
	 * a subscriber overrides onError without calling super.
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
	 * Non-null once startCountdown has run; while it stays non-null, further startCountdown calls
	 * do nothing.
	 */
	private var countdownDisposable: Disposable? = null
	private var pollDisposable: Disposable? = null

	/**
	 * Loads the detail of a train order, using OrderType.TRAIN as the order type; showLoading
	 * decides whether the lifecycle transformer shows a loading indicator.
	 */
	@SuppressLint("CheckResult")
	fun queryTicketOrderDetail(orderId: String, showLoading: Boolean) {
		mModel.queryOrderDetail(OrderType.TRAIN.value, orderId)
			.compose(RxUtils.bindToLifecycleWithLoading(mRootView, showLoading))
			.subscribe(object : ResponseSubscriber<BaseResponse<TicketOrderDetailResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<TicketOrderDetailResponse>) {
					// The run block only executes for non-null data, which is then re-read with !!
					// for the view.
					responseBaseModel.data?.run {
						mRootView.showOrderDetail(responseBaseModel.data!!)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<TicketOrderDetailResponse>) {
					mRootView.showErrorMessage(responseBaseModel.msg)
				}
			})
	}

	/**
	 * Unlike most methods here, null data is still forwarded to showCouponResult, and a failure is
	 * ignored without any message.
	 */
	fun queryCoupon(queryCouponRequest: QueryCouponRequest) {
		mModel.queryCoupon(queryCouponRequest)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<QueryCouponResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<QueryCouponResponse>) {
					mRootView.showCouponResult(responseBaseModel.data)
				}

				override fun onFailure(responseBaseModel: BaseResponse<QueryCouponResponse>) {
				}
			})
	}

	/**
	 * 查询待支付列表
	 */
	fun queryWaitPayList(orderId: String?) {
		// A null order id returns at once, with no request and no view callback.
		if (orderId == null) return
		mModel.queryWaitPay(orderId)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<List<WaitPayResponse>>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<List<WaitPayResponse>>) {
					responseBaseModel.data?.run {
						mRootView.showWaitPayFee(responseBaseModel.data as ArrayList<WaitPayResponse>)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<List<WaitPayResponse>>) {
					mRootView.showMessage(responseBaseModel.msg)
				}
			})
	}

	/**
	 * 启动倒计时
	 */
	@SuppressLint("CheckResult")
	fun startCountdown(duration: Long) {
		// Only one countdown runs at a time; this guard makes repeated calls no-ops until
		// disposeCountdownDisposable resets the field.
		if (countdownDisposable == null) {
			// Emits the values 0 through duration-1, the first at once and then one per second, on
			// the io scheduler; results are delivered on the main thread and stop at fragment
			// DESTROY.
			Observable.intervalRange(0, duration, 0, 1000, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
				.subscribe {
					// Shows the remaining seconds; for duration 900 the view receives 900, 899, …
					// down to 1, and 0 is never emitted.
					mRootView.showPayCountdown(duration-it)
				}
				.also {
					// Keeps the subscription so it can be disposed later and so the guard above
					// can see a countdown is running.
					countdownDisposable = it
				}
		}
	}

	/**
	 * 查询订单费用
	 */
	fun queryTicketOrderFee(orderId: String?) {
		// A null id skips the request; no loading indicator is shown, and a failure is silently
		// ignored.
		if (orderId == null) return
		mModel.queryOrderFee(orderId)
			.compose(RxUtils.bindToLifecycleWithLoading(mRootView, false))
			.subscribe(object : ResponseSubscriber<BaseResponse<TicketOrderFeeResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<TicketOrderFeeResponse>) {
					responseBaseModel.data?.apply {
						mRootView.showOrderFee(responseBaseModel.data!!)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<TicketOrderFeeResponse>) {
				}
			})
	}

	/**
	 * 车票退票
	 */
	fun refundTicketOrder(order: RefundTicketOrder?) {
		// Fetches the refund list for the order and hands it to showRefundDesc; a null order does
		// nothing.
		if (order == null) return
		mModel.queryRefundList(order)
			.subscribeOn(Schedulers.single())
			.doOnSubscribe {
				mRootView.showLoading(true)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally {
				// doFinally is below observeOn, so hideLoading runs on the main thread after
				// success, failure, error or disposal.
				mRootView.hideLoading()
			}
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<TicketRefundListResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
					responseBaseModel.data?.run {
						mRootView.showRefundDesc(responseBaseModel.data!!)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
					mRootView.showMessage(responseBaseModel.msg)
				}
			})
	}

	/**
	 * 座位退票
	 */
	fun refundSeat(order: RefundTicketOrder?) {
		if (order == null) return
		// A success with null data does nothing; a failure passes the whole response to
		// showRefundTicketFail, not just its msg.
		mModel.refundSeat(order)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
					if (responseBaseModel.data != null) {
						mRootView.refreshOrderStatus(responseBaseModel.data!!)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<SeatResponse>) {
					mRootView.showRefundTicketFail(responseBaseModel)
				}
			})
	}

	/**
	 * 取消改签占座
	 */
	fun cancelChangeSeating(cancelSeatRequest: CancelSeatRequest) {
		// Loading is shown at subscribe and hidden here only in onFailure and onError; the success
		// branch calls refreshOrderStatus, or showMessage when data is null, without calling
		// hideLoading. cancelSeat below follows the same pipeline with model.cancelSeat.
		mModel.cancelSeatChange(cancelSeatRequest)
			.subscribeOn(Schedulers.io())
			.doOnSubscribe {
				mRootView.showLoading(true)
				Log.d(TAG, "changeSeatingCancel:doOnSubscribe ${Thread.currentThread().name}")
			}
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
					if (responseBaseModel.data != null) {
						mRootView.refreshOrderStatus(responseBaseModel.data!!)
					} else {
						mRootView.showMessage(responseBaseModel.msg)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<SeatResponse>) {
					mRootView.showMessage(responseBaseModel.msg)
					mRootView.hideLoading()
				}

				// super.onError runs first so the shared error handler still sees the throwable
				// before the indicator is hidden.
				override fun onError(t: Throwable) {
					super.onError(t)
					mRootView.hideLoading()
				}
			})
	}

	/**
	 * 取消占座
	 */
	fun cancelSeat(cancelSeatRequest: CancelSeatRequest) {
		// Same flow as cancelChangeSeating, including showing loading at subscribe and hiding it
		// only on failure or error.
		mModel.cancelSeat(cancelSeatRequest)
			.subscribeOn(Schedulers.io())
			.doOnSubscribe {
				mRootView.showLoading(true)
			}
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
					if (responseBaseModel.data != null) {
						mRootView.refreshOrderStatus(responseBaseModel.data!!)
					} else {
						mRootView.showMessage(responseBaseModel.msg)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<SeatResponse>) {
					mRootView.showMessage(responseBaseModel.msg)
					mRootView.hideLoading()
				}

				override fun onError(t: Throwable) {
					super.onError(t)
					mRootView.hideLoading()
				}
			})
	}

	/**
	 * 确认改签
	 */
	fun confirmSeatChange(confirmChangeRequest: ConfirmChangeRequest) {
		// Sends the change confirmation through model.querySeatChange; only non-null data reaches
		// onSeatChanged.
		mModel.querySeatChange(confirmChangeRequest)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<SeatResponse>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<SeatResponse>) {
					if (responseBaseModel.data != null) {
						mRootView.onSeatChanged(responseBaseModel.data!!)
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<SeatResponse>) {
					mRootView.showMessage(responseBaseModel.msg)
				}
			})
	}

	fun queryRefundList(confirmChangeRequest: ConfirmChangeRequest) {
	        // Calls model.applyTicketChange and hands the returned description list to
	        // showChangeDescSuccess.
	        mModel.applyTicketChange(confirmChangeRequest)
	            .compose(RxUtils.bindToLifecycle(mRootView))
	            .subscribe(object :
	                    ResponseSubscriber<BaseResponse<TicketRefundListResponse>>(mErrorHandler) {
	                override fun onSuccess(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
	                    responseBaseModel.data?.run {
	                        mRootView.showChangeDescSuccess(responseBaseModel.data!!)
	                    }
	                }
	                override fun onFailure(responseBaseModel: BaseResponse<TicketRefundListResponse>) {
	                    mRootView.showMessage(responseBaseModel.msg)
	                }
	            })
	}

	/**
	 * 查询政策说明
	 */
	fun queryKindPolicy(orderId: String?) {
		if (orderId == null) return
		mModel.queryKindPolicy(orderId)
			.compose(RxUtils.bindToLifecycleWithLoading(mRootView, false))
			.subscribe(object : ResponseSubscriber<BaseResponse<List<KindPolicyResponse>>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<List<KindPolicyResponse>>) {
					responseBaseModel.data?.run {
						// toMutableList gives the view a new MutableList copy of the returned
						// policies.
						mRootView.showKindPolicy(responseBaseModel.data!!.toMutableList())
					}
				}

				override fun onFailure(responseBaseModel: BaseResponse<List<KindPolicyResponse>>) {
				}
			})
	}

	/**
	 * 取消车票订单
	 */
	fun cancelTicketOrder(orderId: String, channelChangesApplyId: String) {
		// Sends confirmChannelChange with the train order type, the order id and the change-apply
		// id; any success posts the fixed cancellation-success text, and the body is ignored.
		mModel.confirmChannelChange(OrderType.TRAIN.value, orderId, channelChangesApplyId)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<Unit>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<Unit>) {
					mRootView.postRefreshMessage("取消成功")
				}

				override fun onFailure(responseBaseModel: BaseResponse<Unit>) {
					mRootView.showMessage(responseBaseModel.msg)
				}
			})
	}

	/**
	 * 改签校验
	 */
	fun checkTicketChange(checkRequest: CheckRequest, isChecked: Boolean, item: Passenger, list: ArrayList<Passenger>) {
		// Uses a TicketService obtained directly instead of mModel. On success it forwards the
		// same isChecked, item and list to onPassengerChecked, so the view applies the selection
		// only after the server check passes.
		obtainRetrofitService(TicketService::class.java).checkTicket(checkRequest)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
					mRootView.onPassengerChecked(isChecked, item, list)
				}

				override fun onFailure(responseBaseModel: BaseResponse<Any>) {
					mRootView.showBeforeChangeCheckFail(responseBaseModel)
				}
			})
	}

	/**
	 * 购买返程或重新购买当前车次
	 */
	fun handleBuyTicket(ticketOrderDetailResponse: TicketOrderDetailResponse, text: String, orderStatus: Int) {
		// Button text equal to the return-trip label takes this branch; any other text rebooks the
		// original train.
		if (text == "购买返程") {
			// Base date: the first post-change train's departure when that list is non-null and
			// non-empty, otherwise the original train's departure, both parsed with the date-time
			// format.
			var departureMillis = if (ticketOrderDetailResponse.changesAfterTrainNumberList != null) {
				if ((ticketOrderDetailResponse.changesAfterTrainNumberList ?: arrayListOf()).size > 0) {
					TimeUtils.string2Millis(ticketOrderDetailResponse.changesAfterTrainNumberList!![0].departureTime, DateFormats.getDateTimeFormat())
				} else {
					TimeUtils.string2Millis(ticketOrderDetailResponse.changesBeforeTrainNumber?.departureTime, DateFormats.getDateTimeFormat())
				}
			} else {
				TimeUtils.string2Millis(ticketOrderDetailResponse.changesBeforeTrainNumber?.departureTime, DateFormats.getDateTimeFormat())
			}
			//出发时间已过则从今天开始查询
			if (departureMillis < TimeUtils.getNowMills()) {
				// For example, a departure of yesterday becomes now, so the list search starts
				// today.
				departureMillis = TimeUtils.getNowMills()
			}
			// Picks the stations by order status; the arrival station is passed first and the
			// departure second. A status matching none of the three cases does nothing.
			when (orderStatus) {
				// Uses the original train; nothing happens when changesBeforeTrainNumber is null.
				OrderEnum.FIVE.value -> {
					ticketOrderDetailResponse.changesBeforeTrainNumber?.let {
						val entry = ToTrainListEntry(
							it.arrivalStation.lastIndexContains(),
							it.departureStation.lastIndexContains(),
							TimeUtils.millis2String(departureMillis, DateFormats.getDateFormat()))
						mRootView.startFragment(TrainTicketListFragment.getInstance(entry))
					}
				}
				// Uses only the first post-change train; a null or empty list does nothing.
				OrderEnum.TWELVE.value -> {
					val changesAfterTrainNumberList = ticketOrderDetailResponse.changesAfterTrainNumberList
					if (changesAfterTrainNumberList != null && changesAfterTrainNumberList.size > 0) {
						val entry = ToTrainListEntry(
							changesAfterTrainNumberList[0].arrivalStation.lastIndexContains(),
							changesAfterTrainNumberList[0].departureStation.lastIndexContains(),
							TimeUtils.millis2String(departureMillis, DateFormats.getDateFormat()))
						mRootView.startFragment(TrainTicketListFragment.getInstance(entry))
					}
				}
				// Prefers the first post-change train and falls back to the original one; the
				// return keeps both fragments from being started.
				OrderEnum.TWENTY_SIX.value -> {
					if (ticketOrderDetailResponse.changesAfterTrainNumberList != null && ticketOrderDetailResponse.changesAfterTrainNumberList!!.size > 0) {
						val entry = ToTrainListEntry(
							ticketOrderDetailResponse.changesAfterTrainNumberList!![0].arrivalStation.lastIndexContains(),
							ticketOrderDetailResponse.changesAfterTrainNumberList!![0].departureStation.lastIndexContains(),
							TimeUtils.millis2String(departureMillis, DateFormats.getDateFormat()))
						mRootView.startFragment(TrainTicketListFragment.getInstance(entry))
						return
					}
					ticketOrderDetailResponse.changesBeforeTrainNumber?.let {
						val entry = ToTrainListEntry(
							it.arrivalStation.lastIndexContains(),
							it.departureStation.lastIndexContains(),
							TimeUtils.millis2String(departureMillis, DateFormats.getDateFormat()))
						mRootView.startFragment(TrainTicketListFragment.getInstance(entry))
					}
				}
			}
		} else {
			// With no original train, toString() yields the text "null". Status 2 or 3 leads to
			// the message that online sales have ended instead of navigation.
			val timeSpanStatus = getTimeSpanStatus(ticketOrderDetailResponse.changesBeforeTrainNumber?.departureTime.toString())
			if (timeSpanStatus != 2 && timeSpanStatus != 3) {
				ticketOrderDetailResponse.changesBeforeTrainNumber?.let {
					// These two parse with TimeUtils' default pattern, not
					// DateFormats.getDateTimeFormat() as used above.
					val departureMillis = TimeUtils.string2Millis(it.departureTime)
					val arrivalMillis = TimeUtils.string2Millis(it.arrivalTime)
					// Each timestamp is split into separate date and time strings for the
					// TrainItem fields.
					val departureDate = TimeUtils.millis2String(departureMillis, DateFormats.getDateFormat())
					val departureTime = TimeUtils.millis2String(departureMillis, DateFormats.getTimeFormat())
					val arrivalDate = TimeUtils.millis2String(arrivalMillis, DateFormats.getDateFormat())
					val arrivalTime = TimeUtils.millis2String(arrivalMillis, DateFormats.getTimeFormat())
					val trainNumber = it.trainNumber
					val historyDuration = it.historyDuration
					// The same train is reopened for booking in its original direction, with
					// openBook forced to true.
					mRootView.startFragment(
						TicketDetailsFragment.newInstance(
							TrainItem(
								fromDate = departureDate,
								fromStation = it.departureStation.lastIndexContains(),
								fromTime = departureTime,
								openBook = true,
								toDate = arrivalDate,
								toStation = it.arrivalStation.lastIndexContains(),
								toTime = arrivalTime,
								trainNo = trainNumber,
								usedMinutes = historyDuration
							),
							false,
							TrainType.DEFAULT.type,
							""
						)
					)
				}
			} else {
				mRootView.showMessage("本次列车已过网上售票时间，请重新选择车次出行")
			}
		}
	}

	/**
	 * 处理乘车人选择
	 */
	fun handlePassengerChange(isChecked: Boolean, item: Passenger, list: ArrayList<Passenger>) {
		// A checked item returns without any view call; only unchecking goes on to change.
		if (!isChecked) {//取消选中
			change(item, list)
		}
	}

	/**
	 * Counts only passengers whose status is TICKET_SUCCESS or END. With exactly one such
	 * passenger, only item is changed. Otherwise, the listed sleeper seat types go straight to
	 * checkChild, and other seat types show a dialog. A count of zero also takes the non-single
	 * path.
	 */
	private fun change(item: Passenger, list: ArrayList<Passenger>) {
		val filter = mutableListOf<Passenger>()
		list.forEach {
			if (it.status == PassengerStatusEnum.TICKET_SUCCESS.value || it.status == PassengerStatusEnum.END.value) {
				filter.add(it)
			}
		}
		val passengerCount = filter.size
		if (passengerCount == 1) {
			mRootView?.showChangePassengers(arrayListOf(item))
		} else {
			when (item.seatType) {
				SeatEnum.HARD_SLEEPER.value, SeatEnum.SOFT_SLEEPER.value, SeatEnum.BOX_HARD_SLEEPER.value, SeatEnum.ADVANCED_SOFT_SLEEPER.value, SeatEnum.ADVANCED_DYNAMIC_LIE.value, SeatEnum.MIX_HARD_SLEEPER.value, SeatEnum.STILL_LIE.value, SeatEnum.FIRST_LIE.value, SeatEnum.SECOND_LIE.value, SeatEnum.MIXED_SOFT_SLEEPER.value -> {
					checkChild(item, filter)
				}
				else -> {
					// Top choice changes only this passenger after the child check. The center
					// choice changes all counted passengers; the cast holds because mutableListOf
					// yields an ArrayList on the JVM.
					CustomDialog.showStratifiedDialog(mRootView.getContext(),
						StringUtils.getString(R.string.change_passenger),
						StringUtils.getString(R.string.change_all_passenger),
						cancelable = true,
						onTopClick = {//仅改签当前乘客
							checkChild(item, filter)
						},
						onCenterClick = {//改签全部乘客
							mRootView.showChangePassengers(filter as ArrayList<Passenger>)
						})

				}
			}
		}
	}

	//验证儿童单独乘车
	private fun checkChild(item: Passenger, finalTakePassengers: List<Passenger>) {
		// Counts adult and child tickets among the counted passengers. The warning dialog appears
		// only with exactly one adult, at least one child, and item being adult or child. For
		// example, one adult and two children with a child item shows it, while two adults and one
		// child does not. Continuing changes item alone; the other button calls nothing here.
		val filterTakePassengers = finalTakePassengers.filter {
			it.ticketType == PassengerType.ADULTS.type
		}
		val takePassengerCount = filterTakePassengers.size
		val filterChildPassengers = finalTakePassengers.filter {
			it.ticketType == PassengerType.CHIDE.type
		}
		val childPassengerCount = filterChildPassengers.size
		if (takePassengerCount == 1 && childPassengerCount >0) {//成人只有一个,又有儿童
			if (item.ticketType == PassengerType.ADULTS.type || item.ticketType == PassengerType.CHIDE.type) {//选中成人或儿童时提示
				CustomDialog.showCenterDialog(mRootView.getContext(),
					StringUtils.getString(R.string.tips),
					messageText = "儿童不允许单独乘车，请确保至少有一名成人同行",
					topButtonText = "继续改签",
					centerButtonText = StringUtils.getString(R.string.l_know),
					onTopClick = {
						mRootView.showChangePassengers(arrayListOf(item))
					})
			} else {
				mRootView.showChangePassengers(arrayListOf(item))
			}
		} else {
			mRootView.showChangePassengers(arrayListOf(item))
		}
	}


	/**
	 * 停止轮询
	 */
	fun disposePollDisposable() {
		// Disposes and clears only a live subscription; once the field is null, later calls do
		// nothing.
		if (pollDisposable != null && !pollDisposable!!.isDisposed) {
			pollDisposable!!.dispose()
			pollDisposable = null
		}
	}

	/**
	 * 停止倒计时
	 */
	fun disposeCountdownDisposable() {
		// Clearing the field to null lets a later startCountdown start a new countdown.
		if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
			countdownDisposable!!.dispose()
			countdownDisposable = null
		}
	}

	/**
	 * Looks up the single TicketSuccess row for the order id and deletes it if found. Any
	 * exception from the query or delete is logged and swallowed, leaving the row as it was.
	 */
	private fun removeTicketSuccess(orderId: String) {
		try {
			val entity: TicketSuccess? = DaoManager.getInstance().getTicketSuccessHelper().queryBuilder()
				.where(TicketSuccessDao.Properties.OrderId.eq(orderId))
				.unique()
			if (entity != null) {
				DaoManager.getInstance().getTicketSuccessHelper().delete(entity)
			}
		} catch (e: Exception) {
			Log.i(TAG, "removeOrderId: ${e.message}")
		}
	}

	/**
	 * Runs base cleanup, then stops the payment countdown.
	 */
	override fun onDestroy() {
		super.onDestroy()
		//释放倒计时
		disposeCountdownDisposable()
	}

	fun loadAdvertisements(place: String, orderId: String) {
		// Shows the banner only for a non-empty list. Null or empty data, a failure, or an error
		// instead removes the order's ticket-success record. onError skips super, so the shared
		// error handler never sees these errors.
		mModel.loadAds(place)
			.compose(RxUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AdResponse>>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
					if (responseBaseModel.data == null || responseBaseModel.data!!.size <= 0) {
						//清除该订单的出票成功记录
						removeTicketSuccess(orderId)
						return
					}
					mRootView.showAdBanner(responseBaseModel.data!!)
				}

				override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
					removeTicketSuccess(orderId)
				}

				override fun onError(t: Throwable) {
					removeTicketSuccess(orderId)
				}

			})
	}

	fun refreshAfterSeatAction(statusCode: Int) {
		// Requests order status by statusCode and ignores the body. onRequestComplete runs on both
		// success and failure, while thrown errors go only to the error handler.
		mModel.queryOrderStatus(statusCode)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
				override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
					mRootView.onRequestComplete()
				}

				override fun onFailure(responseBaseModel: BaseResponse<Any>) {
					mRootView.onRequestComplete()
				}
			})

	}
}
