/*
 * Joins MyCommodityMainModule with AppComponent's exposed bindings into one fragment-scoped graph;
 * its builder needs the AppComponent before build.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MyCommodityMainModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.MyCommodityMainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** MyCommodityMainFragment's component (Dagger writes DaggerMyCommodityMainComponent) */
@FragmentScope
@Component(modules = [MyCommodityMainModule::class], dependencies = [AppComponent::class])
interface MyCommodityMainComponent {
    fun inject(fragment: MyCommodityMainFragment)
}
