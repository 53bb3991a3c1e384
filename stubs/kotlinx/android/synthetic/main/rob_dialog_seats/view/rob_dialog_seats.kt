// Stand-in for the view properties the kotlin-android-extensions plugin made from layout rob_dialog_seats:
// each finds its view by id under the receiver.
package kotlinx.android.synthetic.main.rob_dialog_seats.view

import android.view.View

val View.btn_dialog_seats_confirm: android.widget.TextView
    get() = findViewById(com.fenvolia.train.rob.R.id.btn_dialog_seats_confirm)

val View.iv_dialog_seats_cancel: android.widget.ImageView
    get() = findViewById(com.fenvolia.train.rob.R.id.iv_dialog_seats_cancel)

val View.rv_dialog_seats: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(com.fenvolia.train.rob.R.id.rv_dialog_seats)

val View.rv_dialog_seats_msg: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(com.fenvolia.train.rob.R.id.rv_dialog_seats_msg)

