package com.fenvolia.train.loign12306.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The password-reset success screen only shows its result and goes on to login; it holds no state.
 */
class UpdatePassword12306SuccessViewModel : BaseViewModel()
