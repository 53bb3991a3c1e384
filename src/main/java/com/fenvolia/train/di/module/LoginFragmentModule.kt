/*
 * Under FragmentScope, binds the LoginView given to the constructor and a Dagger-built LoginModel
 * exposed as LoginContractModel, with one instance of each per component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.LoginContractModel
import com.fenvolia.train.core.contract.LoginView
import com.fenvolia.train.mvp.model.LoginModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class LoginFragmentModule(private val view: LoginView) {
    @FragmentScope
    @Provides
    fun provideLoginView(): LoginView = view

    @FragmentScope
    @Provides
    fun provideLoginModel(model: LoginModel): LoginContractModel = model
}
