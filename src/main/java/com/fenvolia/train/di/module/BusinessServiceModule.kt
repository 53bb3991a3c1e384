/*
 * Dagger module for the business service screen, wiring view, model and presenter together. The
 * view comes from the constructor, the model is built from the repository manager, and the
 * presenter is built from those two bindings.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.BusinessServiceContract
import com.fenvolia.train.module.contract.BusinessServiceView
import com.fenvolia.train.mvp.model.BusinessServiceModel
import com.fenvolia.train.mvp.presenter.BusinessServicePresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class BusinessServiceModule(private val view: BusinessServiceView) {
    @FragmentScope
    @Provides
    fun provideBusinessServiceView(): BusinessServiceView = view

    @FragmentScope
    @Provides
    fun provideBusinessServiceModel(repositoryManager: IRepositoryManager): BusinessServiceContract = BusinessServiceModel(repositoryManager)

    /**
     * The presenter has no injectable constructor, so it is made here and its injected fields are
     * filled before it is returned.
     */
    @FragmentScope
    @Provides
    fun provideBusinessServicePresenter(model: BusinessServiceContract, view: BusinessServiceView, injector: MembersInjector<BusinessServicePresenter>): BusinessServicePresenter =
        BusinessServicePresenter(model, view).also { injector.injectMembers(it) }
}
