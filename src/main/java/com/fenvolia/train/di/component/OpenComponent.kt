/*
 * Activity-scoped Dagger graph joining OpenModule with AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.OpenModule
import com.fenvolia.train.mvp.ui.activity.OpenActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [OpenModule::class], dependencies = [AppComponent::class])
interface OpenComponent {
    fun inject(activity: OpenActivity)
}
