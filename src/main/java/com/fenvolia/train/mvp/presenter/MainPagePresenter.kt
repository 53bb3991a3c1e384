/*
 * Presenter for the main page fragment. Most methods start one Rx request through the model or
 * TripManager, move results to the main thread, tie the subscription to the fragment's lifecycle
 * and turn success, failure and error callbacks into view calls. The only mutable state is
 * countdownDisposable: startCountdown sets it and does nothing while it is held, so
 * cancelCountdown must run before a new countdown can start. getFormDate reads a stored date, and
 * loadLayoutConfig writes the fetched layout into the same storage.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TripInfoRe
import com.fenvolia.train.app.utils.CalendarHelper
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.TripManager
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.contract.MainPageContractModel
import com.fenvolia.train.mvp.contract.MainPageView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Dagger creates one instance per fragment component; mModel and mRootView come from the
 * BasePresenter constructor arguments.
 */
@FragmentScope
class MainPagePresenter @Inject constructor(model: MainPageContractModel, rootView: MainPageView): BasePresenter<MainPageContractModel, MainPageView>(model, rootView) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var errorHandler: RxErrorHandler

    /**
     * Holds the running countdown subscription. It stays set until cancelCountdown clears it, even
     * after the ticks end, and startCountdown uses it as its guard.
     */
    private var countdownDisposable: Disposable? = null

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Sets the luggage state from isAvailable's Boolean. A failure response, an error or a null
     * data field all fall back to showLuggageIcon.
     */
    fun checkTrips() {
        mModel.isAvailable()
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                    mRootView.showLuggageIcon()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                    // When data is null, run is skipped and the elvis branch shows the plain icon.
                    responseBaseModel.data?.run {
                        mRootView.setLuggageState(this)
                    }?: mRootView.showLuggageIcon()
                }

                override fun onError(throwable: Throwable) {
                    mRootView.showLuggageIcon()
                }
            })
    }

    /**
     * The lambda passed to CalendarHelper.checkPermission is what calls shareTrip. When it runs,
     * if at all, is up to CalendarHelper.
     */
    fun checkPermission() {
        CalendarHelper.checkPermission(mRootView.getFragment(), errorHandler) {
            mRootView.shareTrip()
        }

    }

    /**
     * Returns the stored form date only if it lies strictly after now. A missing, empty or past
     * value gives the current time, so the result is never in the past.
     */
    fun getFormDate(): Date {
        // The returns inside run leave the whole function; the elvis branch only runs when
        // getString yields null.
        AppHelper.getInstance().getStorage().getString("KEY_FORM_DATE", "")?.run {
            return if (TextUtils.isEmpty(this)) {
                Date()
            } else {
                val date = TimeUtils.string2Date(this, DateFormats.dateFormat())
                // For example, a stored day that is already over gives Date(), while tomorrow's
                // date is returned as parsed.
                if (date.after(Date())) date else Date()
            }
        }?: let {
            return Date()
        }
    }

    @SuppressLint("CheckResult")
    fun startCountdown(time: Long, type: Int) {
        // Skips the call while a countdown is held, so a second call cannot start a parallel
        // ticker.
        countdownDisposable?: let {
            Observable.intervalRange(1, time, 1, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : Consumer<Long> {

                    override fun accept(l: Long) {
                        mRootView.updateCountdown(time - l, type)
                    }
                }).apply {
                    countdownDisposable = this
                }
        }
    }

    /**
     * A failure response hides the shop; a success passes the ad list to the view. Errors are left
     * to ResponseSubscriber's own handling.
     */
    fun loadAds(place: String) {
        mModel.adList(place)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AdResponse>>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                    mRootView.hideShop()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AdResponse>>) {
                    mRootView.showAds(responseBaseModel.data!!)
                }

            })

    }

    /**
     * Both success and failure make the view reload its trip data, so the screen is refreshed
     * whatever updateStatus returns.
     */
    fun refreshTrip(id: Int) {
        mModel.updateStatus(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.refreshTripData()
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.refreshTripData()
                }

            })
    }

    /**
     * Fetches trip info through TripManager with the application context. Null data or a failure
     * response hides the trip card.
     */
    fun loadTripInfo() {
        TripManager.getTripInfo(application)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TripInfoRe>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<TripInfoRe>) {
                    responseBaseModel.data?.run {
                        mRootView.showTripInfo(this)
                    }?: let {
                        mRootView.hideTripCard()
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<TripInfoRe>) {
                    mRootView.hideTripCard()
                }

                // Overridden with an empty body, so a transport error leaves the card as it was.
                override fun onError(throwable: Throwable) {

                }
            })
    }

    /**
     * Only success changes the screen by hiding the trip card. Failure and error are overridden
     * empty, so they are silent.
     */
    fun remindTrip(remindTripRequest: RemindTripRequest) {
        TripManager.remindTrip(application, remindTripRequest)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.hideTripCard()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                }

                override fun onError(throwable: Throwable) {
                }
            })
    }

    fun loadLayoutConfig() {
        mModel.layoutConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<LayoutConfigResponse>>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<LayoutConfigResponse>>) {
                    // The view and the cache are updated only when the CollectionUtils.isNotEmpty check passes.
                    // Otherwise the previously stored layout stays in place.
                    if (CollectionUtils.isNotEmpty(responseBaseModel.data)) {
                        mRootView.showLayoutConfig(responseBaseModel.data!!)
                        // The view is updated first, then the same list is saved as JSON under
                        // "layout_config", using the Gson from the app component.
                        AppHelper.getInstance()
                            .getStorage().putString("layout_config", ArmsUtils.obtainAppComponentFromContext(application).gson().toJson(responseBaseModel.data))
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<LayoutConfigResponse>>) {
                }

            })
    }

    /**
     * Success marks the trip synced and shows a fixed toast. Failure shows the server's msg, and
     * an error shows a fixed retry toast.
     */
    fun syncTrip(id: String) {
        mModel.syncTrip(id)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView?.markTripSynced()
                    ToastUtils.showShort("行程同步成功")
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onError(throwable: Throwable) {
                    ToastUtils.showShort("同步失败，请重试")
                }
            })
    }

    /**
     * isShowLoading is forwarded to applySchedulers. Success with null data changes nothing on
     * screen.
     */
    fun loadTicketList(ticketListRequest: TicketListRequest, isShowLoading: Boolean) {
        mModel.ticketList(ticketListRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.applySchedulers(mRootView, isShowLoading))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<TicketListResponse>) {
                    responseBaseModel.data?.run {
                        mRootView.showTicketDetail(this)
                    }
                }

                // Passes the response code and msg to the view, then hides the loading indicator
                // explicitly.
                override fun onFailure(responseBaseModel: BaseResponse<TicketListResponse>) {
                    mRootView.showError(responseBaseModel.code, responseBaseModel.msg)
                    mRootView.hideLoading()
                }

                override fun onError(throwable: Throwable) {
                    // super runs first so ResponseSubscriber's default error handling still
                    // happens before the view shows its error state.
                    super.onError(throwable)
                    mRootView.showErrorLoading("")
                    mRootView.hideLoading()
                }
            })
    }

    /**
     * Disposes only a live subscription and always clears the field, so repeated calls are
     * harmless and startCountdown can start again afterwards.
     */
    fun cancelCountdown() {
        countdownDisposable?.run {
            if (!isDisposed) {
                countdownDisposable?.dispose()
            }
        }
        countdownDisposable = null
    }
}
