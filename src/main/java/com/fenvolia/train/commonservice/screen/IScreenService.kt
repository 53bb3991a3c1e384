/*
 * Screen provider obtained through ARouter's IProvider, which sets up a timetable adapter on a
 * RecyclerView and accepts its rows.
 */
package com.fenvolia.train.commonservice.screen

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.template.IProvider

interface IScreenService : IProvider {

    fun initBigScreenTrainTimeTableAdapter(recyclerView: RecyclerView, autoRequest: Boolean = true)

    fun setList(list: ArrayList<AccurateDelayInfo>)
}
