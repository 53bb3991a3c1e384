/*
 * Binds PasswordFreePaymentView from the constructor and exposes the mvp.model implementation as
 * the feature.contract PasswordFreePaymentModel interface. Both share a name, hence the fully
 * qualified parameter, and both are FragmentScope.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.PasswordFreePaymentModel
import com.fenvolia.train.feature.contract.PasswordFreePaymentView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PasswordFreePaymentModule(private val view: PasswordFreePaymentView) {
    @FragmentScope
    @Provides
    fun providePasswordFreePaymentView(): PasswordFreePaymentView = view

    @FragmentScope
    @Provides
    fun providePasswordFreePaymentModel(model: com.fenvolia.train.mvp.model.PasswordFreePaymentModel): PasswordFreePaymentModel = model
}
