package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.BluetoothRingContract
import com.fenvolia.train.module.contract.BluetoothRingView
import com.fenvolia.train.mvp.model.BluetoothRingModel
import com.fenvolia.train.mvp.presenter.BluetoothRingPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class BluetoothRingModule(private val view: BluetoothRingView) {
    @FragmentScope
    @Provides
    fun provideBluetoothRingView(): BluetoothRingView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothRingModel(repositoryManager: IRepositoryManager): BluetoothRingContract =
        BluetoothRingModel(repositoryManager)

    /** the presenter has no injectable constructor: it is made here, then its fields are injected */
    @FragmentScope
    @Provides
    fun provideBluetoothRingPresenter(
        model: BluetoothRingContract,
        view: BluetoothRingView,
        injector: MembersInjector<BluetoothRingPresenter>
    ): BluetoothRingPresenter = BluetoothRingPresenter(model, view).also { injector.injectMembers(it) }
}
