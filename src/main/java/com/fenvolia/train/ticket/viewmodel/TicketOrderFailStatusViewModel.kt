package com.fenvolia.train.ticket.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The failure notice shows what its extras say; it asks the server for nothing. */
class TicketOrderFailStatusViewModel : BaseViewModel()
