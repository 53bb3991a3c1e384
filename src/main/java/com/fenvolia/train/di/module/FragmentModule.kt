/*
 * Dagger module that can serve three screens, the passenger main view, the already-shipped view
 * and the logistics post view, plus each one's model. A secondary constructor stores whichever
 * view it gets in one shared field, and each view provider casts that field back to its own type.
 * Only the provider matching the stored view can succeed, so a component must ask only for the
 * view of the screen the module was built with.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.PassengerMainModel
import com.fenvolia.train.contract.mvp.PassengerMainView
import com.fenvolia.train.mvp.contract.AlreadyShipModelApi
import com.fenvolia.train.mvp.contract.AlreadyShipView
import com.fenvolia.train.mvp.model.AlreadyShipModel
import com.fenvolia.train.mvp.model.LogisticsPostModel
import com.fenvolia.train.ui.contract.LogisticsPostContractModel
import com.fenvolia.train.ui.contract.LogisticsPostContractView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.IView
import dagger.Module
import dagger.Provides

/**
 * The module that shared components take: one constructor a screen, keeping that screen as the
 * view its provider hands out. Without a screen (a component shared with another screen's module)
 * it is empty.
 */
@Module
class FragmentModule() {
    private var view: IView? = null

    constructor(view: PassengerMainView) : this() {
        this.view = view
    }

    constructor(view: AlreadyShipView) : this() {
        this.view = view
    }

    constructor(view: LogisticsPostContractView) : this() {
        this.view = view
    }

    /**
     * The cast throws if the field is null or holds another screen's view, for example when a
     * module built with an AlreadyShipView is asked for this view.
     */
    @FragmentScope
    @Provides
    fun providePassengerMainView(): PassengerMainView = view as PassengerMainView

    @FragmentScope
    @Provides
    fun providePassengerMainModel(model: com.fenvolia.train.mvp.model.PassengerMainModel): PassengerMainModel = model

    @FragmentScope
    @Provides
    fun provideAlreadyShipView(): AlreadyShipView = view as AlreadyShipView

    @FragmentScope
    @Provides
    fun provideAlreadyShipModel(model: AlreadyShipModel): AlreadyShipModelApi = model

    @FragmentScope
    @Provides
    fun provideLogisticsPostView(): LogisticsPostContractView = view as LogisticsPostContractView

    @FragmentScope
    @Provides
    fun provideLogisticsPostModel(model: LogisticsPostModel): LogisticsPostContractModel = model
}
