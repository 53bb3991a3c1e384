/*
 * Injects ApplyAfterSalesFragment from ApplyAfterSalesModule and AppComponent, with the generated
 * builder reachable from the interface itself.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ApplyAfterSalesModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.ApplyAfterSalesFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** ApplyAfterSalesFragment's component (Dagger writes DaggerApplyAfterSalesComponent) */
@FragmentScope
@Component(modules = [ApplyAfterSalesModule::class], dependencies = [AppComponent::class])
interface ApplyAfterSalesComponent {
    fun inject(fragment: ApplyAfterSalesFragment)

    /**
     * The returned type is the generated builder class, so its setters follow Dagger's default
     * names: one for AppComponent and one for the module.
     */
    companion object {
        /** the screen builds its component through this name */
        fun builder(): DaggerApplyAfterSalesComponent.Builder = DaggerApplyAfterSalesComponent.builder()
    }
}
