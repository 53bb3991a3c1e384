/*
 * Injects the splash screen, combining SplashModule's bindings with those AppComponent exposes; no
 * custom builder is declared, so Dagger's default one applies.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.SplashModule
import com.fenvolia.train.mvp.ui.fragment.SplashFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [SplashModule::class], dependencies = [AppComponent::class])
interface SplashComponent {
    fun inject(fragment: SplashFragment)
}
