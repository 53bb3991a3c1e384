/*
 * Loads the ticket list for a request and slides a panel in or out. Before starting a new request,
 * loadTicketList cancels any running one through the stored disposable. The new subscription is
 * saved in onSubscribe for the next call to cancel. The two animation methods build a vertical
 * slide measured in the layout's own height. Each posts a runnable that sets the layout's
 * visibility and starts the animation.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.TrainTicketListModel
import com.fenvolia.train.contract.mvp.TrainTicketListView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TrainTicketListPresenter @Inject constructor(
    model: TrainTicketListModel,
    rootView: TrainTicketListView
) : BasePresenter<TrainTicketListModel, TrainTicketListView>(model, rootView) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Holds the subscription of the latest ticket list request. It is written in onSubscribe and
     * read by disposePrevious.
     */
    var disposable: Disposable? = null

    fun loadTicketList(ticketListRequest: TicketListRequest, showLoading: Boolean = false) {
        // This must run before the new subscription overwrites the field. Otherwise the earlier
        // request could no longer be cancelled and could still deliver older tickets to the view.
        disposePrevious()
        mModel.getTicketList(ticketListRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.onRefreshComplete() }
            .compose(RxUtils.applySchedulers<BaseResponse<TicketListResponse>>(mRootView, showLoading))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketListResponse>>(mErrorHandler) {
                override fun onFailure(result: BaseResponse<TicketListResponse>) {
                    mRootView.onRequestFailed(result.code, result.msg)
                    mRootView.hideLoading()
                }

                // Non-null data goes to the view. Null data is reported through the same
                // onRequestFailed callback as a business failure, with the response code and
                // message.
                override fun onSuccess(result: BaseResponse<TicketListResponse>) {
                    if (result.data != null) {
                        mRootView.onTicketsLoaded(result.data!!)
                    } else {
                        mRootView.onRequestFailed(result.code, result.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                    mRootView.hideLoading()
                }

                // Saving d here lets the next loadTicketList call dispose this request.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }
            })
    }

    // Cancels a ticket list request that is still running
    private fun disposePrevious() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Runs from the layout's message queue. It sets the layout to GONE, then starts the slide
     * animation built by hideWithAnimation.
     */
    private class HideLayoutRunnable(private val layout: LinearLayout, private val animation: TranslateAnimation) :
        Runnable {
        override fun run() {
            layout.visibility = View.GONE
            layout.startAnimation(animation)
        }
    }

    private class ShowLayoutRunnable(private val layout: LinearLayout, private val animation: TranslateAnimation) :
        Runnable {
        override fun run() {
            layout.visibility = View.VISIBLE
            layout.startAnimation(animation)
        }
    }

    fun hideWithAnimation(layout: LinearLayout?) {
        // Type 1 is Animation.RELATIVE_TO_SELF. Y moves from 0 to 1 times the layout's height over
        // 225 ms, so the layout slides down by its own height.
        val animation = TranslateAnimation(1, 0f, 1, 0f, 1, 0f, 1, 1f).apply {
            duration = 225
        }
        // A null layout posts nothing. Posting defers the change to the layout's message queue.
        layout?.post(HideLayoutRunnable(layout, animation))
    }

    fun showWithAnimation(layout: LinearLayout?) {
        // Reverse of the hide animation: Y moves from one layout height down back to 0 over 225
        // ms.
        val animation = TranslateAnimation(1, 0f, 1, 0f, 1, 1f, 1, 0f).apply {
            duration = 225
        }
        layout?.post(ShowLayoutRunnable(layout, animation))
    }
}
