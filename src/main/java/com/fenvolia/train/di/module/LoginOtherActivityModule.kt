/*
 * Binds LoginOtherView from the constructor and LoginOtherModel as LoginOtherContractModel under
 * ActivityScope, so both live and are reused as long as the activity-scoped component does.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.LoginOtherContractModel
import com.fenvolia.train.core.contract.LoginOtherView
import com.fenvolia.train.mvp.model.LoginOtherModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class LoginOtherActivityModule(private val view: LoginOtherView) {
    @ActivityScope
    @Provides
    fun provideLoginOtherView(): LoginOtherView = view

    @ActivityScope
    @Provides
    fun provideLoginOtherModel(model: LoginOtherModel): LoginOtherContractModel = model
}
