package com.fenvolia.train.core.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/** Model side of the ticket collection instructions screen's contract. */
interface TicketGetInstructionsContract : IModel

/** View side of the ticket collection instructions screen's contract. */
interface TicketGetInstructionsView : IView
