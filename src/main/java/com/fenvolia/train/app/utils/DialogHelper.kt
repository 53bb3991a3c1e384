package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.app.widget.ticketdialog.KindDescSheetView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The centre popups the older generation's screens ask for by other names: each is a BaseCenterSheetView
 * (an icon, a title, a message and stacked buttons; the first button is the one that goes on).
 */
object DialogHelper {

    private fun show(
        context: Context?, title: String?, message: CharSequence, icon: Drawable?,
        top: String?, center: String?, bottom: String?,
        onTop: () -> Unit = {}, onCenter: () -> Unit = {}, onBottom: () -> Unit = {}
    ): BasePopupView? {
        context ?: return null
        return XPopup.Builder(context).dismissOnBackPressed(false)
            .asCustom(BaseCenterSheetView(context, title, icon, message, top, center, bottom, onTop, onCenter, onBottom, false))
            .show()
    }

    /** a check's result: go on (right), stay (left), or only acknowledge (center) */
    @JvmStatic
    fun showVerifyDialog(
        context: Context?, title: String, message: CharSequence, leftText: String = "", rightText: String = "",
        centerText: String = "", drawable: Drawable? = null, rightBlock: () -> Unit = {}, leftBlock: () -> Unit = {}
    ) = show(context, title, message, drawable, rightText, centerText, leftText, rightBlock, rightBlock, leftBlock)

    @JvmStatic
    fun showVerifyDialog(
        context: Context?, titleText: String, message: CharSequence, leftBtnText: String, rightBtnText: String,
        topIcon: Drawable?, leftAction: () -> Unit, rightAction: () -> Unit
    ) = show(context, titleText, message, topIcon, rightBtnText, null, leftBtnText, rightAction, {}, leftAction)

    @JvmStatic
    fun showDialog(
        context: Context?, title: String, content: CharSequence, cancelBtnText: String = "", confirmBtnText: String = "",
        okBtnText: String = "", imageDrawable: Drawable? = null, cancelCallback: () -> Unit = {}, confirmCallback: () -> Unit = {}
    ) = show(context, title, content, imageDrawable, confirmBtnText, okBtnText, cancelBtnText, confirmCallback, confirmCallback, cancelCallback)

    /** asks before cancelling a ticket-grabbing task */
    @JvmStatic
    fun confirm(context: Context?, onConfirm: () -> Unit, onCancel: () -> Unit) =
        show(context, "取消抢票", "确定要取消这个抢票任务吗？", null, "确定取消", null, "再想想", onConfirm, {}, onCancel)

    @JvmStatic
    fun showDoubleLayoutDialogWithTitle(
        context: Context?, title: String, content: CharSequence, positiveText: String, negativeText: String,
        icon: Drawable? = null, positiveAction: () -> Unit = {}, negativeAction: () -> Unit = {}
    ) = show(
        context, title, content, icon, positiveText.ifEmpty { "去核验" }, null, negativeText.ifEmpty { "继续" },
        positiveAction, {}, negativeAction
    )

    /** asks before leaving an order unpaid */
    @JvmStatic
    fun showCancelDialog(context: Context?, confirmClick: () -> Unit, cancelClick: () -> Unit) =
        show(context, "确定要放弃支付？", "订单未支付，超时后将自动取消。", null, "继续支付", null, "确认离开", confirmClick, {}, cancelClick)

    /** the rules of a ticket kind, in the bottom sheet that lists them */
    @JvmStatic
    fun showKindPolicyDialog(context: Context?, list: List<KindPolicyResponse>) {
        context ?: return
        XPopup.Builder(context).asCustom(KindDescSheetView(context, list)).show()
    }

    /** how to verify a passenger's phone number by text message */
    @JvmStatic
    fun showInstructionsDialog(context: Context?, onKnow: () -> Unit) = show(
        context, "核验说明", "请使用乘车人本人手机，将页面显示的核验码以短信发送至12306，发送成功后返回本页面刷新核验结果。",
        null, null, "我知道了", null, {}, onKnow, {}
    )

    /** what the verification states mean */
    @JvmStatic
    fun showStatusDialog(context: Context?) = show(
        context, "核验状态说明", "待核验：尚未收到乘车人的核验短信；已核验：乘车人手机号已通过核验，可正常购票。",
        null, null, "我知道了", null
    )
}
