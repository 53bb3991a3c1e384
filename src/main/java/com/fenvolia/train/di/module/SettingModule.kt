/*
 * Binds the settings view given to the constructor and the settings model, as
 * SettingContract.Model, inside one fragment-scoped component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.SettingContract
import com.fenvolia.train.mvp.model.SettingModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class SettingModule(private val view: SettingContract.View) {
    @FragmentScope
    @Provides
    fun provideSettingView(): SettingContract.View = view

    /**
     * Dagger builds the model argument.
     */
    @FragmentScope
    @Provides
    fun provideSettingModel(model: SettingModel): SettingContract.Model = model
}
