/*
 * Gives a fragment-scoped component the splash view passed at construction and the splash model
 * bound to SplashContract.Model.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.SplashContract
import com.fenvolia.train.mvp.model.SplashModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class SplashModule(private val view: SplashContract.View) {
    /**
     * Returns the constructor's view unchanged.
     */
    @FragmentScope
    @Provides
    fun provideSplashView(): SplashContract.View = view

    @FragmentScope
    @Provides
    fun provideSplashModel(model: SplashModel): SplashContract.Model = model
}
