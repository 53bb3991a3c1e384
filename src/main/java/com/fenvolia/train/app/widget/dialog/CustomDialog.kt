/*
 * Builds and shows the app's pop-up dialogs through factory methods. Each method sets up one
 * dialog, connects its buttons to caller callbacks and returns a handle when the caller needs one.
 * Two dialog libraries are used. The MaterialDialog methods inflate or receive a layout, tie the
 * dialog to the hosting activity's lifecycle and return the Dialog. The XPopup methods fill an
 * XPopup.Builder, attach a custom popup view with asCustom and, in most methods, call show on it.
 * The MaterialDialog methods cast the Context to AppCompatActivity, so they must be called with
 * such an activity.
 */
package com.fenvolia.train.app.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.fenvolia.train.app.widget.ChangeTicketDialog
import com.fenvolia.train.app.widget.ConfirmView
import com.fenvolia.train.app.widget.RefundTicketBottomSheetView
import com.fenvolia.train.app.widget.TrainChangeOrderPriceDetailBottomSheetView
import com.fenvolia.train.app.widget.TrainOrderPriceDetailBottomSheetView
import com.fenvolia.train.app.widget.WheelView
import com.fenvolia.train.app.widget.dialog.listeners.DialogDoubleClickListener
import com.fenvolia.train.app.widget.dialog.listeners.DialogSingleClickListener
import com.fenvolia.train.app.widget.dialog.listeners.DialogTakePhotoClickListener
import com.fenvolia.train.app.widget.dialog.listeners.DialogWheelClickListener
import com.fenvolia.train.app.widget.ticketdialog.TrainOrderFeePriceBottomSheetView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.math.BigDecimal

/**
 * Holds no state of its own; every entry point is in the companion object, so callers reach these
 * methods without creating an instance.
 */
class CustomDialog {

    companion object{
        const val TAG = "CenterDialog"

        /**
         * 底部显示
         * 拍照 + 取消
         * 没有标题
         */
        @JvmOverloads
        fun showTakePhotoDialog(
            context: Context,
            dialogTakePhotoClickListener: DialogTakePhotoClickListener,
            showReset: Boolean = false
        ) {
            // Rows are added in the order camera, album, then the optional reset row. No handle is
            // returned, so the caller cannot dismiss this sheet from outside.
            ActionSheetDialog(context)
                .builder()
                .addSheetItem(
                    context.getString(R.string.dialog_tack_pictures),
                    ActionSheetDialog.SheetItemColor.Blue
                ) { dialogTakePhotoClickListener.onCameraClick() }
                .addSheetItem(
                    context.getString(R.string.dialog_select_from_album),
                    ActionSheetDialog.SheetItemColor.Blue
                ) { dialogTakePhotoClickListener.onAlbumClick() }
                .apply {
                    // apply keeps the chain returning the same builder, so the reset row can be
                    // added only when asked; with showReset false, the default, only two rows are
                    // added before show.
                    if (showReset) {
                        addSheetItem(
                            context.getString(R.string.dialog_reset),
                            ActionSheetDialog.SheetItemColor.Blue
                        ) {
                            dialogTakePhotoClickListener.onDefaultClick()
                        }
                    }
                }
                .show()
        }

        /**
         * 底部显示
         * 拍照 + 取消
         */
        @JvmOverloads
        fun showTakePhotoDialog1(
            context: Context,
            dialogTakePhotoClickListener: DialogTakePhotoClickListener,
            showDefault: Boolean = true
        ): Dialog {

            // BottomSheet with WRAP_CONTENT sizes the sheet to the take_photo layout.
            // lifecycleOwner binds the dialog to the activity, and the cast throws
            // ClassCastException if context is not an AppCompatActivity.
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(R.layout.take_photo)
                cancelable(true)
                lifecycleOwner(context as AppCompatActivity)
            }

            // getCustomView is the inflated take_photo layout, so every findViewById below
            // searches the dialog's views, not the activity's.
            with(dialog.getCustomView()) {
                // The default row and its divider line are shown or hidden together; showDefault
                // defaults to true here, the opposite of showReset in showTakePhotoDialog.
                if (showDefault) {
                    findViewById<View>(R.id.line_photo).visibility = View.VISIBLE
                    findViewById<View>(R.id.tv_take_photo_default).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.line_photo).visibility = View.GONE
                    findViewById<View>(R.id.tv_take_photo_default).visibility = View.GONE
                }
                //拍照
                findViewById<TextView>(R.id.tv_take_photo_camera).setOnClickListener {
                    dialogTakePhotoClickListener.onCameraClick()
                    dialog.dismiss()
                }
                //相册
                findViewById<TextView>(R.id.tv_take_photo_album).setOnClickListener {
                    dialogTakePhotoClickListener.onAlbumClick()
                    dialog.dismiss()
                }
                //默认
                findViewById<TextView>(R.id.tv_take_photo_default).setOnClickListener {
                    dialogTakePhotoClickListener.onDefaultClick()
                    dialog.dismiss()
                }
                //取消
                findViewById<TextView>(R.id.tv_take_photo_cancel).setOnClickListener {
                    dialogTakePhotoClickListener.onCancelClick()
                    dialog.dismiss()
                }
            }
            return dialog
        }

        /**
         * 中间展示
         * 标题 + 消息框 + 左按钮 + 右按钮
         */
        @JvmOverloads
        fun showDoubleButtonDialog(
            context: Context,
            title: String,
            message: String,
            leftButtonText: String,
            rightButtonText: String,
            doubleClickListener: DialogDoubleClickListener,
            showIcon: Boolean = true,
            showMessage: Boolean = true,
            cancelable: Boolean = false
        ): Dialog {
            //初始化Dialog
            //必须在activity 中
            val dialog = MaterialDialog(context).show {
                // dialog_center is shared with showSingleButtonDialog; which buttons appear is
                // decided below by toggling btn_dialog_single and dialog_group, not by separate
                // layouts. cancelable defaults to false, so by default back press and outside taps
                // do not close it.
                customView(R.layout.dialog_center)
                cancelable(cancelable)
                lifecycleOwner(context as AppCompatActivity)
            }

            // The vals are declared non-null, so if an id is missing from dialog_center,
            // findViewById returns null and the assignment throws NullPointerException.
            with(dialog.getCustomView()) {
                //标题
                val ivIcon: ImageView = findViewById(R.id.iv_dialog_icon)
                val tvTitle: TextView = findViewById(R.id.tv_dialog_title)
                val tvMessage: TextView = findViewById(R.id.tv_dialog_message)
                val btnSingle: Button = findViewById(R.id.btn_dialog_single)
                val btnLeft: Button = findViewById(R.id.btn_dialog_left)
                val btnRight: Button = findViewById(R.id.btn_dialog_right)
                val group: Group = findViewById(R.id.dialog_group)
                tvTitle.text = title
                tvMessage.text = message
                btnLeft.text = leftButtonText
                btnRight.text = rightButtonText
                // showIcon and showMessage only change visibility; the title and message texts are
                // set either way.
                if (showIcon) ivIcon.visibility = View.VISIBLE else ivIcon.visibility = View.GONE
                if (showMessage) tvMessage.visibility = View.VISIBLE else tvMessage.visibility =
                    View.GONE
                // Hides the single button and shows the Group; showSingleButtonDialog applies the
                // reverse pair, so both methods must change together if the layout changes.
                btnSingle.visibility = View.GONE
                group.visibility = View.VISIBLE

                // Here the dialog is dismissed before the callback runs, the reverse of
                // showSingleButtonDialog, so it is already closing when leftClick or rightClick
                // opens anything else.
                btnLeft.setOnClickListener {
                    dialog.dismiss()
                    doubleClickListener.leftClick()
                }
                btnRight.setOnClickListener {
                    dialog.dismiss()
                    doubleClickListener.rightClick()
                }
            }
            return dialog
        }

        /**
         * 中间展示
         * 标题 + 按钮
         */
        @JvmOverloads
        fun showSingleButtonDialog(
            context: Context,
            title: String,
            message: String,
            buttonText: String,
            singleClickListener: DialogSingleClickListener,
            cancelable: Boolean = false
        ): Dialog {
            //初始化Dialog
            //必须在activity 中
            val dialog = MaterialDialog(context).show {
                // Reuses dialog_center; with cancelable false by default, the single button is the
                // only control wired here that closes the dialog.
                customView(R.layout.dialog_center)
                cancelable(cancelable)
                lifecycleOwner(context as AppCompatActivity)
            }

            with(dialog.getCustomView()) {
                //标题
                val tvTitle: TextView = findViewById(R.id.tv_dialog_title)
                val tvMessage: TextView = findViewById(R.id.tv_dialog_message)
                val btnSingle: Button = findViewById(R.id.btn_dialog_single)
                val group: Group = findViewById(R.id.dialog_group)
                tvTitle.text = title
                tvMessage.text = message
                // Shows the single button and hides the Group, the inverse of
                // showDoubleButtonDialog; the icon's visibility is not touched and stays as the
                // layout defines it.
                btnSingle.visibility = View.VISIBLE
                group.visibility = View.GONE

                btnSingle.text = buttonText
                // singleClick runs before dismiss, so it sees the dialog still showing.
                btnSingle.setOnClickListener {
                    singleClickListener.singleClick()
                    dialog.dismiss()
                }
            }

            return dialog
        }

        /**
         * 中间展示
         * 标题 + 消息
         */
        @JvmOverloads
        fun showSingleMessage(
            context: Context,
            title: String,
            message: String,
            cancelable: Boolean = true
        ): Dialog {
            // Uses MaterialDialog's built-in title and message instead of a custom layout and adds
            // no buttons. Closing therefore depends on cancelable, true by default; with false,
            // the caller must dismiss the returned Dialog.
            val dialog = MaterialDialog(context).show {
                title(text = title)
                message(text = message)
                cancelable(cancelable)
                lifecycleOwner(context as AppCompatActivity)
            }
            return dialog
        }

        /**
         * 滚轮选择框
         */
        fun showWheelDialog(
            context: Context,
            list: ArrayList<String>,
            dialogWheelClickListener: DialogWheelClickListener,
            selectedPosition: Int = 0
        ): Dialog {

            // noVerticalPadding = true drops MaterialDialog's vertical padding around
            // dialog_bottom_selecter.
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(
                    R.layout.dialog_bottom_selecter,
                    noVerticalPadding = true
                )
                cancelable(true)
                lifecycleOwner(context as AppCompatActivity)
            }

            with(dialog.getCustomView()) {
                // item keeps the value last reported by the wheel; it stays empty until the
                // listener fires, and the confirm handler treats empty as "not scrolled".
                var item: String = ""
                val tvCancel = findViewById<TextView>(R.id.tv_dialog_select_cancel)
                val tvSure = findViewById<TextView>(R.id.tv_dialog_select_sure)
                val wheelView: WheelView<String> = findViewById<WheelView<String>>(R.id.wheel_dialog_select)
                wheelView.data = list
                wheelView.selectedItemPosition = selectedPosition
                //取消
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                //确定
                tvSure.setOnClickListener {
                    // 未滚动时取预选中的项
                    if (TextUtils.equals("", item)) item = list.getOrElse(selectedPosition) { list[0] }
                    // At this point an unscrolled wheel has been resolved to
                    // list[selectedPosition], or to list[0] when the position is out of range. For
                    // example, with list [A, B, C] and selectedPosition 5 the result is A. An
                    // empty list makes list[0] throw IndexOutOfBoundsException.
                    dialogWheelClickListener.sureClick(item)
                    dialog.dismiss()
                }
                // Each callback overwrites item, so confirming sends whichever value was reported
                // last.
                wheelView.onItemSelectedListener = object : WheelView.OnItemSelectedListener<String> {
                    override fun onItemSelected(view: WheelView<String>?, data: String?, position: Int) {
                        // data!! throws NullPointerException if the wheel ever reports a null
                        // item.
                        item = data!!
                    }
                }
            }
            return dialog
        }

        /**
         * 滚轮选择框
         */
        fun showWheelDialogByObject(
            context: Context,
            list: ArrayList<String>,
            itemClickListener: (Int) -> Unit
        ): Dialog {

            // Same sheet and layout as showWheelDialog, but the result is the selected index
            // rather than the string, and no initial position is applied to the wheel.
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(
                    R.layout.dialog_bottom_selecter,
                    noVerticalPadding = true
                )
                cancelable(true)
                lifecycleOwner(context as AppCompatActivity)
            }

            with(dialog.getCustomView()) {
                // index starts at 0 and only the listener changes it, so confirming without
                // scrolling reports 0, even when list is empty.
                var index: Int = 0
                val tvCancel = findViewById<TextView>(R.id.tv_dialog_select_cancel)
                val tvSure = findViewById<TextView>(R.id.tv_dialog_select_sure)
                val wheelView: WheelView<String> = findViewById<WheelView<String>>(R.id.wheel_dialog_select)
                wheelView.data = list
                //取消
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                //确定
                tvSure.setOnClickListener {
                    // The callback gets a position into list, not the text, so the caller must
                    // index the same list it passed in.
                    itemClickListener.invoke(index)
                    dialog.dismiss()
                }
                wheelView.onItemSelectedListener = object : WheelView.OnItemSelectedListener<String> {
                    override fun onItemSelected(view: WheelView<String>?, data: String?, position: Int) {
                        index = position
                    }
                }
            }
            return dialog
        }

        /**
         * 自定义
         */
        @JvmOverloads
        fun showCustomDialog(
            context: Context,
            layoutRes: Int,
            cancelable: Boolean = true
        ): Dialog {

            // Only inflates layoutRes; no views are looked up or wired here, so the caller works
            // with them through the returned Dialog.
            val dialog = MaterialDialog(context).show {
                customView(
                    layoutRes,
                    noVerticalPadding = true
                )
                cancelable(cancelable)
                lifecycleOwner(context as AppCompatActivity)

            }

            return dialog
        }

        /**
         * 自定义
         */
        @JvmOverloads
        fun showCustomDialog(
            view: View,
            cancelable: Boolean = true
        ): Dialog {

            val dialog = MaterialDialog(view.context).show {
                // setContentView replaces the dialog's whole content with view, so
                // MaterialDialog's own title, message and button areas are not used. If view
                // already has a parent, Android throws IllegalStateException when it is attached.
                setContentView(view)
                cancelable(cancelable)
                // The activity is taken from view.context, so the view must have been created with
                // the AppCompatActivity itself, or the cast throws.
                lifecycleOwner(view.context as AppCompatActivity)
            }

            return dialog
        }

        /**
         * 中间展示
         *
         */
        fun showCenterDialog(
            context: Context,
            title: String? = null,
            @SuppressLint("SupportAnnotationUsage") @DrawableRes icon: Drawable? = null,
            messageText: String,
            topButtonText: String? = null,
            centerButtonText: String? = null,
            bottomButtonText: String? = null,
            onTopClick: () -> Unit = { },
            onCenterClick: () -> Unit = { },
            onBottomClick: () -> Unit = { },
            cancelable: Boolean = false
        ): BaseCenterSheetView {

            //初始化Dialog
            val xPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)

            // Texts, icon, callbacks and cancelable all go to BaseCenterSheetView unchanged; null
            // texts and the empty default lambdas are passed as they are.
            val centerSheetView: BaseCenterSheetView = BaseCenterSheetView(
                context,
                title,
                icon,
                messageText,
                topButtonText,
                centerButtonText,
                bottomButtonText,
                onTopClick,
                onCenterClick,
                onBottomClick,
                cancelable
            )

            // asCustom attaches the view with the builder's settings, including the disabled back
            // press. show is called only while isShow is false, and the view is returned so the
            // caller can dismiss it later.
            xPopupView.asCustom(centerSheetView).run {
                if (!centerSheetView.isShow) centerSheetView.show()
            }

            return centerSheetView
        }



        /**
         * 底部弹出
         * 手势操作
         */
        @SuppressLint("ResourceAsColor")
        @JvmOverloads
        fun showBottomSheetDialog(
            context: Context,
            layoutRes: Int,
            cancelable: Boolean = true,
            cornerRadius: Float = 20f,
            peekHeightRes: Int = R.dimen.dialog_peek_height
        ): Dialog {

            // Opens a bottom sheet around layoutRes with the given corner radius; like the other
            // MaterialDialog methods it needs an AppCompatActivity context and returns the Dialog
            // with nothing wired.
            val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(layoutRes)
                cancelable(cancelable)
                cornerRadius(cornerRadius)
                setPeekHeight(peekHeightRes)
                lifecycleOwner(context as AppCompatActivity)
            }
            return dialog
        }

        /**
         * 底部弹出
         * 选择车型
         */
        fun showCarModelDialog(
            context: Context,
            doneClickListener: (ArrayList<String>) -> Unit
        ) {
            val xPopupView = XPopup.Builder(context)
            val dialogView = CarModelSelectDialog(context, doneClickListener)

            // The listener reaches CarModelSelectDialog both through its constructor and through
            // the property before show; nothing is returned, so the caller has no handle to
            // dismiss it.
            xPopupView.asCustom(dialogView).run {
                dialogView.doneClickListener = doneClickListener
                dialogView.show()
            }

        }

        /**
         * 中间弹出
         * 宝宝提示
         */
        fun showNoChildDialog(
            mContext: Context
        ) {
            // Back press is disabled, and no callback is taken, so anything the popup's buttons do
            // is handled inside ConfirmView.
            val xPopupView = XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
            val confirmView: BasePopupView = ConfirmView(mContext, "", "")
            xPopupView.asCustom(confirmView).run {
                confirmView.show()
            }
        }

        /**
         * 回弹提示框
         */
        fun showStratifiedDialog(
            context: Context,
            topButtonText: String = "",
            centerButtonText: String = "",
            bottomButtonText: String = "",
            cancelable: Boolean = false,
            onTopClick: (() -> Unit)? = null,
            onCenterClick: (() -> Unit)? = null,
            onBottomClick: (() -> Unit)? = null
        ) {
            // Unlike showCenterDialog, the builder keeps its default back-press setting and
            // cancelable is handed to StratifiedDialog instead; any of the three callbacks may be
            // null.
            val xPopupView = XPopup.Builder(context)
            val stratifiedDialog: BasePopupView = StratifiedDialog(
                context,
                topButtonText,
                centerButtonText,
                bottomButtonText,
                cancelable,
                onTopClick,
                onCenterClick,
                onBottomClick
            )
            xPopupView.asCustom(stratifiedDialog).run {
                stratifiedDialog.show()
            }
        }

        /**
         * The default texts are read with StringUtils.getString on each call that omits them.
         */
        fun showCenterInputDialog(
            context: Context,
            title: String = StringUtils.getString(R.string.enter_your_name),
            message: String = "",
            cancelBtn: String = StringUtils.getString(R.string.back),
            doneBtn: String = StringUtils.getString(R.string.submit),
            doneClickListener: (String) -> Unit
        ) {
            val xPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)

            // The entered text reaches doneClickListener through the luggageDeleteClickListener
            // property, set before show so it is in place when the popup appears.
            val centerInputDialog = CenterInputDialog(context, title, message, cancelBtn, doneBtn)
            xPopupView.asCustom(centerInputDialog).run {
                centerInputDialog.luggageDeleteClickListener = doneClickListener
                centerInputDialog.show()
            }
        }

        fun showDeleteCenterDialog(
            context: Context,
            title: String,
            message: String,
            cancelBtn: String = StringUtils.getString(R.string.think_again),
            doneBtn: String = StringUtils.getString(R.string.sure_to_delete),
            deleteClickListener: () -> Unit
        ): LuggageDeleteDialog {
            val xPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
            // The delete action is stored before showing, and show is skipped if the view already
            // reports isShow; the view is returned so the caller can dismiss it.
            val luggageDeleteDialog = LuggageDeleteDialog(context, title, message, cancelBtn, doneBtn)
            xPopupView.asCustom(luggageDeleteDialog).run {
                luggageDeleteDialog.luggageDeleteClickListener = deleteClickListener
                if (!luggageDeleteDialog.isShow) luggageDeleteDialog.show()
            }
            return luggageDeleteDialog
        }

        /**
         * 显示订单价格明细提示框
         */
        fun showOrderPriceDetailBottomDialog(
            context: Context, price: String, type: Int, view: View,
            rightClickListener: () -> Unit,
        ): TrainOrderPriceDetailBottomSheetView {
            // atView anchors the popup to view, so XPopup places it relative to that view.
            val xPopupView = XPopup.Builder(context)
                .atView(view)
            val trainOrderPriceDetailBottomSheetView = TrainOrderPriceDetailBottomSheetView(
                context, price, type, rightClickListener
            )
            xPopupView.asCustom(trainOrderPriceDetailBottomSheetView).run {
                trainOrderPriceDetailBottomSheetView.show()
            }
            return trainOrderPriceDetailBottomSheetView
        }

        /**
         * 显示票费明细提示框
         */
        fun showTrainOrderFeePriceBottomSheetView(
            context: Context, passengerPrice: ArrayList<PassengerPrice>,
            view: View,
            changeText: String = "", descText: String = "",
            rightClickListener: () -> Unit,
            onDismiss: () -> Unit = { },
        ): TrainOrderFeePriceBottomSheetView {
            val xPopupView = XPopup.Builder(context)
                .atView(view)
            // The dismiss callback is registered on the builder before asCustom, which hands the
            // builder's settings to the view; onDismiss does nothing by default.
            xPopupView.setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    super.onDismiss()
                    onDismiss.invoke()
                }
            })
            val trainOrderPriceDetailBottomSheetView = TrainOrderFeePriceBottomSheetView(
                context, passengerPrice, changeText, descText, rightClickListener
            )
            // asCustom only attaches the view; show is not called, so the returned view stays
            // hidden until the caller shows it.
            xPopupView.asCustom(trainOrderPriceDetailBottomSheetView)
            return trainOrderPriceDetailBottomSheetView
        }

        /**
         * 显示修改订单价格明细提示框
         */
        fun showChangeOrderPriceDetailBottomDialog(
            context: Context,
            passengerPrice: ArrayList<PassengerPrice>,
            view: View,
            changeText: String = "",
            descText: String = "",
            showDetail: Boolean = false,
            rightClickListener: () -> Unit,
            onDismiss: () -> Unit = { },
        ): TrainChangeOrderPriceDetailBottomSheetView {
            // Same steps as showTrainOrderFeePriceBottomSheetView: anchored to view, dismiss
            // callback set before asCustom, plus a showDetail flag passed to the view.
            val xPopupView = XPopup.Builder(context)
                .atView(view)
            xPopupView.setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    super.onDismiss()
                    onDismiss.invoke()
                }
            })
            val trainChangeOrderPriceDetailBottomSheetView = TrainChangeOrderPriceDetailBottomSheetView(
                context,
                passengerPrice,
                changeText,
                descText,
                showDetail,
                rightClickListener
            )
            // Returned without show, like the fee view above, so the caller decides when it
            // appears.
            xPopupView.asCustom(trainChangeOrderPriceDetailBottomSheetView)
            return trainChangeOrderPriceDetailBottomSheetView
        }

        fun showChangeTicketDialog(
            context: Context,
            trainInfo: String,
            seatInfo: String,
            cancel: String = StringUtils.getString(R.string.cancel),
            confirm: String = StringUtils.getString(R.string.confirm_change),
            onSureClickListener: () -> Unit
        ): ChangeTicketDialog {
            // Keeps the builder's default back-press setting; the confirm action is set before
            // show, and show is skipped if the view already reports isShow.
            val xPopupView = XPopup.Builder(context)
            val changeTicketDialog = ChangeTicketDialog(context, trainInfo, seatInfo, cancel, confirm)
            xPopupView.asCustom(changeTicketDialog).run {
                changeTicketDialog.onSureClickListener = onSureClickListener
                if (!changeTicketDialog.isShow) changeTicketDialog.show()
            }
            return changeTicketDialog
        }

        fun showRefundTicketDialog(
            context: Context,
            ticketRes: ArrayList<ItemRe>,
            title: String? = null,
            decimal: BigDecimal? = null,
            onTitleClickListener: () -> Unit,
            onSureClickListener: () -> Unit
        ): RefundTicketBottomSheetView {
            val xPopupView = XPopup.Builder(context)
            val refundTicketDialog = RefundTicketBottomSheetView(context, ticketRes, title, decimal)
            // Both listeners are set, but show is never called, so the returned sheet stays hidden
            // until the caller shows it.
            xPopupView.asCustom(refundTicketDialog).run {
                refundTicketDialog.onSureClickListener = onSureClickListener
                refundTicketDialog.onTitleClickListener = onTitleClickListener
            }
            return refundTicketDialog
        }

        fun showLuggageTrainContentDialog(
            context: Context,
            type: Int,
            trainNumber: String,
            trainDate: String,
            info: TrainInfoResponse,
            onSureClickListener: () -> Unit
        ) {
            // autoFocusEditText(false) stops XPopup from focusing an input field in the popup when
            // it opens; back press is disabled as well.
            val xPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .autoFocusEditText(false)
            val trainInfoDialog = TrainInfoDialog(context, type, trainNumber, trainDate, info)
            xPopupView.asCustom(trainInfoDialog).run {
                trainInfoDialog.onSureClickListener = onSureClickListener
                trainInfoDialog.show()
            }
        }

        /**
         * 火车票支付成功弹窗
         */
        fun showTicketPayDialog(
            context: Context,
            leftClickListener: () -> Unit,
            rightClickListener: () -> Unit
        ): TicketPaySuccessDialog {
            val xPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
            val ticketPaySuccessDialog: BasePopupView = TicketPaySuccessDialog(context, leftClickListener, rightClickListener)
            xPopupView.asCustom(ticketPaySuccessDialog)
            // show returns the same popup object it was called on, so casting it back to
            // TicketPaySuccessDialog gives the caller the concrete type created above.
            return ticketPaySuccessDialog.show() as TicketPaySuccessDialog
        }
    }
}
