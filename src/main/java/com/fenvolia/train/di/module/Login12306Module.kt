package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.Login12306ContractModel
import com.fenvolia.train.core.contract.Login12306View
import com.fenvolia.train.mvp.model.Login12306Model
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the railway account login: binds the screen as its view and the model to its contract. */
@Module
class Login12306Module(private val view: Login12306View) {
    @FragmentScope
    @Provides
    fun provideLogin12306View(): Login12306View = view

    @FragmentScope
    @Provides
    fun provideLogin12306Model(model: Login12306Model): Login12306ContractModel = model
}
