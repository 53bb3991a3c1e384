/*
 * Fills the XPopup centre layout in onCreate. The icon shows only when one is given, and the
 * title, the message and the three buttons each hide when their text is null or empty. Every
 * button dismisses the popup before it runs its own action. When cancelable is false, taps outside
 * the popup and the back key no longer dismiss it.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centre popup: an optional icon and title, a message and up to three stacked buttons (a button with
 * no text is hidden); each button runs its action and closes the popup. Not cancelable: only a button
 * closes it.
 */
class BaseCenterSheetView(
    context: Context,
    private val title: String?,
    private val icon: Drawable?,
    private val messageText: CharSequence,
    private val topButtonText: String?,
    private val centerButtonText: String?,
    private val bottomButtonText: String?,
    private val onTopClick: () -> Unit,
    private val onCenterClick: () -> Unit,
    private val onBottomClick: () -> Unit,
    private val cancelable: Boolean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.center_sheet_view

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_center_sheet_icon).apply {
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon)
        }
        show(findViewById(R.id.tv_center_sheet_title), title)
        show(findViewById(R.id.tv_center_sheet_message), messageText)
        button(R.id.btn_center_sheet_top, topButtonText, onTopClick)
        button(R.id.btn_center_sheet_center, centerButtonText, onCenterClick)
        button(R.id.btn_center_sheet_bottom, bottomButtonText, onBottomClick)
        // popupInfo may be null here, and then the flags are left as they are.
        if (!cancelable) popupInfo?.let { it.isDismissOnTouchOutside = false; it.isDismissOnBackPressed = false }
    }

    private fun show(view: TextView, text: CharSequence?) {
        // isNullOrEmpty covers both null and empty text, so a missing title or button takes no
        // space.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    private fun button(id: Int, text: String?, action: () -> Unit) {
        val view = findViewById<TextView>(id)
        show(view, text)
        view.setOnClickListener {
            dismiss()
            action()
        }
    }
}
