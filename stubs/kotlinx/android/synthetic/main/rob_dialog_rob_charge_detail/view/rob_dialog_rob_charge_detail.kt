// Stand-in for the view properties the kotlin-android-extensions plugin made from layout rob_dialog_rob_charge_detail:
// each finds its view by id under the receiver.
package kotlinx.android.synthetic.main.rob_dialog_rob_charge_detail.view

import android.view.View

val View.rv_rcd_msg: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(com.fenvolia.train.rob.R.id.rv_rcd_msg)

val View.rv_rcd_content: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(com.fenvolia.train.rob.R.id.rv_rcd_content)

