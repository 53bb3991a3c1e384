package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** 申请发票: the page of RequestInvoiceFragment */
interface RequestInvoiceView : IView

interface RequestInvoiceContract : IModel
