/*
 * Contract for the home page. The model looks up user info from a phone query request. The view
 * supplies its own fragment, opens the Bluetooth entry or the QR scanner, shows confirm and
 * message dialogs, each with a type code, and refreshes.
 */
package com.fenvolia.train.contract.mvp

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MyHomeView : IView {
    fun getFragment(): Fragment
    fun openBluetoothEntry()
    fun showConfirmDialog(message: String, type: Int)
    fun showMessageDialog(message: String, type: Int)
    fun openQrScan()
    fun refreshData()
}

interface MyHomeContractModel : IModel {
    fun userInfo(userInfo: QueryInfoByPhoneReq): Observable<BaseResponse<UserInfo>>
}
