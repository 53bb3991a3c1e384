/*
 * Under ActivityScope, binds the OpenView given to the constructor and exposes the Dagger-built
 * OpenModel as OpenContractModel.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.OpenContractModel
import com.fenvolia.train.core.contract.OpenView
import com.fenvolia.train.mvp.model.OpenModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class OpenModule(private val view: OpenView) {
    @ActivityScope
    @Provides
    fun provideOpenView(): OpenView = view

    @ActivityScope
    @Provides
    fun provideOpenModel(model: OpenModel): OpenContractModel = model
}
