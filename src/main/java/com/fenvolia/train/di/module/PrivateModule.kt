/*
 * Binds PrivateView from the constructor and exposes the Dagger-built PrivateModel as
 * PrivateModelContract, each kept once per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.PrivateModelContract
import com.fenvolia.train.core.contract.PrivateView
import com.fenvolia.train.mvp.model.PrivateModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PrivateModule(private val view: PrivateView) {
    @FragmentScope
    @Provides
    fun providePrivateView(): PrivateView = view

    @FragmentScope
    @Provides
    fun providePrivateModel(model: PrivateModel): PrivateModelContract = model
}
