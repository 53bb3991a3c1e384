package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.Register12306Contract
import com.fenvolia.train.core.contract.Register12306Ui
import com.fenvolia.train.core.contract.Register12306VerifyContract
import com.fenvolia.train.core.contract.Register12306View
import com.fenvolia.train.mvp.model.Register12306Model
import com.fenvolia.train.mvp.model.Register12306VirifyModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the railway account registration: each step passes itself, and the module binds it
 * as its step's view and that step's model to its contract.
 */
@Module
class Register12306Module private constructor(
    private val ui: Register12306Ui?,
    private val view: Register12306View?
) {
    constructor(ui: Register12306Ui) : this(ui, null)

    constructor(view: Register12306View) : this(null, view)

    @FragmentScope
    @Provides
    fun provideRegister12306Ui(): Register12306Ui = ui!!

    @FragmentScope
    @Provides
    fun provideRegister12306Model(model: Register12306Model): Register12306Contract = model

    @FragmentScope
    @Provides
    fun provideRegister12306View(): Register12306View = view!!

    @FragmentScope
    @Provides
    fun provideRegister12306VerifyModel(model: Register12306VirifyModel): Register12306VerifyContract = model
}
