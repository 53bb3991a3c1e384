/*
 * Contract for the address list screen: its view shows a list or an error view, and its model has
 * no methods.
 */
package com.fenvolia.train.contract.api

import com.fenvolia.train.app.entity.address.AddressListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface AddressManageView : IView {
    fun showErrorView()
    fun showAddressList(list: ArrayList<AddressListResponse>)
}

interface AddressManageModel : IModel
