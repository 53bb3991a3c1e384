package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.UpdatePassword12306Module
import com.fenvolia.train.mvp.ui.fragment.about12306.login.UpdatePassword12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.UpdatePassword12306VerifyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway account's password screens: the change and the reset by text message. */
@FragmentScope
@Component(modules = [UpdatePassword12306Module::class], dependencies = [AppComponent::class])
interface UpdatePassword12306Component {
    fun inject(fragment: UpdatePassword12306Fragment)

    fun inject(fragment: UpdatePassword12306VerifyFragment)
}
