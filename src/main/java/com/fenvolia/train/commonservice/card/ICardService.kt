package com.fenvolia.train.commonservice.card

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 包裹蓝牙模块的对外提供服务接口
 */
interface ICardService : IProvider {

    /**
     * 获取蓝牙设备列表信息
     * @param callback ArrayList<BleDeviceEntity>
     */
    fun getDevicesFromService(viewModel: BaseViewModel, context: Context, refreshBleInfo: Boolean = true, callback: (ArrayList<BleDeviceEntity>?) -> Unit)

    /**
     * 获取蓝牙的状态
     */
    fun bleStatus(viewModel: BaseViewModel, callback: (Boolean) -> Unit)

    /**
     * 获取蓝牙模式信息
     */
    fun onBleModeInfo(viewModel: BaseViewModel, callback: (ArrayList<BleModeInfoResponse>) -> Unit)
}
