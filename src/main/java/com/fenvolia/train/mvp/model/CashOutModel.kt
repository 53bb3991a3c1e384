/*
 * Fragment-scoped wallet model with two calls that take the same Withdraw input and return the
 * same WalletResponse type but go to different WalletService methods. Both return the Observable
 * from the inherited repository manager unsubscribed, and no onDestroy override is declared, so
 * teardown is BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.moneybag.WalletResponse
import com.fenvolia.train.app.entity.request.Withdraw
import com.fenvolia.train.mvp.contract.CashOutContract.Model as CashOutContract
import com.fenvolia.train.mvp.model.WalletService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable

@FragmentScope
class CashOutModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    CashOutContract {
    /**
     * Never assigned here; it must be set from outside before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    /**
     * Routes to WalletService.withdraw; the same Withdraw object could be passed to applyWithdraw
     * instead, so the caller must pick the method whose endpoint matches the intended action.
     */
    override fun withdraw(withdraw: Withdraw): Observable<BaseResponse<WalletResponse>> =
        mRepositoryManager.obtainRetrofitService(WalletService::class.java)
            .withdraw(withdraw)

    /**
     * Goes to WalletService.applyWithdraw with the Withdraw object unchanged; nothing here checks
     * the amount or other fields before sending.
     */
    override fun applyWithdraw(withdraw: Withdraw): Observable<BaseResponse<WalletResponse>> =
        mRepositoryManager.obtainRetrofitService(WalletService::class.java)
            .applyWithdraw(withdraw)
}
