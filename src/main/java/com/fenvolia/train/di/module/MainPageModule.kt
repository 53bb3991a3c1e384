/*
 * Binds MainPageView from the constructor and exposes MainPageModel under MainPageContractModel
 * from mvp.contract, keeping one instance of each per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.MainPageContractModel
import com.fenvolia.train.mvp.contract.MainPageView
import com.fenvolia.train.mvp.model.MainPageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class MainPageModule(private val view: MainPageView) {
    @FragmentScope
    @Provides
    fun provideMainPageView(): MainPageView = view

    @FragmentScope
    @Provides
    fun provideMainPageModel(model: MainPageModel): MainPageContractModel = model
}
