/*
 * Injects the old phone verification screen from VerifyOldPhoneModule plus AppComponent's exposed
 * bindings; no custom builder is declared.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.VerifyOldPhoneModule
import com.fenvolia.train.mvp.ui.fragment.mine.selfinfo.VerifyOldPhoneFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [VerifyOldPhoneModule::class], dependencies = [AppComponent::class])
interface VerifyOldPhoneComponent {
    fun inject(fragment: VerifyOldPhoneFragment)
}
