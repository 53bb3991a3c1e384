/*
 * Injects the settings screen from SettingModule and AppComponent, and is built through the
 * declared Builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.SettingModule
import com.fenvolia.train.mvp.ui.fragment.mine.SettingFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [SettingModule::class], dependencies = [AppComponent::class])
interface SettingComponent {
    fun inject(fragment: SettingFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun settingModule(module: SettingModule): Builder
        // Throws if appComponent was never set; a module that Dagger cannot construct itself must
        // be set too.
        fun build(): SettingComponent
    }

    companion object {
        /**
         * Exposes the generated builder under this interface's name.
         */
        fun builder(): Builder = DaggerSettingComponent.builder()
    }
}
