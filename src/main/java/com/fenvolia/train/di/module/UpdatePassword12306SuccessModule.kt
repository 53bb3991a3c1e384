package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.UpdatePassword12306SuccessContract
import com.fenvolia.train.core.contract.UpdatePassword12306SuccessView
import com.fenvolia.train.mvp.model.UpdatePassword12306SuccessModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the screen shown once the railway password is changed: binds the screen as its view and the model to its contract. */
@Module
class UpdatePassword12306SuccessModule(private val view: UpdatePassword12306SuccessView) {
    @FragmentScope
    @Provides
    fun provideUpdatePassword12306SuccessView(): UpdatePassword12306SuccessView = view

    @FragmentScope
    @Provides
    fun provideUpdatePassword12306SuccessModel(model: UpdatePassword12306SuccessModel): UpdatePassword12306SuccessContract = model
}
