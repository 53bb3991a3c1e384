/*
 * Center popup that shows one TrafficPathBean as two text fields, a tip and a scrolling list of
 * its path entries, with a single button that only closes it. All values are read once in
 * onCreate, so the bean must be assigned before onCreate runs.
 */
package com.fenvolia.train.time.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.screen.TrafficPathBean
import com.fenvolia.train.time.R
import com.fenvolia.train.time.adapter.TrainTimePathListAdapter
import com.lxj.xpopup.core.CenterPopupView

//列车路线时刻表
class TrafficPathDialog(context: Context) :
    CenterPopupView(context) {

    private var tvOrderBusiness: TextView? = null
    private var tvCarModelInfo: TextView? = null
    private var tvTip: TextView? = null
    private var trainTime: TrainTimePathListAdapter? = null
    /**
     * Changing this after onCreate does not update the views, and a null bean leaves the texts
     * empty.
     */
    var trafficPathBean: TrafficPathBean? = null

    override fun onCreate() {
        super.onCreate()
        tvOrderBusiness = findViewById(R.id.tv_order_business)
        tvCarModelInfo = findViewById(R.id.tv_car_model_info)
        val timeTable = findViewById<RecyclerView>(R.id.rv_car_time_list)
        tvTip = findViewById(R.id.tv_tips)
        // The adapter starts with an empty list and receives the bean's entries through setList a
        // few lines below.
        trainTime = TrainTimePathListAdapter(ArrayList())
        timeTable?.adapter = trainTime
        tvOrderBusiness?.text=trafficPathBean?.takeOn
        tvCarModelInfo?.text=trafficPathBean?.carType
        trainTime?.setList(trafficPathBean?.list)
        tvTip?.text= trafficPathBean?.tip
        findViewById<Button>(R.id.bt_done).onClick {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 95% of ScreenUtils.getAppScreenWidth(), truncated toward zero. For example, 1080 gives 1026.
        return (ScreenUtils.getAppScreenWidth()*0.95).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.time_dialog_train_path_table
}
