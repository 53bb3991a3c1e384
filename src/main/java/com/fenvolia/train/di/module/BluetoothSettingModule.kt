package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.BluetoothSettingContract
import com.fenvolia.train.module.contract.BluetoothSettingView
import com.fenvolia.train.mvp.model.BluetoothSettingModel
import com.fenvolia.train.mvp.presenter.BluetoothSettingPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class BluetoothSettingModule(private val view: BluetoothSettingView) {
    @FragmentScope
    @Provides
    fun provideBluetoothSettingView(): BluetoothSettingView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothSettingModel(repositoryManager: IRepositoryManager): BluetoothSettingContract =
        BluetoothSettingModel(repositoryManager)

    /** the presenter has no injectable constructor: it is made here, then its fields are injected */
    @FragmentScope
    @Provides
    fun provideBluetoothSettingPresenter(
        model: BluetoothSettingContract,
        view: BluetoothSettingView,
        injector: MembersInjector<BluetoothSettingPresenter>
    ): BluetoothSettingPresenter = BluetoothSettingPresenter(model, view).also { injector.injectMembers(it) }
}
