/*
 * Fetches hotel search data through HotelRepository inside rxHttpRequestNew blocks and posts each
 * result to a LiveData field that the screen observes. getHotelList awaits two calls in sequence,
 * so any search history entry comes before the hot recommendations in one combined list.
 * getAddSearchRecord is the only method here that also sends its error value to the same field as
 * its success value.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.hotel.request.HotFilterReq
import com.fenvolia.train.commonservice.hotel.request.KeywordReq
import com.fenvolia.train.commonservice.hotel.request.SearchReq
import com.fenvolia.train.commonservice.hotel.response.KeywordRes
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.app.bean.HotelSearchHistory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

/**
 * @description 酒店搜索 热门和历史搜索 viewModel
 */
class HotelSearchKeywordViewModel : BaseViewModel() {
    /**
     * Mixed element type: at most one HotelSearchHistory item first, then the hot filter items.
     */
    val hotelList = MutableLiveData<ArrayList<Any>>()
    val keywordList = MutableLiveData<ArrayList<KeywordRes>>()
    val hotSearchText = MutableLiveData<String>()
    val keywordText = MutableLiveData<String>()
    val addSearchRecordResult = MutableLiveData<Any>()
    val emptySearchResult = MutableLiveData<String>()
    var keywordInput = UnPeekLiveData<String>()
    fun getHotelList(searchReq: SearchReq, hotFilterReq: HotFilterReq) {
        // A fresh list is built on each call and only posted after both awaits return, so if the
        // second request throws, nothing is posted.
        val mList = arrayListOf<Any>()
        rxHttpRequestNew {
            onRequest = {
                val searchHistory = HotelRepository.postSearchHistory(searchReq).await().data
                //先判断，为空则不添加item
                if (searchHistory.isNotEmptyList()) {
                    // The whole history list is wrapped as one item, so three past searches become
                    // a single entry in mList, not three.
                    val searchHistoryItem = HotelSearchHistory(searchHistory)
                    mList.add(searchHistoryItem)
                }
                val hotRecommend = HotelRepository.postOnHotelHotFilter(hotFilterReq).await().data
                mList.addAll(hotRecommend)
                hotelList.value = mList
            }
            loadingType = 1
            requestCode = "/hotel/v1/search_history_info/getSearchHistory"
        }
    }

    fun getAddSearchRecord(request: SearchReq) {
        rxHttpRequestNew {
            onRequest = {
                addSearchRecordResult.value =
                    HotelRepository.postAddSearchRecord(request).await().data
            }
            // Errors are written to the same field as the success data, so observers must handle
            // either the response data or the error object.
            onErrorNew = {
                addSearchRecordResult.value = it
            }
            requestCode = "/hotel/v1/search_history_info/addSearchRecord"
        }
    }

    fun getEmptySearchRecord(request: SearchReq) {
        rxHttpRequestNew {
            onRequest = {
                emptySearchResult.value =
                    HotelRepository.postEmptySearchRecord(request).await().data
            }
            requestCode = "/hotel/v1/search_history_info/emptySearchRecord"
            loadingType = 1
        }
    }

    fun getOnHotelKeyword(request: KeywordReq) {
        rxHttpRequestNew {
            onRequest = {
                keywordList.value =
                    HotelRepository.postOnHotelKeyword(request).await().data
            }
            loadingType = 1
            requestCode = "/hotel/v1/base_data/keyword"
        }
    }
}
