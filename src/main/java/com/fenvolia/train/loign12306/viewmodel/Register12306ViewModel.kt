/*
 * Sends the final registration request with a Register12306Response, the same type the verify view
 * model publishes, and posts the returned string data to result for the screen to observe.
 */
package com.fenvolia.train.loign12306.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.login12306.bean.Register12306Response
import com.fenvolia.train.commonservice.repository.Login12306Repository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class Register12306ViewModel: BaseViewModel() {

    val result = MutableLiveData<String>()

    fun register12306(
        request: Register12306Response?,
    ) {
        // Null or empty input skips the request entirely and leaves result unchanged; the later !!
        // depends on this guard.
        if(request.isNotEmptyObj()) {
            rxHttpRequestNew {
                onRequest = {
                    result.value = Login12306Repository.register12306(request!!).await().data
                }
                requestCode = "/v1/train/app/railway/register"
                loadingType = 1
            }
        }
    }
}
