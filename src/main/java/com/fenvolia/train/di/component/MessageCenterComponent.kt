/*
 * Fragment-scoped Dagger graph built from MessageCenterModule plus the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MessageCenterModule
import com.fenvolia.train.mvp.ui.fragment.mine.MessageCenterFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MessageCenterModule::class], dependencies = [AppComponent::class])
interface MessageCenterComponent {
    fun inject(fragment: MessageCenterFragment)
}
