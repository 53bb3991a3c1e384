package com.fenvolia.train.app.base

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks as viewClicks

/** Taps closer together than this count once. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * A view's taps, the first of each burst only (a second tap within intervalMs, CLICK_INTERVAL_MS unless given, is dropped). The
 * older generation's screens call this under many names; each hands on here.
 */
fun View.clicks(intervalMs: Long = CLICK_INTERVAL_MS): Observable<Unit> =
    viewClicks().throttleFirst(intervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

fun View.throttleClicks(): Observable<Unit> = clicks()

fun View.throttleClick(): Observable<Unit> = clicks()

fun View.throttleFirst(): Observable<Unit> = clicks()

fun View.toClicks(): Observable<Unit> = clicks()

fun View.clickObservable(): Observable<Unit> = clicks()

fun View.clicksDebounce(): Observable<Unit> = clicks()

fun View.sharpClicks(): Observable<Unit> = clicks()

fun View.doOnClick(): Observable<Unit> = clicks()

fun View.clickWithTrigger(): Observable<Unit> = clicks()

fun View.clickThrottleFirst(): Observable<Unit> = clicks()

fun View.clicksWithSingle(): Observable<Unit> = clicks()

fun rxClicksX(view: View): Observable<Unit> = view.clicks()

/** The same taps for callers that name the view as an argument. */
object ViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    @JvmStatic
    fun throttleClicks(view: View): Observable<Unit> = view.clicks()
}

/** Another name of ViewClicks. */
typealias ViewClickObservable = ViewClicks
