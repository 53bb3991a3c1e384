/*
 * Fragment-scoped model for FindingContractModel with no request methods of its own. It carries
 * the injected Gson and Application, and its onDestroy only delegates to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.FindingContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * @description 找我的失物
 */
@FragmentScope
class FindingModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), FindingContractModel {
    /**
     * Filled by field injection. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
