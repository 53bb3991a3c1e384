/*
 * Fragment-scoped model for BigScreenTrainTimeInfoContract that issues no requests of its own; it
 * only inherits the repository manager and teardown from BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 显示列车时间model
 */
@FragmentScope
class BigScreenTrainTimeInfoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BigScreenTrainTimeInfoContract {
    /**
     * Nothing in this class assigns it, so outside code must set it before it is read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
