/*
 * Binds the address management view passed in and the concrete model to the contract.api
 * interfaces, one instance each per component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.api.AddressManageModel
import com.fenvolia.train.contract.api.AddressManageView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class AddressManageModule(private val view: AddressManageView) {
    @FragmentScope
    @Provides
    fun provideAddressManageView(): AddressManageView = view

    @FragmentScope
    @Provides
    fun provideAddressManageModel(model: com.fenvolia.train.mvp.model.AddressManageModel): AddressManageModel = model
}
