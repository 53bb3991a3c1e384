/*
 * Binds MinePageView from the constructor and exposes MinePageModel under MinePageContractModel
 * from contract.mvp, one instance each per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.MinePageContractModel
import com.fenvolia.train.contract.mvp.MinePageView
import com.fenvolia.train.mvp.model.MinePageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class MineModule(private val view: MinePageView) {
    @FragmentScope
    @Provides
    fun provideMinePageView(): MinePageView = view

    @FragmentScope
    @Provides
    fun provideMinePageModel(model: MinePageModel): MinePageContractModel = model
}
