/*
 * Dagger module with no view binding; it only returns the customer service model class, supplied
 * by Dagger, as its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.CustomerServiceContractModel
import com.fenvolia.train.mvp.model.CustomerServiceModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class CustomerServiceModule {
    @FragmentScope
    @Provides
    fun provideCustomerServiceModel(model: CustomerServiceModel): CustomerServiceContractModel = model
}
