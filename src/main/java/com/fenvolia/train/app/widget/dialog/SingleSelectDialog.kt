/*
 * Centered popup that lets the user pick one radio option and passes the picked index to the
 * callback given at construction when done is pressed; cancel closes it without calling back.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.RadioGroup
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class SingleSelectDialog(context: Context, private var doneClickListener: (selectIndex: Int) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_direction_select
    private var selectedIndex = DEFAULT

    override fun onCreate() {
        super.onCreate()
        findViewById<RadioGroup>(R.id.gp_direction).setOnCheckedChangeListener { radioGroup, i ->
            selectedIndex = when (i) {
                R.id.rb_up -> 1
                R.id.rb_down -> 2
                R.id.rb_terminal -> 3
                R.id.rb_all -> 0
                else -> DEFAULT
            }
        }
        findViewById<TextView>(R.id.bt_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.bt_done).setOnClickListener {
            doneClickListener(selectedIndex)
            dismiss()
        }
    }
}
