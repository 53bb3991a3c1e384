/*
 * Backs AccountManager12306Fragment with objects from AccountManagerModule and AppComponent; with
 * no declared builder, the generated DaggerAccountManagerComponent builder takes both and needs
 * the AppComponent set before build().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AccountManagerModule
import com.fenvolia.train.mvp.ui.fragment.about12306.login.AccountManager12306Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the railway account manager. */
@FragmentScope
@Component(modules = [AccountManagerModule::class], dependencies = [AppComponent::class])
interface AccountManagerComponent {
    fun inject(fragment: AccountManager12306Fragment)
}
