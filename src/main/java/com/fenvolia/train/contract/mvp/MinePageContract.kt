/*
 * Contract for the mine page. The model fetches the unread message count, lists the ads for a
 * given place string, and sends a status update as an Int. The view shows that count, shows the ad
 * banner or hides it, shows an empty state and confirm dialogs, and opens the Bluetooth entry.
 */
package com.fenvolia.train.contract.mvp

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MinePageView : IView {
    fun getFragment(): Fragment
    fun showEmpty()
    fun openBluetoothEntry()
    fun showConfirmDialog(message: String, type: Int)
    fun showMessageCount(count: Int)
    fun hideBanner()
    fun showAdBanner(adResponses: ArrayList<AdResponse>)
}

interface MinePageContractModel : IModel {
    fun unreadCount(): Observable<BaseResponse<Int>>
    fun adList(place: String): Observable<BaseResponse<ArrayList<AdResponse>>>
    fun updateStatus(status: Int): Observable<BaseResponse<Any>>
}
