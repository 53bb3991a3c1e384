package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.CarNumInfoContract
import com.fenvolia.train.module.contract.CarNumInfoView
import com.fenvolia.train.mvp.model.CarNumInfoModel
import com.fenvolia.train.mvp.presenter.CarNumInfoPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Dagger module of a train's timetable: binds the screen as its view; its model and presenter have no
 * @Inject constructor, so both are built here (the presenter with the error handler it reads).
 */
@Module
class CarNumInfoModule(private val view: CarNumInfoView) {
    @FragmentScope
    @Provides
    fun provideCarNumInfoView(): CarNumInfoView = view

    @FragmentScope
    @Provides
    fun provideCarNumInfoModel(repositoryManager: IRepositoryManager): CarNumInfoContract = CarNumInfoModel(repositoryManager)

    @FragmentScope
    @Provides
    fun provideCarNumInfoPresenter(model: CarNumInfoContract, view: CarNumInfoView, errorHandler: RxErrorHandler): CarNumInfoPresenter =
        CarNumInfoPresenter(model, view).apply { mErrorHandler = errorHandler }
}
