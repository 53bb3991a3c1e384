/*
 * Resolves CommentDetailsFragment's @Inject members from CommentDetailsModule and AppComponent;
 * inject must run before the fragment uses them, since they stay unset until then.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CommentDetailsModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommentDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** CommentDetailsFragment's component (Dagger writes DaggerCommentDetailsComponent) */
@FragmentScope
@Component(modules = [CommentDetailsModule::class], dependencies = [AppComponent::class])
interface CommentDetailsComponent {
    fun inject(fragment: CommentDetailsFragment)
}
