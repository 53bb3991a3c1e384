/*
 * Injects ErrorActivity from ErrorActivityModule and AppComponent under @ActivityScope instead of
 * the fragment scope the other components use, so its scoped bindings live as long as one built
 * component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ErrorActivityModule
import com.fenvolia.train.mvp.ui.activity.ErrorActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [ErrorActivityModule::class], dependencies = [AppComponent::class])
interface ErrorActivityComponent {
    fun inject(activity: ErrorActivity)
}
