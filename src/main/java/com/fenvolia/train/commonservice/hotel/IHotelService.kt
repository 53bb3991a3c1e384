/*
 * Service contract, obtained through ARouter, that opens a date picker and returns the chosen
 * range through a callback.
 */
package com.fenvolia.train.commonservice.hotel

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.fenvolia.train.commonres.utils.DateUtil
import java.util.Date

/**
 * 酒店服务
 */
interface IHotelService : IProvider {
    /**
     * Empty default, so implementations need no setup when ARouter initializes the provider.
     */
    override fun init(context: Context?) {}

    /**
     * 显示日期选择,选择入住时间
     */
    fun showSelectedDate(
        context: Context,
        startDateValue: Date = Date(),
        endDateValue: Date = DateUtil.tomorrow(),
        callback: (Date, Date, Long) -> Unit
    )
}
