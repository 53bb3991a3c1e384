/*
 * Exposes the orders page as a service found by its route path; init does nothing, and newInstance
 * hands back the fragment from the page's factory.
 */
package com.fenvolia.train.order.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonservice.order.service.IOrderService
import com.fenvolia.train.order.fragment.OrderPageFragment

/**
 * The orders tab's page.
 */
@Route(path = "/order/service/OrderServiceImpl")
class IOrderServiceImpl : IOrderService {
    override fun init(context: Context) {
    }

    override fun newInstance(): Fragment {
        return OrderPageFragment.createFragment()
    }
}
