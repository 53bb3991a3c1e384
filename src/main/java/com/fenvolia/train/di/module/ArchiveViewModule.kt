/*
 * Dagger module for the create-archive screen: it hands out the view given to its constructor,
 * binds the model class to its contract type, and builds the presenter from those two before
 * filling its injected fields.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.CreateArchiveContractModel
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.mvp.model.CreateArchiveModel
import com.fenvolia.train.mvp.presenter.CreateArchivePresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class ArchiveViewModule(private val view: CreateArchiveView? = null) {
    /**
     * The view defaults to null and casting null to this non-null type throws, so the module must
     * be built with a view whenever this provider is used.
     */
    @FragmentScope
    @Provides
    fun provideCreateArchiveView(): CreateArchiveView = view as CreateArchiveView

    @FragmentScope
    @Provides
    fun provideCreateArchiveModel(model: CreateArchiveModel): CreateArchiveContractModel = model

    /** the presenter has no injectable constructor: it is made here, then its fields are injected */
    @FragmentScope
    @Provides
    fun provideCreateArchivePresenter(
        model: CreateArchiveContractModel,
        view: CreateArchiveView,
        injector: MembersInjector<CreateArchivePresenter>
    ): CreateArchivePresenter = CreateArchivePresenter(model, view).also { injector.injectMembers(it) }
}
