/*
 * Debounces clicks by recording, for each key, the earliest time the next click may pass, using
 * SystemClock.elapsedRealtime. A view's key is its hashCode as a string, and the default window is
 * 800 ms. The shared ConcurrentHashMap is pruned of expired entries only once it holds 64 or more
 * keys.
 */
package com.fenvolia.train.commonres.utils

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.utils.TextUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * @description     View 双击工具类
 */
class DoubleClickUtils private constructor() {

    /**
     * Instantiation is blocked, so callers use the companion functions.
     */
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {

        private const val DEBOUNCING_DEFAULT_VALUE = 800L
        private const val CACHE_SIZE = 64
        private val KEY_MILLIS_MAP = ConcurrentHashMap<String, Long>(CACHE_SIZE)

        /**
         * 判断一个控件的两次点击是否有效（思路：添加一个控件到map中，根据间隔时间判断）
         *
         * @param view The view.
         * @return `true`: 有效<br></br>`false`: 无效
         */
        fun isValid(view: View): Boolean {
            return isValid(view, DEBOUNCING_DEFAULT_VALUE)
        }

        fun isValid(view: View, duration: Long): Boolean {
            return isValid(view.hashCode().toString(), duration)
        }

        /**
         * 通过key，判断判断间隔是否有效。可以一个Activity中多个点击事件，通过不同的key区分。
         *
         * @param key      The key.
         * @param duration The duration of debouncing, in milliseconds.
         * @return `true`: 有效<br></br>`false`: 无效
         */
        private fun isValid(key: String, duration: Long): Boolean {
            if (TextUtils.isEmpty(key)) {
                throw IllegalArgumentException("The key is null.")
            }
            if (duration < 0) {
                throw IllegalArgumentException("The duration is less than 0.")
            }
            val curTime = SystemClock.elapsedRealtime()
            clearIfNecessary(curTime)
            val lastTime = KEY_MILLIS_MAP[key]
            // Example: a click at 1000 ms with an 800 ms window stores 1800. A click at 1500
            // returns false and leaves 1800 in place, and a click at 1800 passes and stores 2600.
            if ((lastTime == null || curTime >= lastTime)
            ) {
                KEY_MILLIS_MAP[key] = curTime + duration
                return true
            }
            return false
        }

        /**
         * 执行下清理工作
         * 如果数量达到了缓存的大小，移除已经过期的缓存。
         */
        private fun clearIfNecessary(curTime: Long) {
            // Below 64 keys nothing is removed, so expired keys stay in the map until it reaches
            // that size.
            if (KEY_MILLIS_MAP.size < CACHE_SIZE) {
                return
            }
            val iterator = KEY_MILLIS_MAP.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Only expired entries go, and keys still inside their window stay even when the
                // map is over the size.
                if (curTime >= entry.value) {
                    iterator.remove()
                }
            }
        }
    }
}
