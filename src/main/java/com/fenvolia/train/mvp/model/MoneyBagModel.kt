/*
 * Has no calls and no onDestroy override, so it only meets MoneyBagContractModel, receives Gson
 * and Application by injection and inherits BaseModel's teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.MoneyBagContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class MoneyBagModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MoneyBagContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application:Application
}
