/*
 * Supplies the unread message count from MessageService, plus adverts and a status update from
 * AdApi, each returned as the service's Observable without mapping. adList and updateStatus send
 * the same AdApi calls as MainPageModel, so both pages depend on one set of AdApi methods.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.contract.mvp.MinePageContractModel
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.model.MessageService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MinePageModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MinePageContractModel {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // The count arrives as the response's nullable data. Callers must handle a missing value rather
    // than assume zero.
    override fun unreadCount(): Observable<BaseResponse<Int>> {
        // Goes to MessageService, while this model's other two calls use AdApi.
        return mRepositoryManager.obtainRetrofitService(MessageService::class.java).unreadCount()
    }

    // The place argument is forwarded unchanged, with no check for an empty value.
    override fun adList(place: String): Observable<BaseResponse<ArrayList<AdResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).adList(place)
    }

    override fun updateStatus(status: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).updateStatus(status)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
