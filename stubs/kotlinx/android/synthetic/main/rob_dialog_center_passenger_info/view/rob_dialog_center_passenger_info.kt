// Stand-in for the view properties the kotlin-android-extensions plugin made from layout rob_dialog_center_passenger_info:
// each finds its view by id under the receiver.
package kotlinx.android.synthetic.main.rob_dialog_center_passenger_info.view

import android.view.View

val View.tv_cancel: android.widget.TextView
    get() = findViewById(com.fenvolia.train.rob.R.id.tv_cancel)

val View.tv_confirm: android.widget.TextView
    get() = findViewById(com.fenvolia.train.rob.R.id.tv_confirm)

