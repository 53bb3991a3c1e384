/*
 * Submits an order evaluation through the goods repository and publishes the returned string data
 * to evaluationResult for an observing screen.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.repository.GoodRepository
import com.fenvolia.train.good.app.bean.EvaluationOrderRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PostCommentsViewModel : BaseViewModel() {

    val evaluationResult = MutableLiveData<String>()

    fun submitEvaluation( evaluationOrderRequest: EvaluationOrderRequest, showLoading: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                evaluationResult.value = GoodRepository.onEvaluation(evaluationOrderRequest).await().data
            }
            requestCode = "/v1/mall/app/evaluation"
            // Passing true maps to loading type 1; the default false gives 0.
            loadingType = if(showLoading) 1 else 0
        }
    }
}
