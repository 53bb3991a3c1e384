/*
 * Reads and clears message notices through MessageService and returns each service Observable as
 * it is, with one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.fenvolia.train.core.contract.MessageCenterContractModel
import com.fenvolia.train.mvp.model.MessageService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MessageCenterModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MessageCenterContractModel {

    @Inject
    lateinit var gson:Gson
    @Inject
    lateinit var application:Application

    // An empty list is passed on as is.
    override fun messageNotices(): Observable<BaseResponse<ArrayList<MessageNoticeResponse>>> {
        return mRepositoryManager.obtainRetrofitService(MessageService::class.java)
            .messageNotices()
    }

    // Clearing returns no typed data, so success can only be read from the BaseResponse itself.
    // The notice list is not fetched again here, so the caller must call messageNotices to refresh
    // it.
    override fun clearMessages(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(MessageService::class.java)
            .clearMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
