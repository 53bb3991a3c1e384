/*
 * Provides the image switcher screen with the view captured at construction and an
 * ImageSwitcherModel seen only through ImageSwitcherContractModel. These two are combined into a
 * presenter whose remaining @Inject fields are filled by Dagger.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.ImageSwitcherContractModel
import com.fenvolia.train.core.contract.ImageSwitcherView
import com.fenvolia.train.mvp.model.ImageSwitcherModel
import com.fenvolia.train.mvp.presenter.ImageSwitcherPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class ImageSwitcherModule(private val view: ImageSwitcherView) {
    @FragmentScope
    @Provides
    fun provideImageSwitcherView(): ImageSwitcherView = view

    @FragmentScope
    @Provides
    fun provideImageSwitcherModel(model: ImageSwitcherModel): ImageSwitcherContractModel = model

    /**
     * This receives the same scoped view instance that provideImageSwitcherView returns, so the
     * presenter and the rest of the component talk to one view.
     */
    @FragmentScope
    @Provides
    fun provideImageSwitcherPresenter(model: ImageSwitcherContractModel, view: ImageSwitcherView, injector: MembersInjector<ImageSwitcherPresenter>): ImageSwitcherPresenter =
        ImageSwitcherPresenter(model, view).also { injector.injectMembers(it) }
}
