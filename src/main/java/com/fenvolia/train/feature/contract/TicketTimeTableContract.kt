/*
 * Empty view and model types that name the timetable screen's MVP pair.
 */
package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface TicketTimeTableContract {
    interface View : IView
    interface Model : IModel
}
