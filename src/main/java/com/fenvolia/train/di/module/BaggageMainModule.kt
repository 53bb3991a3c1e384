/*
 * Dagger module for the baggage screen, handing out the view it was built with and the model as
 * its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.BaggageMainModel
import com.fenvolia.train.contract.mvp.BaggageMainView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class BaggageMainModule(private val view: BaggageMainView) {
    @FragmentScope
    @Provides
    fun provideBaggageMainView(): BaggageMainView = view

    /**
     * The parameter is written in full because the imported contract type it is returned as has
     * the same simple name.
     */
    @FragmentScope
    @Provides
    fun provideBaggageMainModel(model: com.fenvolia.train.mvp.model.BaggageMainModel): BaggageMainModel = model
}
