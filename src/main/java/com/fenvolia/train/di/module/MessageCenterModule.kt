/*
 * Exposes the MessageCenterView handed to the constructor and MessageCenterModel narrowed to
 * MessageCenterContractModel. Dagger builds the model itself and keeps one instance per
 * FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.MessageCenterContractModel
import com.fenvolia.train.core.contract.MessageCenterView
import com.fenvolia.train.mvp.model.MessageCenterModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class MessageCenterModule(private val view: MessageCenterView) {
    @FragmentScope
    @Provides
    fun provideMessageCenterView(): MessageCenterView = view

    @FragmentScope
    @Provides
    fun provideMessageCenterModel(model: MessageCenterModel): MessageCenterContractModel = model
}
