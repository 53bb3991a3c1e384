package com.fenvolia.train.commonres.ext

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Counts total down to 0, one step per unit: total, total - 1, ... 0 each go to onTick. The job
 * ends with its scope or when cancelled.
 */
private fun CoroutineScope.countDownJob(total: Long, unit: TimeUnit, onTick: (Long) -> Unit): Job = launch {
    var left = total
    while (true) {
        onTick(left)
        if (left <= 0L) break
        delay(unit.toMillis(1))
        left--
    }
}

/** A countdown in this view model's scope; each remaining count is posted to liveData. */
fun ViewModel.countDown(total: Long, liveData: MutableLiveData<in Long>, unit: TimeUnit = TimeUnit.SECONDS): Job =
    viewModelScope.countDownJob(total, unit) { liveData.value = it }

/** A countdown while this screen lives; each remaining count is posted to liveData. */
fun LifecycleOwner.countDown(total: Long, liveData: MutableLiveData<in Long>, unit: TimeUnit = TimeUnit.SECONDS): Job =
    lifecycleScope.countDownJob(total, unit) { liveData.value = it }

/** A countdown in viewModel's scope; each remaining second goes to onTick. */
fun countDown(viewModel: ViewModel, total: Long, onTick: (Long) -> Unit): Job =
    viewModel.viewModelScope.countDownJob(total, TimeUnit.SECONDS, onTick)

/**
 * A started CountDownTimer of total seconds that ticks every interval seconds with the seconds
 * left, and with 0 when it finishes.
 */
fun countDownTimer(total: Long, interval: Long, action: (Long) -> Unit): CountDownTimer =
    object : CountDownTimer(total * 1000L, interval * 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            action((millisUntilFinished + 999L) / 1000L)
        }

        override fun onFinish() {
            action(0L)
        }
    }.start()

/** countDownTimer posting the seconds left to liveData */
fun countDownTimer(total: Long, interval: Long, liveData: MutableLiveData<in Long>): CountDownTimer =
    countDownTimer(total, interval) { liveData.value = it }

/** Waits totalMillis (checking every intervalMillis), then posts true to done. */
fun countDownTime(totalMillis: Long, intervalMillis: Long, done: MutableLiveData<Boolean>): CountDownTimer =
    object : CountDownTimer(totalMillis, intervalMillis) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            done.value = true
        }
    }.start()
