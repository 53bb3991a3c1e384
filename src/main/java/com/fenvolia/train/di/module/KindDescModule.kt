/*
 * Binds the KindDesc screen. Here the contract type KindDescContract itself is the view key,
 * filled by the constructor argument, and KindDescModel is exposed as KindDescContractModel.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.KindDescContract
import com.fenvolia.train.core.contract.KindDescContractModel
import com.fenvolia.train.mvp.model.KindDescModel
import com.fenvolia.train.mvp.presenter.KindDescPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class KindDescModule(private val view: KindDescContract) {
    @FragmentScope
    @Provides
    fun provideKindDescView(): KindDescContract = view

    @FragmentScope
    @Provides
    fun provideKindDescModel(model: KindDescModel): KindDescContractModel = model

    @FragmentScope
    @Provides
    fun provideKindDescPresenter(model: KindDescContractModel, view: KindDescContract, injector: MembersInjector<KindDescPresenter>): KindDescPresenter =
        KindDescPresenter(model, view).also { injector.injectMembers(it) }
}
