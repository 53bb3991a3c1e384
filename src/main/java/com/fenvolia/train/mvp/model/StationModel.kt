/*
 * Provides an empty fragment-scoped model, built with a null repository manager, that offers no
 * network calls.
 */
package com.fenvolia.train.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BaseModel
import com.jess.arms.mvp.IModel
import javax.inject.Inject

@FragmentScope
class StationModel
@Inject protected constructor() : BaseModel(null), IModel {

    override fun onDestroy() {
        super.onDestroy()
    }
}
