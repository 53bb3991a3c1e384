/*
 * Binds the timetable view and model and builds the timetable presenter by hand for a
 * fragment-scoped component, completing its member injection itself.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketTimeTableContract
import com.fenvolia.train.mvp.model.TicketTimeTableModel
import com.fenvolia.train.mvp.presenter.TicketTimeTablePresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class TicketTimeTableModule(private val view: TicketTimeTableContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketTimeTableView(): TicketTimeTableContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketTimeTableModel(model: TicketTimeTableModel): TicketTimeTableContract.Model = model

    @FragmentScope
    @Provides
    fun provideTicketTimeTablePresenter(model: TicketTimeTableContract.Model, view: TicketTimeTableContract.View, injector: MembersInjector<TicketTimeTablePresenter>): TicketTimeTablePresenter =
        TicketTimeTablePresenter(model, view).also { injector.injectMembers(it) }
}
