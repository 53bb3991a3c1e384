/*
 * Both bindings are FragmentScope: the view is the constructor argument, returned unchanged, and
 * MyCommodityMainModel is built by Dagger and handed out only as MyCommodityMainContractModel, so
 * the rest of the graph never sees the concrete class.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.MyCommodityMainContractModel
import com.fenvolia.train.contract.mvp.MyCommodityMainView
import com.fenvolia.train.mvp.model.MyCommodityMainModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** MyCommodityMainFragment: its view and model */
@Module
class MyCommodityMainModule(private val view: MyCommodityMainView) {
    @FragmentScope
    @Provides
    fun provideMyCommodityMainView(): MyCommodityMainView = view

    @FragmentScope
    @Provides
    fun provideMyCommodityMainModel(model: MyCommodityMainModel): MyCommodityMainContractModel = model
}
