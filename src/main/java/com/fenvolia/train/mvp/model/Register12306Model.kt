/*
 * A model for a fragment scope that Dagger builds from the repository manager. It adds two
 * field-injected instances and no methods, so teardown falls back to BaseModel's own onDestroy.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.Register12306Contract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class Register12306Model @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), Register12306Contract {
        // Dagger sets this only after construction, so constructor code must not read it.
        @Inject
        lateinit var gson: Gson

        @Inject
        lateinit var application: Application


}
