/*
 * The contract in contract.api shares the name AddPassengerAddressModel with its mvp.model
 * implementation. The view is the constructor argument, and both bindings are FragmentScope.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.api.AddPassengerAddressModel
import com.fenvolia.train.contract.api.AddPassengerAddressView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PassengerFragmentModule(private val view: AddPassengerAddressView) {
    @FragmentScope
    @Provides
    fun provideAddPassengerAddressView(): AddPassengerAddressView = view

    /**
     * The full package name picks out the implementation.
     */
    @FragmentScope
    @Provides
    fun provideAddPassengerAddressModel(model: com.fenvolia.train.mvp.model.AddPassengerAddressModel): AddPassengerAddressModel = model
}
