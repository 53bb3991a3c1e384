/*
 * Activity-scoped Dagger graph joining LoginOtherActivityModule with what AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.LoginOtherActivityModule
import com.fenvolia.train.mvp.ui.activity.LoginOtherActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

/**
 * Bindings marked ActivityScope are made once per built component and shared within it.
 */
@ActivityScope
@Component(modules = [LoginOtherActivityModule::class], dependencies = [AppComponent::class])
interface LoginOtherActivityComponent {
    fun inject(activity: LoginOtherActivity)
}
