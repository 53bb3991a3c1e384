package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.FragmentModule
import com.fenvolia.train.di.module.RefundDetailModule2
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.AlreadyShipFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.RefundDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/**
 * The component two mall screens share (Dagger writes DaggerCommodityComponent): each screen gives
 * its own module, and Dagger makes the other one empty.
 */
@FragmentScope
@Component(modules = [FragmentModule::class, RefundDetailModule2::class], dependencies = [AppComponent::class])
interface CommodityComponent {
    fun inject(fragment: AlreadyShipFragment)

    fun inject(fragment: RefundDetailsFragment)

    companion object {
        /** the screens build their component through this name */
        fun builder(): DaggerCommodityComponent.Builder = DaggerCommodityComponent.builder()
    }
}
