/*
 * A view that takes a table of AccurateDelayInfo rows, paired with a model interface that has no
 * methods.
 */
package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface BigScreenTrainTimeInfoView : IView {
    fun setTrainInfoTable(trainInfoTableList: ArrayList<AccurateDelayInfo>)
}

interface BigScreenTrainTimeInfoContract : IModel
