/*
 * Builds the sheet in code: a vertical list of item rows over a grey background, then a cancel
 * row, all inside a Dialog pinned to the bottom at full width. builder() must run first, because
 * it creates the dialog and the row container that every other method uses. Each added row takes
 * its number when it is added. A tap on a row closes the dialog and then calls the row's listener
 * with that number.
 */
package com.fenvolia.train.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolia.traintravel.R

/**
 * A sheet of choices at the bottom of the screen with a cancel row under them: builder() makes it,
 * addSheetItem adds a row whose tap closes the sheet and runs its listener with the row's number (1 on).
 */
class ActionSheetDialog(private val context: Context) {

    enum class SheetItemColor(val color: Int) {
        Blue(Color.parseColor("#FF007AFF")),
        Red(Color.parseColor("#FFFD4A2E"))
    }

    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    private lateinit var dialog: Dialog
    private lateinit var items: LinearLayout

    fun builder(): ActionSheetDialog {
        items = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#FFF5F5F5"))
            addView(items)
            // The cancel row only dismisses the dialog. The cast succeeds because row() gives the
            // row LinearLayout params, and the 8 dp top margin shows a grey gap above it.
            addView(row(context.getString(R.string.legacy_action_sheet_cancel), Color.parseColor("#FF3C3C3C")).apply {
                setOnClickListener { dialog.dismiss() }
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dp(8)
            })
        }
        dialog = Dialog(context).apply {
            setContentView(root)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    fun setCancelable(cancel: Boolean) = apply { dialog.setCancelable(cancel) }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun addSheetItem(text: String, color: SheetItemColor?, listener: OnSheetItemClickListener?): ActionSheetDialog {
        // The number counts the rows already added, so the first row is 1 and the third is 3.
        val which = items.childCount + 1
        items.addView(row(text, (color ?: SheetItemColor.Blue).color).apply {
            setOnClickListener {
                dialog.dismiss()
                listener?.onClick(which)
            }
        })
        return this
    }

    fun show() = dialog.show()

    private fun row(text: String, color: Int) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        textSize = 17f
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        // The 1 px bottom margin lets the grey background show through as a divider between rows.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)).apply { bottomMargin = 1 }
    }

    /**
     * Converts dp to px: 50 dp at density 3 gives 150 px.
     */
    private fun dp(value: Int) = (value * context.resources.displayMetrics.density).toInt()
}
