package com.fenvolia.train.di.component

import com.fenvolia.train.contract.mvp.AddressUpdateView
import com.fenvolia.train.di.module.AddressUpdateModule
import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.FragmentModule
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsPostFragment
import com.fenvolia.train.mvp.ui.fragment.mine.myaddress.AddressUpdateFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.BindsInstance
import dagger.Component

/**
 * The component screens share under this name (Dagger writes DaggerFragmentComponent); each gives only its
 * own part: the 12306 passengers FragmentModule, while AddressUpdateFragment hands itself in as its view
 * through baseFragment (a logistics post would give FragmentModule and ArchiveViewModule; that screen builds
 * LogisticsPostComponent). What a screen leaves out is not required: those modules have an empty form and
 * the view may be null.
 */
@FragmentScope
@Component(modules = [FragmentModule::class, ArchiveViewModule::class, AddressUpdateModule::class], dependencies = [AppComponent::class])
interface FragmentComponent {
    fun inject(fragment: AddressUpdateFragment)

    fun inject(fragment: PassengerMain12306Fragment)

    fun inject(fragment: LogisticsPostFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun fragmentModule(module: FragmentModule): Builder
        fun archiveViewModule(module: ArchiveViewModule): Builder
        @BindsInstance
        fun baseFragment(view: AddressUpdateView?): Builder
        fun build(): FragmentComponent
    }
}
