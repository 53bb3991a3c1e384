/*
 * Binds only the address update model to its contract; the module takes no constructor arguments,
 * so Dagger can create it itself.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.AddressUpdateModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class AddressUpdateModule {
    @FragmentScope
    @Provides
    fun provideAddressUpdateModel(model: com.fenvolia.train.mvp.model.AddressUpdateModel): AddressUpdateModel = model
}
