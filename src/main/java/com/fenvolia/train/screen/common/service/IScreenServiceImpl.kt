/*
 * Exposes one timetable adapter through the screen service, registered for routing by path. A
 * caller binds it to a RecyclerView with initBigScreenTrainTimeTableAdapter and then pushes rows
 * with setList. Every RecyclerView bound through the same service instance shares that adapter and
 * its delay flag.
 */
package com.fenvolia.train.screen.common.service

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonservice.screen.AccurateDelayInfo
import com.fenvolia.train.commonservice.screen.IScreenService
import com.fenvolia.train.screen.adapter.BigScreenTrainTimeTableAdapter
import java.util.ArrayList

/**
 *@Description: 大屏服务
 */
@Route(path = "/SCREEN/ScreenService")
class IScreenServiceImpl : IScreenService {

    /**
     * Built on first use with an empty list, so calling setList before any binding still creates
     * the adapter and stores the rows.
     */
    private val adapter: BigScreenTrainTimeTableAdapter by lazy {
        BigScreenTrainTimeTableAdapter(arrayListOf())
    }

    override fun init(context: Context?) {
    }

    override fun initBigScreenTrainTimeTableAdapter(recyclerView: RecyclerView, showDelay: Boolean) {
        adapter.showDelay = showDelay
        recyclerView.init(layoutManager = LinearLayoutManager(recyclerView.context), adapter = adapter)
    }

    override fun setList(list: ArrayList<AccurateDelayInfo>) {
        adapter.setList(list)
    }
}
