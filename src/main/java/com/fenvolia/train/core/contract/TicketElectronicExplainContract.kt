package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the electronic ticket explanation screen's contract. */
interface TicketElectronicExplainContract : IModel

/** View side of the electronic ticket explanation screen's contract. */
interface TicketElectronicExplainView : IView
