package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the timetable screen (its station-to-station, train and station tabs). */
interface PassepartoutModel : IModel

/** View side of the timetable screen. */
interface PassepartoutView : IView
