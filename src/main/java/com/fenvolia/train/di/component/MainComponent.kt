/*
 * Activity-scoped Dagger graph joining MainModule with AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MainModule
import com.fenvolia.train.mvp.ui.activity.MainActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [MainModule::class], dependencies = [AppComponent::class])
interface MainComponent {
    fun inject(activity: MainActivity)
}
