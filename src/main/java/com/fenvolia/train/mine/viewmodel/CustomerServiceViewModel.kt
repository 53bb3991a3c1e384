package com.fenvolia.train.mine.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of its screen; the screen shows fixed content and asks it for nothing.
 */
class CustomerServiceViewModel : BaseViewModel()
