package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel

/** 申请售后: the model of ApplyAfterSalesPresenter (its view is contract.view.ApplyAfterSalesView) */
interface ApplyAfterSalesModelApi : IModel

/** 售后详情: the model of ApplyAfterSalesDetailPresenter (its view is contract.view.ApplyAfterSalesDetailView) */
interface ApplyAfterSalesDetailModelApi : IModel
