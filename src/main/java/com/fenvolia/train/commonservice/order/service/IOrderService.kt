/*
 * ARouter provider contract that only supplies a new order fragment.
 */
package com.fenvolia.train.commonservice.order.service

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface IOrderService : IProvider {
    fun newInstance(): Fragment
}
