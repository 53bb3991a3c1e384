/*
 * Two screens share one module, and the constructor each screen calls decides which view binding
 * can be served. Two interfaces share the name UpdatePassword12306View, so the core.contract one
 * is imported under the alias UpdatePassword12306ChangeView. Each view binding pairs with a model
 * binding: the change side with UpdatePassword12306Contract, and the verify side with the
 * base.contract UpdatePassword12306Model.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.base.contract.UpdatePassword12306Model
import com.fenvolia.train.base.contract.UpdatePassword12306View
import com.fenvolia.train.core.contract.UpdatePassword12306Contract
import com.fenvolia.train.mvp.model.UpdatePassword12306VerifyModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import com.fenvolia.train.core.contract.UpdatePassword12306View as UpdatePassword12306ChangeView

/**
 * Dagger module of the railway account's password screens: each screen passes itself, and the module
 * binds it as its screen's view and that screen's model to its contract.
 */
@Module
class UpdatePassword12306Module private constructor(
    private val changeView: UpdatePassword12306ChangeView?,
    private val verifyView: UpdatePassword12306View?
) {
    /**
     * For the screen implementing the core.contract view; verifyView stays null, so a component
     * built this way may request only the change-side view.
     */
    constructor(view: UpdatePassword12306ChangeView) : this(view, null)

    /**
     * For the screen implementing the base.contract view; changeView stays null.
     */
    constructor(view: UpdatePassword12306View) : this(null, view)

    /**
     * The !! makes a request from the other screen's component fail with a NullPointerException at
     * injection time.
     */
    @FragmentScope
    @Provides
    fun provideUpdatePassword12306View(): UpdatePassword12306ChangeView = changeView!!

    /**
     * The parameter is fully qualified because the imported name UpdatePassword12306Model already
     * means the base.contract interface.
     */
    @FragmentScope
    @Provides
    fun provideUpdatePassword12306Model(model: com.fenvolia.train.mvp.model.UpdatePassword12306Model): UpdatePassword12306Contract = model

    @FragmentScope
    @Provides
    fun provideUpdatePassword12306VerifyView(): UpdatePassword12306View = verifyView!!

    /**
     * Here the returned type is that base.contract interface, backed by the verify model.
     */
    @FragmentScope
    @Provides
    fun provideUpdatePassword12306VerifyModel(model: UpdatePassword12306VerifyModel): UpdatePassword12306Model = model
}
