/*
 * Binds ProtocolView from the constructor and exposes the Dagger-built ProtocolModel as
 * ProtocolModelContract, one instance each per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.ProtocolModelContract
import com.fenvolia.train.core.contract.ProtocolView
import com.fenvolia.train.mvp.model.ProtocolModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class ProtocolModule(private val view: ProtocolView) {
    @FragmentScope
    @Provides
    fun provideProtocolView(): ProtocolView = view

    @FragmentScope
    @Provides
    fun provideProtocolModel(model: ProtocolModel): ProtocolModelContract = model
}
