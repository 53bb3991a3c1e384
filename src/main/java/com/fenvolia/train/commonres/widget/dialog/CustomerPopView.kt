/*
 * Builds a centered confirm popup from the fields of a BasePopViewEntry. The entry picks one of
 * two layouts: one button when singleText is non-empty, otherwise two buttons. In onCreate,
 * titles, messages, colors and labels are bound first, then clicks are wired. Every button click
 * runs the entry's matching listener and then dismisses the popup.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class CustomerPopView(
    context: Context,
    private val basePopViewEntry: BasePopViewEntry
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.public_customer_single_or_two_popview

    override fun onCreate() {
        super.onCreate()
        // TextUtils.isEmpty is true for both null and "", so a missing title collapses the view
        // instead of leaving an empty gap.
        findViewById<AppCompatTextView>(R.id.customer_title).visibleOrGone(!TextUtils.isEmpty(basePopViewEntry.titleText))
        findViewById<AppCompatTextView>(R.id.customer_title).text(basePopViewEntry.titleText)
        findViewById<AppCompatTextView>(R.id.customer_message).text(basePopViewEntry.messageText)
        // The message color is optional; when it is null the color from the layout stays in place.
        basePopViewEntry.messageTextColor?.let {
            findViewById<AppCompatTextView>(R.id.customer_message).setTextColor(getColor(it))
        }
        findViewById<AppCompatTextView>(R.id.customer_message).visibleOrGone(!TextUtils.isEmpty(basePopViewEntry.messageText))
        // Unlike the message color, both button colors are always passed to getColor, so the entry
        // has to supply them.
        findViewById<AppCompatButton>(R.id.customer_cancel).setTextColor(
            getColor(
                basePopViewEntry.leftTextColor
            )
        )
        findViewById<AppCompatButton>(R.id.customer_sure).setTextColor(
            getColor(
                basePopViewEntry.rightTextColor
            )
        )
        findViewById<AppCompatButton>(R.id.customer_cancel).text(basePopViewEntry.leftText)
        // A non-empty singleText switches to single-button mode. The sure button takes singleText,
        // and the cancel button and its divider are hidden. For example, singleText "OK" gives one
        // "OK" button, while an empty singleText shows leftText and rightText side by side.
        if (basePopViewEntry.singleText.isNotEmpty()) {
            findViewById<AppCompatButton>(R.id.customer_sure).text(basePopViewEntry.singleText)
            findViewById<View>(R.id.line_customer).gone()
            findViewById<AppCompatButton>(R.id.customer_cancel).gone()
        } else {
            findViewById<AppCompatButton>(R.id.customer_sure).text(basePopViewEntry.rightText)
            findViewById<View>(R.id.line_customer).visible()
            findViewById<AppCompatButton>(R.id.customer_cancel).visible()
        }
        findViewById<AppCompatButton>(R.id.customer_cancel).onClick {
            dismiss()
        }
        // The same singleText check picks the listener, so the action always matches the layout
        // chosen above. The listener runs before dismiss, and a null listener just dismisses.
        findViewById<AppCompatButton>(R.id.customer_sure).onClick {
            if (basePopViewEntry.singleText.isNotEmpty()) {
                basePopViewEntry.singleClickListener?.invoke()
            } else {
                basePopViewEntry.rightClickListener?.invoke()
            }
            dismiss()
        }
        // The left listener, if any, runs before the popup closes.
        findViewById<AppCompatButton>(R.id.customer_cancel).onClick {
            basePopViewEntry.leftClickListener?.invoke()
            dismiss()
        }
    }

}
