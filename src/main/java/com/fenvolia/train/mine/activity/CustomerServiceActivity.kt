/*
 * Routed screen that inflates mine_activity_customer_service and binds it to
 * CustomerServiceViewModel. Both initView and createObserver are empty, so the screen sets up no
 * toolbar, click handling or observers of its own.
 */
package com.fenvolia.train.mine.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.databinding.MineActivityCustomerServiceBinding
import com.fenvolia.train.mine.viewmodel.CustomerServiceViewModel

@Route(path = "/customer/CustomerServiceActivity")
class CustomerServiceActivity :
    BaseActivityNew<CustomerServiceViewModel, MineActivityCustomerServiceBinding>() {
    override fun layoutId(): Int = R.layout.mine_activity_customer_service

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {

    }
}
