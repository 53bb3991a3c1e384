/*
 * Shows a centered popup with a title, a message and one button that closes it. Text is stored in
 * fields and copied into the views when onCreate finds them; setInfo also refreshes views that
 * already exist. A button click dismisses the popup and reports the click to the analytics helper.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SingleButtonDialog(context: Context) : CenterPopupView(context) {
    /**
     * Setting title or info directly only shows up if done before onCreate, because only setInfo
     * refreshes views that already exist.
     */
    var title: String = ""
    var info: String = ""
    /**
     * Stays empty unless setInfo is called, so the default label applies only through setInfo.
     */
    private var buttonString: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_button
    }

    private var titleTextView: TextView? = null
    private var infoTextView: TextView? = null
    private var doneButton: Button? = null


    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_dialog_title)
        infoTextView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.btn_dialog_single_done)

        titleTextView?.text = title
        infoTextView?.text = info
        doneButton?.text = buttonString


        doneButton?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

    }

    /**
     * Does nothing before onCreate, while infoTextView is still null.
     */
    fun setViewLeft() {
        infoTextView?.gravity = Gravity.LEFT
    }

    fun setInfo(title: String, info: String, buttonString: String = "我知道了") {
        this.title = title
        this.info = info
        this.buttonString = buttonString
        // Views only exist after onCreate; before that the values are applied there
        if (titleTextView != null && infoTextView != null && doneButton != null) {
            titleTextView?.text = title
            infoTextView?.text = info
            doneButton?.text = buttonString
        }
    }
}
