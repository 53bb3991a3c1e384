/*
 * Checks feedback text locally, then posts it through UserRepository inside the view model's
 * request wrapper. On success, the response's data string is published to feedBackResult for
 * observers.
 */
package com.fenvolia.train.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.user.request.SendInfoRequest
import com.fenvolia.train.mine.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FeedBackViewModel : BaseViewModel() {

    /**
     * Assigned only after a successful request; text rejected by the length check never changes
     * it.
     */
    val feedBackResult = MutableLiveData<String>()

    fun feedBack(mText: String) {
        // Feedback shorter than five characters is rejected before any request
        if (mText.length < 5) {
            showMessage(StringUtils.getString(R.string.mine_bsywgz))
            return
        }
        rxHttpRequestNew {
            onRequest = {
                UserRepository.feedBack(SendInfoRequest(mText)).await().also {
                    // If await fails, this block is skipped and feedBackResult keeps its previous
                    // value.
                    feedBackResult.value = it.data
                }
            }
            requestCode = "/v1/operation/app/feedback/proposal"
            loadingType = 1
        }
    }

}
