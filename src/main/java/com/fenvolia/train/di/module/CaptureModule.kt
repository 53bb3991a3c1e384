/*
 * Dagger module for the capture screen: the view comes from the constructor, the model is built
 * from the repository manager, and the presenter is built from both.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.CaptureContract
import com.fenvolia.train.module.contract.CaptureView
import com.fenvolia.train.mvp.model.CaptureModel
import com.fenvolia.train.mvp.presenter.CapturePresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class CaptureModule(private val view: CaptureView) {
    @FragmentScope
    @Provides
    fun provideCaptureView(): CaptureView = view

    @FragmentScope
    @Provides
    fun provideCaptureModel(repositoryManager: IRepositoryManager): CaptureContract = CaptureModel(repositoryManager)

    /**
     * The members injector fills the presenter's injected fields after construction, since Dagger
     * cannot create this presenter itself.
     */
    @FragmentScope
    @Provides
    fun provideCapturePresenter(model: CaptureContract, view: CaptureView, injector: MembersInjector<CapturePresenter>): CapturePresenter =
        CapturePresenter(model, view).also { injector.injectMembers(it) }
}
