package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the refund explanation screen's contract. */
interface RefundTicketContract : IModel

/** View side of the refund explanation screen's contract. */
interface RefundTicketView : IView
