/*
 * Dagger module for the lost-info screen, wiring view, model and presenter in that order of
 * dependency. The presenter provider takes the two bindings above and the members injector, so all
 * three share one component's scope.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.CreateLostInfoContractModel
import com.fenvolia.train.core.contract.CreateLostInfoView
import com.fenvolia.train.mvp.model.CreateLostInfoModel
import com.fenvolia.train.mvp.presenter.CreateLostInfoPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

/** CreateLostInfoFragment: its view, model and presenter */
@Module
class FoundFragmentModule(private val view: CreateLostInfoView) {
    @FragmentScope
    @Provides
    fun provideCreateLostInfoView(): CreateLostInfoView = view

    /**
     * The concrete model comes from Dagger and is returned as the contract type that the presenter
     * provider below asks for.
     */
    @FragmentScope
    @Provides
    fun provideCreateLostInfoModel(model: CreateLostInfoModel): CreateLostInfoContractModel = model

    /** the presenter has no @Inject constructor; its @Inject fields are filled here */
    @FragmentScope
    @Provides
    fun provideCreateLostInfoPresenter(model: CreateLostInfoContractModel, view: CreateLostInfoView, injector: MembersInjector<CreateLostInfoPresenter>): CreateLostInfoPresenter =
        CreateLostInfoPresenter(model, view).also { injector.injectMembers(it) }
}
