/*
 * ARouter provider contract exposing the mine fragment and an image upload call.
 */
package com.fenvolia.train.commonservice.mine.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.ArrayList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface IMineService: IProvider {
    fun newInstance(): Fragment

    /**
     * The nullable result list arrives through onResult, not a return value; showLoading defaults
     * to true.
     */
    fun onUploadsImage(
        tag: String,
        images: ArrayList<String>,
        viewModel: BaseViewModel,
        context: Context,
        showLoading: Boolean = true,
        onResult: (result: ArrayList<String>?) -> Unit
    )
}
