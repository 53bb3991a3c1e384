package com.fenvolia.train.good.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the mall tab host and the invoice screen; both only show what they are given, so
 * it holds no state of its own.
 */
class GoodViewModel : BaseViewModel()
