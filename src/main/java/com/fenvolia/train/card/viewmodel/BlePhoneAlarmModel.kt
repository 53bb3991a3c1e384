package com.fenvolia.train.card.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of BlePhoneAlarmActivity: the screen plays and stops the alarm itself and asks nothing of it.
 */
class BlePhoneAlarmModel : BaseViewModel()
