/*
 * Binds OrderFailStatusView from the constructor and exposes OrderFailStatusModel through
 * OrderFailStatusModelContract, with one instance of each per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.OrderFailStatusModelContract
import com.fenvolia.train.core.contract.OrderFailStatusView
import com.fenvolia.train.mvp.model.OrderFailStatusModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class OrderFailStatusModule(private val view: OrderFailStatusView) {
    @FragmentScope
    @Provides
    fun provideOrderFailStatusView(): OrderFailStatusView = view

    @FragmentScope
    @Provides
    fun provideOrderFailStatusModel(model: OrderFailStatusModel): OrderFailStatusModelContract = model
}
