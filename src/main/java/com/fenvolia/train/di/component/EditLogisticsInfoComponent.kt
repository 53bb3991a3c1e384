/*
 * Provides EditLogisticsInfoFragment's @Inject members from EditLogisticsInfoModule and
 * AppComponent; without the AppComponent, build() on the default builder throws
 * IllegalStateException.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.EditLogisticsInfoModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.EditLogisticsInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** EditLogisticsInfoFragment's component (Dagger writes DaggerEditLogisticsInfoComponent) */
@FragmentScope
@Component(modules = [EditLogisticsInfoModule::class], dependencies = [AppComponent::class])
interface EditLogisticsInfoComponent {
    fun inject(fragment: EditLogisticsInfoFragment)
}
