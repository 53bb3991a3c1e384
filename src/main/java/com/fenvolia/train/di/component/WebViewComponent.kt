/*
 * Injects the web view screen from WebViewModule and AppComponent; callers use Dagger's generated
 * default builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.WebViewModule
import com.fenvolia.train.mvp.ui.fragment.home.WebViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [WebViewModule::class], dependencies = [AppComponent::class])
interface WebViewComponent {
    fun inject(fragment: WebViewFragment)
}
