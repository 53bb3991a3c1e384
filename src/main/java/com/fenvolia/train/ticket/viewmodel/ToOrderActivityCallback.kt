/*
 * A navigation callback that finishes the given activity for any Postcard it receives, including
 * null.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard

internal class ToOrderActivityCallback(
    private val activity: AppCompatActivity
) : (Postcard?) -> Unit {
    override fun invoke(postCard: Postcard?) {
        activity.finish()
    }
}
