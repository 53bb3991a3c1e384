/*
 * Wraps a request Observable in one transformer that sets its threads, the loading indicator and
 * its lifecycle. Every other function here, in RxUtils and at top level, forwards to
 * applySchedulers with the same arguments, and callers pass the result to compose before
 * subscribing.
 */
package com.fenvolia.train.app.utils

import com.jess.arms.mvp.IView
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * How the older generation's presenters run a request: on the io thread, answered on the main thread,
 * with the view's loading state around it (when showLoading) and ended with the view's lifecycle. Its
 * presenters call this one transformer under many names; each hands on to applySchedulers.
 */
object RxUtils {
    /**
     * The order matters. The first subscribeOn runs the request on io, and the second one, placed
     * after doOnSubscribe, makes showLoading run on the main thread. observeOn delivers results on
     * main, and doFinally hides the loading after completion, error or disposal. The lifecycle
     * binding comes last, so stopping the chain at the lifecycle's end also runs doFinally above
     * it. With showLoading false, neither view call happens.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> applySchedulers(view: IView, showLoading: Boolean = true): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe { if (showLoading) view.showLoading(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (showLoading) view.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(view))
        }

    @JvmStatic
    @JvmOverloads
    fun <T> bindToLifecycle(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> bindLifecycle(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> bindLifecycleOnly(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> bindToLifecycleOrDefault(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> bindToLifecycleWithLoading(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> bindLoading(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> applyLoading(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> applyRequestSchedulers(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> defaultTransformer(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> transformer(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)

    @JvmStatic
    @JvmOverloads
    fun <T> loadingTransformer(view: IView, showLoading: Boolean = true) = applySchedulers<T>(view, showLoading)
}

fun <T> bindToLifecycle(view: IView, showLoading: Boolean = true) = RxUtils.applySchedulers<T>(view, showLoading)

fun <T> doObserverUi(view: IView, showLoading: Boolean = true) = RxUtils.applySchedulers<T>(view, showLoading)

fun <T> rxSchedulerHelper(view: IView, showLoading: Boolean = true) = RxUtils.applySchedulers<T>(view, showLoading)

fun <T> applyRxSchedulers(view: IView, showLoading: Boolean = true) = RxUtils.applySchedulers<T>(view, showLoading)
