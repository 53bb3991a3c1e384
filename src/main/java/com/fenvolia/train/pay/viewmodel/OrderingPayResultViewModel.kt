package com.fenvolia.train.pay.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The result screen reads everything from its extras; it keeps no state of its own.
 */
class OrderingPayResultViewModel : BaseViewModel()
