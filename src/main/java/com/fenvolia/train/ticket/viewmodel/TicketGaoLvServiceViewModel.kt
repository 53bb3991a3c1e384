package com.fenvolia.train.ticket.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The add-on service screen takes its list from the intent and asks the server nothing, so its
 * view model holds no state.
 */
class TicketGaoLvServiceViewModel : BaseViewModel()
