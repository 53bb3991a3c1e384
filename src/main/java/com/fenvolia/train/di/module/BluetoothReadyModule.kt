package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.BluetoothReadyContract
import com.fenvolia.train.module.contract.BluetoothReadyView
import com.fenvolia.train.mvp.model.BluetoothReadyModel
import com.fenvolia.train.mvp.presenter.BluetoothReadyPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class BluetoothReadyModule(private val view: BluetoothReadyView) {
    @FragmentScope
    @Provides
    fun provideBluetoothReadyView(): BluetoothReadyView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothReadyModel(repositoryManager: IRepositoryManager): BluetoothReadyContract =
        BluetoothReadyModel(repositoryManager)

    /** the presenter has no injectable constructor: it is made here, then its fields are injected */
    @FragmentScope
    @Provides
    fun provideBluetoothReadyPresenter(
        model: BluetoothReadyContract,
        view: BluetoothReadyView,
        injector: MembersInjector<BluetoothReadyPresenter>
    ): BluetoothReadyPresenter = BluetoothReadyPresenter(model, view).also { injector.injectMembers(it) }
}
