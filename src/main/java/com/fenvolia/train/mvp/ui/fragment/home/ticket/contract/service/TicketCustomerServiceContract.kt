package com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the add-on service choice screen's contract. */
interface TicketCustomerServiceModelContract : IModel

/** View side of the add-on service choice screen's contract. */
interface TicketCustomerServiceViewContract : IView
