/*
 * Fragment-scoped model for HelpCenterQuestionListContractModel with no request methods. It holds
 * the injected Gson and Application, and its teardown adds nothing to BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.core.contract.HelpCenterQuestionListContractModel
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class HelpCenterQuestionListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HelpCenterQuestionListContractModel {
    /**
     * lateinit field filled by injection. An early read throws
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
