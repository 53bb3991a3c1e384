/*
 * Runs two model requests for a comment-details screen and pushes their results into the view.
 * Each method builds an RxJava chain with the same steps: it works on the IO scheduler, shows
 * loading on subscribe, delivers on the main thread, hides loading when the stream ends, and is
 * bound to the view's lifecycle. Each response goes to a ResponseSubscriber built with the
 * injected mErrorHandler. A failed response shows the server message, and a successful one either
 * closes the page or shows the goods.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.mvp.contract.CommentDetailsContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * @ClassName: CommentDetailsPresenter
 */
@FragmentScope
class CommentDetailsPresenter
@Inject
constructor(model: CommentDetailsContract.CommentDetailsModel, rootView: CommentDetailsContract.CommentDetailsView) :
    BasePresenter<CommentDetailsContract.CommentDetailsModel, CommentDetailsContract.CommentDetailsView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 删除评价
     */
    fun getCommentDetails(id: Long) {
        // Calls queryComments with the id. The chain is kept in a local and subscribed below,
        // which behaves the same as composing it inline.
        val observable = mModel.queryComments(id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that
                // calls this method rather than on the IO thread.
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally fires after success, after an error or after disposal by the lifecycle
                // binding, so the indicator is cleared in each case.
                mRootView?.hideLoading()
            }
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    // Every successful response closes the page. The payload is typed Any and is
                    // never read.
                    mRootView.closePage()
                }
            })
    }


    /**
     * 查询商品详情
     */
    fun getGoodsDetails(goodsType: Long, goodsId: Long) {
        mModel.queryGoodsDetail(goodsType, goodsId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mRootView?.showLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Goods>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<Goods>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Goods>) {
                    // A successful response with null data shows nothing and gives no message.
                    responseBaseModel.data?.apply {
                        mRootView.showGoods(this)
                    }
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
    }


}
