package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.Register12306Module
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Register12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Register12306VerifyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway account registration, both its steps. */
@FragmentScope
@Component(modules = [Register12306Module::class], dependencies = [AppComponent::class])
interface Register12306Component {
    fun inject(fragment: Register12306Fragment)

    fun inject(fragment: Register12306VerifyFragment)

    companion object {
        /** the last step builds the component through this name */
        fun builder(): DaggerRegister12306Component.Builder = DaggerRegister12306Component.builder()
    }
}
