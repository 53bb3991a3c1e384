package com.fenvolia.train.di.module

import com.fenvolia.train.module.contract.BluetoothSearchContract
import com.fenvolia.train.module.contract.BluetoothSearchView
import com.fenvolia.train.mvp.model.BluetoothSearchModel
import com.fenvolia.train.mvp.presenter.BluetoothSearchPresenter
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class BluetoothSearchModule(private val view: BluetoothSearchView) {
    @FragmentScope
    @Provides
    fun provideBluetoothSearchView(): BluetoothSearchView = view

    /** the model has no injectable constructor: it is made here from the repository manager */
    @FragmentScope
    @Provides
    fun provideBluetoothSearchModel(repositoryManager: IRepositoryManager): BluetoothSearchContract =
        BluetoothSearchModel(repositoryManager)

    /** the presenter has no injectable constructor: it is made here, then its fields are injected */
    @FragmentScope
    @Provides
    fun provideBluetoothSearchPresenter(
        model: BluetoothSearchContract,
        view: BluetoothSearchView,
        injector: MembersInjector<BluetoothSearchPresenter>
    ): BluetoothSearchPresenter = BluetoothSearchPresenter(model, view).also { injector.injectMembers(it) }
}
