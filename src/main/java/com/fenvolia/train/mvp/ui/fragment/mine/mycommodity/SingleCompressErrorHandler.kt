/*
 * Reports a failed single-image compression by printing its stack trace; the camera path of
 * PostCommentsFragment uses the shared instance.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import rx.functions.Action1

internal class SingleCompressErrorHandler<T> :
    Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object {
        val instance =
            SingleCompressErrorHandler<Any?>()
    }
}
