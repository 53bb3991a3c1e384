/*
 * A bottom popup that shows a question and its answer, and closes when the close icon is tapped.
 * The text can be supplied before or after the views exist. updateInfo stores the strings and
 * writes them to any views already found. onCreate finds the views and applies the stored strings.
 * In both cases the title is hidden once content is shown. The popup height is capped at 0.6 of
 * the screen height.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class NameDescBottomPopup : BottomPopupView {
    private var tvTitle: TextView? = null
    private var tvQue: TextView? = null
    private var tvAns: TextView? = null
    private var que = ""
    private var ans = ""

    constructor(context: Context) : super(context)

    override fun onCreate() {
        super.onCreate()
        // The close icon's id comes from a different R class. If the view is missing, the safe
        // call just skips the listener.
        findViewById<ImageView>(com.fenvolia.train.R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        tvTitle = findViewById(R.id.text_title)
        tvQue = findViewById(R.id.tv_que)
        tvAns = findViewById(R.id.tv_content_ans)

        // Both strings must be non-empty. Otherwise the title stays visible and the layout's own
        // text remains.
        if (que.isNotEmpty() && ans.isNotEmpty()) {
            tvTitle?.visibility = View.GONE
            tvQue?.text = que
            tvAns?.text = ans
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {}

    /**
     * Before onCreate the view fields are null, so only que and ans take effect; onCreate applies
     * them later.
     */
    fun updateInfo(question: String, answer: String) {
        que = question
        ans = answer
        tvTitle?.visibility = View.GONE
        tvQue?.text = question
        tvAns?.text = answer
    }

    override fun getImplLayoutId() = R.layout.bottom_popup_name_desc

    /**
     * Height is capped at 0.6 of XPopupUtils.getScreenHeight(context). For example, 2000 gives 1200.
     */
    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * .6f).toInt()
}
