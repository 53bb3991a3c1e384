/*
 * Exposes MyHomeView from the constructor and the Dagger-built MyHomeModel as MyHomeContractModel,
 * each created once per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.MyHomeContractModel
import com.fenvolia.train.contract.mvp.MyHomeView
import com.fenvolia.train.mvp.model.MyHomeModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class MyHomeModule(private val view: MyHomeView) {
    @FragmentScope
    @Provides
    fun provideMyHomeView(): MyHomeView = view

    @FragmentScope
    @Provides
    fun provideMyHomeModel(model: MyHomeModel): MyHomeContractModel = model
}
