/*
 * Handles the two server calls behind a single grab task: cancelling it by numeric id and loading
 * its details by string id. Each method composes the model's Observable with
 * RxUtils.bindLifecycle(mRootView). It then subscribes a ResponseSubscriber built with the
 * injected mErrorHandler, whose onMessage and onData overrides choose the view call. Nothing is
 * kept between calls, so the two methods can run in any order.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RobTicketTaskContract
import com.fenvolia.train.core.contract.RobTicketTaskView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RobTicketTaskPresenter @Inject constructor(
    model: RobTicketTaskContract,
    rootView: RobTicketTaskView,
) : BasePresenter<RobTicketTaskContract, RobTicketTaskView>(model, rootView) {
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var application: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager

    /**
     * The response body is never inspected. Any reply on the data path, whatever its content,
     * sends the view to goToDetail, while the message path only shows msg as a warning and stays
     * put.
     */
    fun cancelTask(scrambleId: Long) {
        mModel.cancelScrambleTask(scrambleId)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showWarning(responseBaseModel.msg)
                }

                override fun onData(responseBaseModel: BaseResponse<Any>) {
                    mRootView.goToDetail()
                }
            })
    }

    /**
     * 获取任务详情
     * @param scrambleId 任务ID
     */
    fun loadTaskDetail(scrambleId: String) {
        mModel.getScrambleTaskDetail(scrambleId)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ScrambleTaskDetailResponse>>(mErrorHandler) {
                override fun onMessage(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    mRootView.showErrorMessage(responseBaseModel.msg)
                }

                override fun onData(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    // Empty detail data gets no view callback at all. This differs from the
                    // message path, which shows msg through showErrorMessage.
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
