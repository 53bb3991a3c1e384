/*
 * Shows the 12306 account in a TicketInformationFragment. run loads the avatar from data.imgPath
 * on the IO dispatcher, then puts it with the username and the info text into the fragment's
 * views.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.fenvolia.train.R
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.utils.setStartDrawableImageAndText
import com.fenvolia.train.app.widget.ext.checkUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountInfoCoroutine(
    private val fragment: TicketInformationFragment,
    private val data: Account12306Response
) {
    
    suspend fun run() {
        // Loads the avatar off the main thread, falling back to the default head icon
        val drawable1 = withContext(Dispatchers.IO) {
            try {
                // submit().get() blocks until the image is ready, which is why this runs in the IO
                // context; any failure falls through to the catch below.
                Glide.with(fragment.requireContext()).load(checkUrl(data.imgPath))
                    .placeholder(com.fenvolia.traintravel.R.drawable.icon_mine_default_head).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                ResourceUtils.getDrawable(com.fenvolia.traintravel.R.drawable.icon_mine_default_head)
            }
        }

        // When the fragment has no view, the safe calls skip both updates. A null username or info
        // shows as empty text.
        fragment.view?.findViewById<TextView>(R.id.tv_name_12306)?.setStartDrawableImageAndText(
            drawable1, data.username ?: ""
        )
        fragment.view?.findViewById<TextView>(R.id.tv_12306_check)?.text =
            data.info ?: ""
    }
}
