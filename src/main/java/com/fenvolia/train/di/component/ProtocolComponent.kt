/*
 * Fragment-scoped Dagger graph joining ProtocolModule with the bindings AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ProtocolModule
import com.fenvolia.train.mvp.ui.fragment.ProtocolFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [ProtocolModule::class], dependencies = [AppComponent::class])
interface ProtocolComponent {
    fun inject(fragment: ProtocolFragment)
}
