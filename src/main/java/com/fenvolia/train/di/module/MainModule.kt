/*
 * Under ActivityScope, exposes the MainView given to the constructor and a Dagger-built Main1Model
 * as Main1ContractModel, each reused within one component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.Main1ContractModel
import com.fenvolia.train.core.contract.MainView
import com.fenvolia.train.mvp.model.Main1Model
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainView) {
    @ActivityScope
    @Provides
    fun provideMainView(): MainView = view

    @ActivityScope
    @Provides
    fun provideMainModel(model: Main1Model): Main1ContractModel = model
}
