/*
 * Loads one evaluation's details and deletes an evaluation. Each runs an rxHttpRequestNew block
 * whose onRequest awaits a GoodRepository call and puts only the response's data into LiveData for
 * observers.
 */
package com.fenvolia.train.good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.repository.GoodRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description:评价详情
 */
class CommentDetailsViewModel: BaseViewModel() {

    //评论内容
    val goods: MutableLiveData<Goods> = MutableLiveData()
    //删除评价
    val delResult: MutableLiveData<String> = MutableLiveData()

    fun onDelEvaluation(id: Long) {
        rxHttpRequestNew {
            // Setting value rather than postValue requires this block to run on the main thread.
            onRequest = {
                delResult.value = GoodRepository.onDelEvaluation(id).await().data
            }
            requestCode = "/v1/mall/app/evaluation/%s"
            loadingType = 1
        }
    }

    /**
     * Both ids are needed together; the route below has two placeholders, one for each id.
     */
    fun onEvaluationDetail(orderId: Long, skuId: Long) {
        rxHttpRequestNew {
            onRequest = {
                goods.value = GoodRepository.onEvaluationDetail(orderId, skuId).await().data
            }
            requestCode = "/v1/mall/app/evaluation/%s/%s"
        }
    }
}
