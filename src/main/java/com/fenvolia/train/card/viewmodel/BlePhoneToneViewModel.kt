package com.fenvolia.train.card.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of PhoneToneActivity: the screen keeps its state (the chosen tone) in MMKV and asks nothing of it.
 */
class BlePhoneToneViewModel : BaseViewModel()
