/*
 * A centered popup with eight checkboxes, each adding or removing its code in carModelList as it
 * toggles, so the list keeps codes in the order they were checked. Every toggle also updates the
 * title: a string resource when nothing is checked, otherwise a count out of 8. Done hands that
 * same list instance to doneClickListener and then dismisses, while cancel only dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.fenvolia.train.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * des:车型
 */
class CarModelSelectDialog(context: Context, var doneClickListener: (list: ArrayList<String>) -> Unit) : CenterPopupView(context) {
    /**
     * Selected codes shared by the checkbox listeners and the done handler, kept in check order.
     */
    private val carModelList = ArrayList<String>()

    override fun onCreate() {
        super.onCreate()
        this.findViewById<CheckBox>(R.id.train_gao_su)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, G_GS)
            }
        this.findViewById<CheckBox>(R.id.train_dong_che)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, D_DC)
            }
        this.findViewById<CheckBox>(R.id.train_zhi_k)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, Z_ZK)
            }
        this.findViewById<CheckBox>(R.id.train_tk)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, T_TK)
            }
        this.findViewById<CheckBox>(R.id.train_k_su)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, K_KS)
            }
        this.findViewById<CheckBox>(R.id.train_pu_k)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, C_PK)
            }
        this.findViewById<CheckBox>(R.id.train_pke)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, S_PK)
            }
        this.findViewById<CheckBox>(R.id.train_qt)
            .setOnCheckedChangeListener { _, isChecked ->
                this.isChecked(isChecked, QT)
            }

        findViewById<TextView>(R.id.bt_cancel).setOnClickListener { dismiss() }
        // The live list is passed, not a copy, so later toggles on this dialog would change what
        // the receiver holds.
        findViewById<TextView>(R.id.bt_done).setOnClickListener { doneClickListener(carModelList);dismiss() }
    }

    /**
     * A checkbox's change listener runs only when its state changes, so each code is added at most
     * once and removed on uncheck.
     */
    private fun isChecked(isChecked: Boolean, key: String) {
        if (isChecked) {
            carModelList.add(key)
        } else {
            carModelList.remove(key)
        }
        // The title shows the count, so checking two boxes gives 选择车型(2/8). When the count drops
        // back to zero, the title returns to the default resource text.
        if (carModelList.size == 0)
            findViewById<TextView>(R.id.title_select_car_model)
                ?.text = context.getString(com.fenvolia.traintravel.R.string.dialog_choose_car_model)
        else
            findViewById<TextView>(R.id.title_select_car_model)
                ?.text = "选择车型(${carModelList.size}/8)"
    }

    /**
     * The view ids come from com.fenvolia.train.R, while this layout comes from
     * com.fenvolia.traintravel.R.
     */
    override fun getImplLayoutId(): Int {
        return com.fenvolia.traintravel.R.layout.dialog_car_model_select
    }
}
