package com.fenvolia.train.setting.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** View model of the about screen, which keeps no state of its own. */
class AboutViewModel : BaseViewModel()
