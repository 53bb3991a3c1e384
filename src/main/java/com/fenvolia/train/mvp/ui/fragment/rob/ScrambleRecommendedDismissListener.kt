/*
 * When the popup closes, this clears the fragment's phoneVerified flag and rewrites the percentage
 * label. If interests are enabled, it also shows the interests label after 200 ms in a coroutine
 * on the fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.view.View
import android.widget.TextView
import com.fenvolia.train.R
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ScrambleRecommendedDismissListener(private val fragment: RobTicketFragment): SimpleCallback() {
    override fun onDismiss() {
        super.onDismiss()
        fragment.phoneVerified = false
        if (fragment.robInterestsEnabled) {
            fragment.launch {
                delay(200)
                fragment.view?.findViewById<TextView>(R.id.tv_rob_interests)?.visibility = View.VISIBLE
            }
        }
        // The safe calls skip the update when the fragment has no view. Two decimals plus a
        // percent sign, so 12.3456 shows as "12.35%".
        fragment.view?.findViewById<TextView>(R.id.tv_percentage)?.text =
            String.format("%.2f", fragment.robPercentage) + "%"
    }
}
