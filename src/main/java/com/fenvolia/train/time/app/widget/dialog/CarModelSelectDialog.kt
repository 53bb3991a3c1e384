/*
 * Center popup that lets the user tick any of eight car model checkboxes, each mapped to a code
 * string from CarModelSelectDialogKt. Every checkbox change updates a shared list of chosen codes
 * and rewrites the title with the count. The done button passes that list to the callback in
 * basePopViewEntry and then closes the popup, while cancel closes it without calling the callback.
 */
package com.fenvolia.train.time.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.fenvolia.train.commonres.bean.DoneInvokeStringArrayList
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.time.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

//车型选择
class CarModelSelectDialog(context: Context) : BaseCenterPopupView(context) {
    /**
     * Holds the codes of the ticked checkboxes in the order they were ticked, and starts empty for
     * each new dialog instance.
     */
    private val carModelList = ArrayList<String>()
    /**
     * The caller sets this before done is pressed; if it or its listener is null, done just closes
     * the popup.
     */
    var basePopViewEntry: DoneInvokeStringArrayList? = null

    @SuppressLint("SetTextI18n")
    private fun isChecked(checked: Boolean, code: String) {
        if (checked) {
            carModelList.add(code)
        } else {
            carModelList.remove(code)
        }
        if (carModelList.size == 0) {
            findViewById<TextView>(R.id.title_select_car_model)?.text =
                context.getString(R.string.dialog_choose_car_model)
        } else {
            findViewById<TextView>(R.id.title_select_car_model)?.text =
                "选择车型(${carModelList.size}/8)"
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Each listener updates the list first and then reports the toggle to the analytics
        // helper.
        findViewById<CheckBox>(R.id.train_gao_su).setOnCheckedChangeListener { btn, b ->
            isChecked(b, G_GS)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_dong_che).setOnCheckedChangeListener { btn, b ->
            isChecked(b, D_DC)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_zhi_k).setOnCheckedChangeListener { btn, b ->
            isChecked(b, Z_ZK)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_tk).setOnCheckedChangeListener { btn, b ->
            isChecked(b, T_TK)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_k_su).setOnCheckedChangeListener { btn, b ->
            isChecked(b, K_KS)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_pu_k).setOnCheckedChangeListener { btn, b ->
            isChecked(b, C_PK)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_pke).setOnCheckedChangeListener { btn, b ->
            isChecked(b, S_PK)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<CheckBox>(R.id.train_qt).setOnCheckedChangeListener { btn, b ->
            isChecked(b, QT)
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
        }
        findViewById<TextView>(R.id.bt_cancel).onClick {
            dismiss()
        }
        // Passes the dialog's own list object, not a copy, and then dismisses.
        findViewById<TextView>(R.id.bt_done).onClick {
            basePopViewEntry?.doneClickListener?.invoke(carModelList)
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.time_dialog_car_model_select
    }
}
