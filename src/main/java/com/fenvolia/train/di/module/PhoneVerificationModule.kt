package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.PhoneVerificationModel
import com.fenvolia.train.feature.contract.PhoneVerificationView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the passengers' phone check: binds the screen as its view and the model to its contract. */
@Module
class PhoneVerificationModule(private val view: PhoneVerificationView) {
    @FragmentScope
    @Provides
    fun providePhoneVerificationView(): PhoneVerificationView = view

    @FragmentScope
    @Provides
    fun providePhoneVerificationModel(model: com.fenvolia.train.mvp.model.PhoneVerificationModel): PhoneVerificationModel = model
}
