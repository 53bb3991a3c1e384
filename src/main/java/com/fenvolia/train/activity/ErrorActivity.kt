/*
 * Shows the activity_error layout, bound through ActivityErrorBinding with a LauncherViewModel;
 * its view setup and observer hooks are empty.
 */
package com.fenvolia.train.activity

import android.os.Bundle

import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.databinding.ActivityErrorBinding
import com.fenvolia.train.viewmodel.LauncherViewModel

class ErrorActivity: BaseActivityNew<LauncherViewModel, ActivityErrorBinding>() {
    override fun layoutId(): Int = R.layout.activity_error
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {
    }


}
