/*
 * Function object whose every call returns a new default HotelDateBean.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.bean.HotelDateBean

/**
 * HotelDateBean 创建工厂
 */
internal object HotelDateBeanFactory : () -> HotelDateBean {
    override fun invoke(): HotelDateBean = HotelDateBean()
}
