/*
 * Reports a failed multi-image compression by printing its stack trace; the album path of
 * PostCommentsFragment uses the shared instance.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import rx.functions.Action1

internal class ListCompressErrorHandler<T> :
    Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.printStackTrace()
    }
    companion object {
        val instance =
            ListCompressErrorHandler<Any?>()
    }
}
