/*
 * Bottom popup with up to three stacked action buttons and a cancel button. An action button is
 * made visible and given its text only when that text is non-empty; otherwise its visibility stays
 * as the layout defines it. Each action button runs its optional callback, then closes the popup,
 * while cancel only closes it.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

class StratifiedDialog(
    context: Context,
    private val topButtonText: String,
    private val centerButtonText: String,
    private val bottomButtonText: String,
    private val isShowMessage: Boolean = false,
    private var topItemClickListener: (() -> Unit)? = null,
    private var centerItemClickListener: (() -> Unit)? = null,
    private var bottomItemClickListener: (() -> Unit)? = null
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_stratified
    }

    override fun onCreate() {
        super.onCreate()
        val topButton: Button = findViewById(R.id.btn_dialog_stratified_top)
        val centerButton: Button = findViewById(R.id.btn_dialog_stratified_center)
        val bottomButton: Button = findViewById(R.id.btn_dialog_stratified_bottom)
        if (topButtonText.isNotEmpty()) {
            topButton.visibility = View.VISIBLE
            topButton.text = topButtonText
        }
        if (centerButtonText.isNotEmpty()) {
            centerButton.visibility = View.VISIBLE
            centerButton.text = centerButtonText
        }
        if (bottomButtonText.isNotEmpty()) {
            bottomButton.visibility = View.VISIBLE
            bottomButton.text = bottomButtonText
        }
        // This only reveals the message view; no text is set here, so what it shows comes from the
        // layout.
        if (isShowMessage) {
            findViewById<TextView>(R.id.tv_dialog_stratified_message).visibility = View.VISIBLE
        }
        // A divider is shown only between two buttons that both have text: line1 when center and
        // bottom do, line when top and center do. With top and bottom text but an empty center
        // text, neither divider appears.
        if (bottomButtonText.isNotEmpty() && centerButtonText.isNotEmpty()) {
            findViewById<View>(cn.udesk.R.id.line1).visibility = View.VISIBLE
        }
        if (topButtonText.isNotEmpty() && centerButtonText.isNotEmpty()) {
            findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
        topButton.setOnClickListener {
            // The callback runs before dismiss, so it executes while the popup is still open.
            topItemClickListener?.invoke()
            dismiss()
        }
        centerButton.setOnClickListener {
            centerItemClickListener?.invoke()
            dismiss()
        }
        bottomButton.setOnClickListener {
            bottomItemClickListener?.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_stratified_cancel).setOnClickListener { dismiss() }
    }


}
