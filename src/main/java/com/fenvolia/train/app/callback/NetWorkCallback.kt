/*
 * LoadSir state that reuses the generic error layout to show a no-network message.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class NetWorkCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error

    override fun onAttach(context: Context?, view: View) {
        super.onAttach(context, view)
        // This runs on every attach, so the retry button stays hidden and the message text is
        // replaced each time the state is shown.
        view.findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_empty_message).text = "暂无网络"
    }
}
