/*
 * Center popup with a radio group of four choices that reports one integer code through
 * basePopViewEntry when done is pressed; cancel dismisses without reporting.
 */
package com.fenvolia.train.time.app.widget.dialog

import android.content.Context
import android.widget.RadioGroup
import android.widget.TextView
import com.fenvolia.train.commonres.bean.DoneInvokeInt
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.time.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

//行车方向选择
class SingleSelectDialog(context: Context) : CenterPopupView(context) {
    /**
     * Stays -1 until a radio button is checked, so pressing done with nothing chosen passes -1.
     */
    private var selectedDirection = -1
    var basePopViewEntry: DoneInvokeInt? = null
    override fun onCreate() {
        super.onCreate()
        val groupDirection = findViewById<RadioGroup>(R.id.gp_direction)
        groupDirection.setOnCheckedChangeListener { group, checkedId ->
            selectedDirection = when (checkedId) {
                R.id.rb_all -> 0
                R.id.rb_up -> 1
                R.id.rb_down -> 2
                R.id.rb_terminal -> 3
                else -> -1
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
        findViewById<TextView>(R.id.bt_cancel).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.bt_done).onClick {
            basePopViewEntry?.doneClickListener?.invoke(selectedDirection)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.time_dialog_direction_select
}
