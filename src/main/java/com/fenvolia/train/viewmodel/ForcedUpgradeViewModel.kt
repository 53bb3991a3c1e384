package com.fenvolia.train.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the upgrade screens (UpgradeActivity, ForcedUpgradeActivity). They read the upgrade
 * info and drive the download through the crash SDK's Beta directly, so it holds no state.
 */
class ForcedUpgradeViewModel : BaseViewModel()
