/*
 * Backs the account-management actions for the linked railway account. Deleting and logging out
 * each first publish a confirmation dialog through popViewEntry, and only the dialog's right
 * button starts the action. Both act on the account held in trainPassenger, which must be set
 * beforehand.
 */
package com.fenvolia.train.loign12306.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.repository.Login12306Repository
import com.fenvolia.train.login12306.R

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AccountManager12306ViewModel : BaseViewModel() {

    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    val trainPassenger = MutableLiveData<TrainPassengerResponse>()

    val message = MutableLiveData<String>()

    /**
     * Does nothing when trainPassenger is empty. Otherwise it sends that account to the logout
     * endpoint and publishes the returned text to message.
     */
    private fun logout12306Req() {
        trainPassenger.value?.apply {
            rxHttpRequestNew {
                onRequest = {
                    message.value = Login12306Repository.logout12306(this@apply).await().data
                }
                requestCode = "/v1/train/app/railway/logout"
                loadingType = 1
            }
        }
    }

    /**
     * Deletion is handed to the given Login12306ViewModel. trainPassenger is read when the button
     * is clicked, not when the dialog is built.
     */
    fun del12306Password(login12306ViewModel: Login12306ViewModel) {
        popViewEntry.value = BasePopViewEntry(
            messageText = StringUtils.getString(R.string.login12306_sure_del_user),
            leftText = StringUtils.getString(R.string.cancel),
            rightText = StringUtils.getString(R.string.splash_sure),
            rightClickListener = {
                trainPassenger.value?.apply {
                    login12306ViewModel.delete12306AccountReq(this)
                }
            }
        )
    }

    fun logout() {
        popViewEntry.value = BasePopViewEntry(
            messageText = StringUtils.getString(R.string.login12306_sure_logout),
            leftText = StringUtils.getString(R.string.cancel),
            rightText = StringUtils.getString(R.string.splash_sure),
            rightClickListener = {
                logout12306Req()
            }
        )
    }
}
