/*
 * Drives a luggage card's four-step progress header and its info panel through views that the
 * caller passes in. showTitleState looks up the header views in titleView and caches them in
 * fields. It then sets the title and the delete button, and paints each step as done (check mark),
 * current (white number on a blue circle) or pending (grey number on a grey circle). setInfoMode
 * looks up its labels in infoView in the same way and switches between a two-row and a three-row
 * layout. The private step setters act only on views cached by showTitleState, and before that the
 * fields are null, so the safe calls do nothing. A delete tap is reported through the companion's
 * deleteCallback, which every instance shares.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.app.widget.dialog.DeleteAttachDialog
import com.fenvolia.traintravel.R

class LuggageCardUtil {

    /**
     * Used only to build the delete popup. It stays null with the no-arg constructor, and a tap on
     * the title button then throws at the !! unwrap.
     */
    private var context: Context? = null

    private var titleText: TextView? = null
    private var titleButton: ImageButton? = null
    /**
     * Each step has a state view showing its number or a check mark, and a message view whose
     * colour follows that state. All eight are filled by showTitleState.
     */
    private var firstStateText: TextView? = null
    private var firstMsgText: TextView? = null
    private var secondStateText: TextView? = null
    private var secondMsgText: TextView? = null
    private var thirdStateText: TextView? = null
    private var thirdMsgText: TextView? = null
    private var fourthStateText: TextView? = null
    private var fourthMsgText: TextView? = null

    // 信息栏
    private var infoLabelFirst: TextView? = null
    /**
     * Filled by setInfoMode.
     */
    private var infoLabelSecond: TextView? = null
    private var infoLabelThird: TextView? = null
    private var lastInfoLayout: RelativeLayout? = null
    private var bottomLine: View? = null

    private var titleView: View? = null
    /**
     * Null with the two-argument constructor, so setInfoMode then finds no views and changes
     * nothing.
     */
    private var infoView: View? = null

    /**
     * Leaves both root views null, so both public methods look up nothing and change no views.
     */
    constructor()

    constructor(context: Context, titleView: View) {
        this.context = context
        this.titleView = titleView
    }


    constructor(context: Context, titleView: View, infoView: View) {
        this.context = context
        this.titleView = titleView
        this.infoView = infoView
    }

    companion object {
        private val instance: LuggageCardUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LuggageCardUtil()
        }
        /**
         * Lives in the companion, so it is shared by all instances. It is read when delete is
         * tapped, so the value set last wins, and null makes the tap do nothing.
         */
        var deleteCallback: (() -> Unit)? = null

    }

    /**
     * setCompoundDrawables draws only within bounds already set on the drawable, so the bounds are
     * set here to its minimum size. A fresh drawable is fetched on each call.
     */
    private fun loadCheckMark(): Drawable {
        val checkMark = ResourceUtils.getDrawable(R.drawable.check_mark)
        checkMark.setBounds(0, 0, checkMark.minimumWidth, checkMark.minimumHeight)
        return checkMark
    }

    /**
     * Marks step 1 as done: the number is removed, the check mark sits at the left in place of the
     * blue or grey circle, and the message goes back to the normal text colour.
     */
    private fun clearFirstStep() {
        firstStateText?.text = ""
        firstStateText?.setCompoundDrawables(loadCheckMark(), null, null, null)
        firstStateText?.setBackgroundResource(0)
        firstMsgText?.setTextColor(Color.parseColor("#3C3C3C"))
    }

    private fun clearSecondStep() {
        secondStateText?.text = ""
        secondStateText?.setCompoundDrawables(loadCheckMark(), null, null, null)
        secondStateText?.setBackgroundResource(0)
        secondMsgText?.setTextColor(Color.parseColor("#3C3C3C"))
    }

    private fun clearThirdStep() {
        thirdStateText?.text = ""
        thirdStateText?.setCompoundDrawables(loadCheckMark(), null, null, null)
        thirdStateText?.setBackgroundResource(0)
        thirdMsgText?.setTextColor(Color.parseColor("#3C3C3C"))
    }

    /**
     * Marks step 1 as current. The other three *StepActive setters follow this same pattern for
     * their own views.
     */
    private fun setFirstStepActive() {
        firstStateText?.text = "1"
        firstStateText?.setTextColor(ColorUtils.getColor(R.color.white))
        firstStateText?.setBackgroundResource(R.drawable.circle_full_blue_007aff)
        firstMsgText?.setTextColor(Color.parseColor("#007AFF"))
    }

    private fun setFourthStepActive() {
        fourthStateText?.text = "4"
        fourthStateText?.setTextColor(ColorUtils.getColor(R.color.white))
        fourthStateText?.setBackgroundResource(R.drawable.circle_full_blue_007aff)
        fourthMsgText?.setTextColor(Color.parseColor("#007AFF"))
    }

    private fun setSecondStepActive() {
        secondStateText?.text = "2"
        secondStateText?.setTextColor(ColorUtils.getColor(R.color.white))
        secondStateText?.setBackgroundResource(R.drawable.circle_full_blue_007aff)
        secondMsgText?.setTextColor(Color.parseColor("#007AFF"))
    }

    private fun setThirdStepActive() {
        thirdStateText?.text = "3"
        thirdStateText?.setTextColor(ColorUtils.getColor(R.color.white))
        thirdStateText?.setBackgroundResource(R.drawable.circle_full_blue_007aff)
        thirdMsgText?.setTextColor(Color.parseColor("#007AFF"))
    }

    /**
     * Marks step 1 as pending: grey number on a grey circle, with the message in the same text
     * colour at reduced alpha.
     */
    private fun setFirstStepInactive() {
        firstStateText?.text = "1"
        firstStateText?.setTextColor(Color.parseColor("#C5CAD4"))
        firstStateText?.setBackgroundResource(R.drawable.circle_full_gray)
        firstMsgText?.setTextColor(Color.parseColor("#803C3C3C"));
    }

    private fun setFourthStepInactive() {
        fourthStateText?.text = "4"
        fourthStateText?.setTextColor(Color.parseColor("#C5CAD4"))
        fourthStateText?.setCompoundDrawables(null, null, null, null)
        fourthStateText?.setBackgroundResource(R.drawable.circle_full_gray)
        fourthMsgText?.setTextColor(Color.parseColor("#803C3C3C"));
    }

    private fun setSecondStepInactive() {
        secondStateText?.text = "2"
        secondStateText?.setTextColor(Color.parseColor("#C5CAD4"))
        // Removing the compound drawable takes away a check mark left by clearSecondStep when the
        // card moves back to an earlier step.
        secondStateText?.setCompoundDrawables(null, null, null, null)
        secondStateText?.setBackgroundResource(R.drawable.circle_full_gray)
        secondMsgText?.setTextColor(Color.parseColor("#803C3C3C"));
    }

    private fun setThirdStepInactive() {
        thirdStateText?.text = "3"
        thirdStateText?.setTextColor(Color.parseColor("#C5CAD4"))
        thirdStateText?.setCompoundDrawables(null, null, null, null)
        thirdStateText?.setBackgroundResource(R.drawable.circle_full_gray)
        thirdMsgText?.setTextColor(Color.parseColor("#803C3C3C"));
    }

    /**
     * 设置信息展示模式
     * 模式 0：姓名、手机号 ；1：快递单号、快递公司、收货地址
     */
    fun setInfoMode(mode: Int) {
        // The views are looked up again on every call, so a changed infoView is picked up.
        infoLabelFirst = infoView?.findViewById(R.id.tv_info_label_first)
        infoLabelSecond = infoView?.findViewById(R.id.tv_info_label_second)
        infoLabelThird = infoView?.findViewById(R.id.tv_info_label_third)
        lastInfoLayout = infoView?.findViewById(R.id.rl_user_info_last)
        bottomLine = infoView?.findViewById(R.id.view_bottom_line)
        // Mode 0 hides the third row and the bottom line and leaves the third label's text as it
        // was. Any mode other than 0 or 1 looks up the views but changes nothing.
        when (mode) {
            0 -> {
                infoLabelFirst?.text = "姓名"
                infoLabelSecond?.text = "手机号"
                lastInfoLayout?.visibility = View.GONE
                bottomLine?.visibility = View.GONE
            }
            1 -> {
                infoLabelFirst?.text = "快递单号"
                infoLabelSecond?.text = "快递公司"
                infoLabelThird?.text = "收货地址"
                lastInfoLayout?.visibility = View.VISIBLE
                bottomLine?.visibility = View.VISIBLE
            }
        }
    }

    /**
     *
     * 显示寄存流程
     *
     */
    fun showTitleState(step: Int) {
        // The lookups fill the fields that the step setters use, so they must run before the when
        // block below.
        titleText = titleView?.findViewById(R.id.titleBar)
        titleButton = titleView?.findViewById(R.id.ib_luggage_card_title)
        firstStateText = titleView?.findViewById(R.id.tv_luggage_title_state_first)
        firstMsgText = titleView?.findViewById(R.id.tv_luggage_title_msg_first)
        secondStateText = titleView?.findViewById(R.id.tv_luggage_title_state_second)
        secondMsgText = titleView?.findViewById(R.id.tv_luggage_title_msg_second)
        thirdStateText = titleView?.findViewById(R.id.tv_luggage_title_state_third)
        thirdMsgText = titleView?.findViewById(R.id.tv_luggage_title_msg_third)
        fourthStateText = titleView?.findViewById(R.id.tv_luggage_title_state_four)
        fourthMsgText = titleView?.findViewById(R.id.tv_luggage_title_msg_four)
        titleText?.text = "行李卡"
        // Each tap builds a new popup anchored on the title button.
        titleButton?.setOnClickListener {
            val deleteAttachPopup = DeleteAttachPopupHelper.createDeleteAttachPopup(
                this!!.context!!,
                this!!.titleButton!!
            )
            (deleteAttachPopup as DeleteAttachDialog).run {
                // 使用 lambda 表达式设置删除点击事件监听器
                deleteClickListener = {
                    deleteCallback?.invoke()
                }
                show()
            }
        }
        // For example, step 2 gives check marks on steps 1 and 2, a blue "3" and a grey "4". Step
        // 4 shows all four as grey numbers. Any other value leaves the steps as the last call
        // painted them.
        when (step) {
            0 -> {
                setFirstStepActive()
                setSecondStepInactive()
                setThirdStepInactive()
                setFourthStepInactive()
            }

            1 -> {
                clearFirstStep()
                setSecondStepActive()
                setThirdStepInactive()
                setFourthStepInactive()
            }

            2 -> {
                clearFirstStep()
                clearSecondStep()
                setThirdStepActive()
                setFourthStepInactive()
            }

            3 -> {
                clearFirstStep()
                clearSecondStep()
                clearThirdStep()
                setFourthStepActive()
            }

            4 -> {
                setFirstStepInactive()
                setSecondStepInactive()
                setThirdStepInactive()
                setFourthStepInactive()
            }
        }
    }
}
