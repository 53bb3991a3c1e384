/*
 * A centered popup choosing between code "1" (sexMan) and "0" (sexWoman), with NONE ("2") meaning
 * neither is chosen. setSex may be called before or after onCreate, because defaultSex is stored
 * and onCreate applies it once the buttons are found. Done maps the checked radio id back to a
 * code, stores it in defaultSex and passes it to luggageDeleteClickListener.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * des:选择性别的弹窗
 */
class ChoseSexDialog(context: Context) : CenterPopupView(context) {

    var luggageDeleteClickListener: ((sex: String) -> Unit)? = null
    private val man = "1"
    private val woman = "0"
    /**
     * This is the code to show on open, and it is overwritten by each done, so the instance
     * remembers the last confirmed choice.
     */
    private var defaultSex = NONE
    private var sexMan: RadioButton? = null
    private var sexWoman: RadioButton? = null

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenHeight(context) * 8.4f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        sexMan = findViewById(R.id.rb_sex_man)
        sexWoman = findViewById(R.id.rb_sex_woman)
        showSex(defaultSex)
        findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_dialog_done)
                .setOnClickListener {
                    val rg = findViewById<RadioGroup>(com.fenvolia.train.R.id.et_dialog_sex)
                    val rbId = rg.checkedRadioButtonId
                    // When no button is checked, checkedRadioButtonId is -1, which matches neither
                    // id and falls to NONE.
                    defaultSex = when (rbId) {
                        sexMan?.id -> man
                        sexWoman?.id -> woman
                        else -> NONE
                    }
                    luggageDeleteClickListener?.invoke(defaultSex)
                    dismiss()
                }
    }

    /**
     * Before onCreate the buttons are still null, so the value is only stored and applied later.
     */
    fun setSex(defaultSex: String) {
        this.defaultSex = defaultSex
        if (sexMan != null && sexWoman != null) {
            showSex(defaultSex)
        }
    }

    /**
     * Any code other than "1" or "0", including NONE, clears both buttons.
     */
    private fun showSex(sex: String) {
        when (sex) {
            man -> {
                sexMan?.isChecked = true
                sexWoman?.isChecked = false
            }
            woman -> {
                sexMan?.isChecked = false
                sexWoman?.isChecked = true
            }
            else -> {
                sexMan?.isChecked = false
                sexWoman?.isChecked = false
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choise_sex
    }
}
