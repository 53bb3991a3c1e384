/*
 * Shows the lost-location history list. initView asks the view model to load the records and
 * attaches an initially empty adapter. The observer registered in createObserver replaces the
 * adapter's contents with each list that locationHistory emits.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.card.R
import com.fenvolia.train.card.adapter.BleLocHistoryAdapter
import com.fenvolia.train.card.databinding.CardActivityBleLostHistoryListBinding
import com.fenvolia.train.card.viewmodel.BleMapViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.initBlack

@Route(path = "/card/BleLostHistoryListActivity")
class BleLostHistoryListActivity :
    BaseActivityNew<BleMapViewModel, CardActivityBleLostHistoryListBinding>() {
    /**
     * Starts empty and only gets data through the locationHistory observer.
     */
    private val bleLocHistoryAdapter by lazy { BleLocHistoryAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = "遗失记录", bgColor = R.color.white))
        mViewModel.onBleLocationHistoryList()
        // Divider in the grey background color. The three dp values become pixels for its size and
        // insets.
        mDatabind.rvBleLocHistoryList.dividerLine(
            R.color.bg_gray,
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(18f),
            SizeUtils.dp2px(18f)
        )
        mDatabind.rvBleLocHistoryList.adapter = bleLocHistoryAdapter
    }

    override fun createObserver() {
        mViewModel.locationHistory.observe(this) {
            // setList replaces the whole list on every emission. It does not append, so each load
            // shows only the latest records.
            bleLocHistoryAdapter.setList(it)
        }
    }

    override fun layoutId(): Int {
        return R.layout.card_activity_ble_lost_history_list
    }
}
