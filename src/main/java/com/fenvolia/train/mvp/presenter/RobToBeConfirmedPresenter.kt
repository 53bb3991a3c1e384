/*
 * Backs the pending-confirmation screen with a local seconds countdown and a task-detail request.
 * The countdown is a pure RxJava timer that makes no server call. It reports each remaining second
 * to the view on the main thread until the fragment is destroyed. loadTaskDetail follows the same
 * ResponseSubscriber routing as the other presenters, using the injected mErrorHandler. The two
 * methods share no state and can be called in either order.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobConfirmedView
import com.fenvolia.train.core.contract.RobToBeConfirmedContract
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit

@FragmentScope
class RobToBeConfirmedPresenter @Inject constructor(
    model: RobToBeConfirmedContract,
    rootView: RobConfirmedView,
) : BasePresenter<RobToBeConfirmedContract, RobConfirmedView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    /**
     * 启动倒计时更新
     * @param totalSeconds 总倒计时秒数
     */
    @SuppressLint("CheckResult")
    fun startCountdown(totalSeconds: Long) {
        // Zero or negative totals start no timer, and the view is not called at all.
        if (totalSeconds <= 0) {
            return
        }
        
        // Emits ticks 1 through totalSeconds, the first immediately and then one per second, so
        // totalSeconds - tick runs down to 0. For totalSeconds = 3 the view gets 2, 1, 0, with 0
        // arriving about two seconds after the call. Each call starts its own timer, and only the
        // fragment's DESTROY event ends one early.
        Observable.intervalRange(1, totalSeconds, 0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe(object : Consumer<Long> {
                override fun accept(tick: Long) {
                    val remainingSeconds = totalSeconds - tick
                    mRootView.showCountDown(remainingSeconds)
                }
            })
    }

    /**
     * 获取抢票任务详情
     * @param scrambleId 抢票ID
     */
    fun loadTaskDetail(scrambleId: String) {
        mModel.getScrambleTaskDetail(scrambleId)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ScrambleTaskDetailResponse>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    // Message-path text goes to showMessage3, while empty data on the data path
                    // gets no view call at all.
                    mRootView.showMessage3(responseBaseModel.msg)
                }

                override fun onData(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                        mRootView.showTaskDetail(responseBaseModel.data!!)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
