/*
 * Shows the result of a train lookup in a centered popup, in one of three layouts picked by the
 * type constructor argument. onCreate finds all the views, wires the buttons, and then makes
 * exactly one content container visible for a known type. Success fills departure and arrival
 * details from info. Failure shows a message built from trainNumber. The station case shows
 * trainNumber and trainDate. Success and station show the button group, and failure shows only the
 * change button. Only the sure button runs onSureClickListener. Every button dismisses the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class TrainInfoDialog(context: Context,private val type: Int, private val trainNumber: String, private val trainDate: String, private val info: TrainInfoResponse) :
    CenterPopupView(context) {

    /**
     * This is read when the sure button is tapped, so it may be assigned after construction or
     * after the popup is shown.
     */
    var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        val trainInfoContent =
            findViewById<ConstraintLayout>(R.id.cl_dialog_luggage_train_content)
        val trainInfoContentSuccess =
            findViewById<ConstraintLayout>(R.id.cl_dialog_luggage_train_content_success)
        val trainInfoContentFail =
            findViewById<ConstraintLayout>(R.id.cl_dialog_luggage_train_content_fail)
        val trainInfoStation =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_station)
        val trainInfoDate =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_date)
        val leftStationSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_left_station_success)
        val leftTimeSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_left_time_success)
        val numberSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_number_success)
        val dateSuccess = findViewById<TextView>(R.id.tv_dialog_luggage_train_date_success)
        val rightStationSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_right_station_success)
        val rightTimeSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_right_time_success)
        val rightTimeNumSuccess =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_right_time_num_success)
        val trainInfoContentFailText =
            findViewById<TextView>(R.id.tv_dialog_luggage_train_content_fail)
        val groupButton =
            findViewById<Group>(R.id.group_button)
        val cancelButton =
            findViewById<Button>(R.id.btn_dialog_luggage_train_cancel)
        val sureButton =
            findViewById<Button>(R.id.btn_dialog_luggage_train_sure)
        val changeButton = findViewById<Button>(R.id.btn_dialog_luggage_train_change)
        cancelButton.setOnClickListener {
            dismiss()
        }
        sureButton.setOnClickListener {
            // The callback runs before dismiss, so it runs while the popup is still showing.
            onSureClickListener?.invoke()
            dismiss()
        }
        changeButton.setOnClickListener {
            dismiss()
        }
        // A type other than the three constants matches no branch, and every view keeps the
        // visibility set in the layout.
        when(type) {
            INFO_SUCCESS -> {
                trainInfoContent.visibility = View.GONE
                trainInfoContentSuccess.visibility = View.VISIBLE
                trainInfoContentFail.visibility = View.GONE
                leftStationSuccess.text = info.startStationName
                leftTimeSuccess.text = info.startStartTime
                numberSuccess.text = info.trainCode
                dateSuccess.text = trainDate
                rightStationSuccess.text = info.endStationName
                rightTimeSuccess.text = info.endArriveTime
                // The day offset badge is hidden when trainDayDifference is null, empty or "0".
                // Any other value is shown with a plus sign, so "1" becomes "+1".
                if (TextUtils.isEmpty(info.trainDayDifference)) {
                    rightTimeNumSuccess.visibility = View.GONE
                } else {
                    if ("0" == info.trainDayDifference) {
                        rightTimeNumSuccess.visibility = View.GONE
                    } else {
                        rightTimeNumSuccess.visibility = View.VISIBLE
                        rightTimeNumSuccess.text = "+" + info.trainDayDifference
                    }
                }
                // The Group switches all of its referenced views at once, and the change button is
                // hidden so only one set of actions shows.
                groupButton.visibility = View.VISIBLE
                changeButton.visibility = View.GONE
            }
            // The failure branch reads nothing from info. The message embeds trainNumber between
            // quotes.
            INFO_FAIL -> {
                trainInfoContent.visibility = View.GONE
                trainInfoContentSuccess.visibility = View.GONE
                trainInfoContentFail.visibility = View.VISIBLE
                trainInfoContentFailText.text =
                    "未查询到您填写的“" + trainNumber + "”次列车，请您确认后提交"
                groupButton.visibility = View.GONE
                changeButton.visibility = View.VISIBLE
            }
            // trainNumber goes into the view named for the station, and trainDate goes into the
            // date view.
            INFO_STATION -> {
                trainInfoContent.visibility = View.VISIBLE
                trainInfoContentSuccess.visibility = View.GONE
                trainInfoContentFail.visibility = View.GONE
                trainInfoStation.text = trainNumber
                trainInfoDate.text = trainDate
                groupButton.visibility = View.VISIBLE
                changeButton.visibility = View.GONE
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_luggage_train_info
    }

    /**
     * These values are the only ones onCreate's when branch handles for type.
     */
    companion object{
        const val INFO_SUCCESS = 0
        const val INFO_FAIL = 1
        const val INFO_STATION = 2
    }
}
