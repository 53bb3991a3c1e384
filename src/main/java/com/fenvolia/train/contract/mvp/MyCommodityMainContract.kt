package com.fenvolia.train.contract.mvp

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 我的商品: the two-tab page of MyCommodityMainFragment */
interface MyCommodityMainView : IView

interface MyCommodityMainContractModel : IModel
