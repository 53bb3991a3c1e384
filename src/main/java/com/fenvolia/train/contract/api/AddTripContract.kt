package com.fenvolia.train.contract.api

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 添加行程: the tab page of AddTripFragment */
interface IAddTripView : IView

interface AddTripModel : IModel
