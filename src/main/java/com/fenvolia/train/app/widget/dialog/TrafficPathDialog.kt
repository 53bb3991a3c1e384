/*
 * Shows a centered popup with two text lines, a RecyclerView of RouteInches rows and a tip, which
 * closes when the done button is tapped. setInfo and onCreate can run in either order. setInfo
 * always stores the values in fields, and onCreate copies those fields into the views once they
 * exist. If setInfo runs after onCreate, it also pushes the values straight into the views that
 * were already found.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.app.entity.passepart.RouteInches
import com.fenvolia.train.mvp.ui.adapter.passepart.TrainTimePathListAdapter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

import java.util.ArrayList

class TrafficPathDialog(context: Context) : CenterPopupView(context) {

    /**
     * These view and adapter references stay null until onCreate runs, which is how setInfo tells
     * whether the views exist yet.
     */
    private var tvOrderBusiness: TextView? = null
    private var tvCarModelInfo: TextView? = null
    private var tvTip: TextView? = null
    private var trainTime:TrainTimePathListAdapter? = null
    /**
     * Cached values start empty, so the popup shows blank texts and no rows if setInfo is never
     * called.
     */
    private var takeOn:String = ""
    private var carType:String = ""
    var list: ArrayList<RouteInches> = arrayListOf()
    private var tip :String = ""

    /**
     * Width is capped at 95% of ScreenUtils.getScreenWidth(). For example, 1080 gives 1026.
     */
    override fun getMaxWidth(): Int = (ScreenUtils.getScreenWidth() * 0.95).toInt()

    override fun onCreate() {
        super.onCreate()
        tvOrderBusiness = findViewById<TextView>(R.id.tv_order_business)
        tvCarModelInfo = findViewById<TextView>(R.id.tv_car_model_info)
        val rvCarTime = findViewById<RecyclerView>(R.id.rv_car_time_list)
        tvTip = findViewById<TextView>(R.id.tv_tips)
        // The adapter starts with an empty list and is filled from the field at the next setList
        // call, so rows set earlier through setInfo still appear.
        trainTime = TrainTimePathListAdapter(arrayListOf())
        rvCarTime?.adapter = trainTime
        tvOrderBusiness?.text = takeOn
        tvCarModelInfo?.text = carType
        trainTime?.setList(list)
        tvTip?.text = tip
        findViewById<Button>(com.fenvolia.train.R.id.bt_done).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_train_path_table

    fun setInfo(
        takeOn: String,
        carType: String,
        list: ArrayList<RouteInches>,
        tip: String
    ) {
        this.takeOn = takeOn
        this.carType = carType
        this.list = list
        this.tip = tip
        // Before onCreate, every check below fails and only the fields change.
        if (tvOrderBusiness!=null){
            tvOrderBusiness?.text = takeOn
        }
        if (trainTime != null){
            trainTime?.setList(list)
        }
        if (tvCarModelInfo != null){
            tvCarModelInfo?.text = carType
        }
        if (tvTip != null){
            tvTip?.text = tip
        }

    }
}
