/*
 * Injects the phone number change screen from UpdatePhoneNumModule and the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.UpdatePhoneNumModule
import com.fenvolia.train.mvp.ui.fragment.mine.selfinfo.UpdatePhoneNumFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [UpdatePhoneNumModule::class], dependencies = [AppComponent::class])
interface UpdatePhoneNumComponent {
    fun inject(fragment: UpdatePhoneNumFragment)
}
