/*
 * Fragment-scoped Dagger graph joining MineModule with AppComponent's exposed bindings for
 * MinePageFragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MineModule
import com.fenvolia.train.mvp.ui.fragment.mine.MinePageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MineModule::class], dependencies = [AppComponent::class])
interface MineComponent {
    /**
     * The generated builder's module setter is named mineModule.
     */
    fun inject(fragment: MinePageFragment)
}
