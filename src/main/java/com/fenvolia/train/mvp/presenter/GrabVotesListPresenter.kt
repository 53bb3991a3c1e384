/*
 * Fetches one page of grab-vote records, sorts them newest-first by scramble creation date and
 * gives the view a map from date to records. loadGrabVotes requests the page held in the shared
 * page field, updates that field from the response's page count, then shows the empty view or
 * passes the grouped map to onGroupsLoaded.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.GrabVotesListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.GrabVotesListContract
import com.fenvolia.train.core.contract.GrabVotesListContractModel
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.Date
import javax.inject.Inject

@FragmentScope
class GrabVotesListPresenter(
    model: GrabVotesListContractModel,
    rootView: GrabVotesListContract
) :
    BasePresenter<GrabVotesListContractModel, GrabVotesListContract>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * Paging state kept across calls: read for every request and advanced or marked last only
     * inside onSuccess.
     */
    val page = Page()

    /**
     * 根据抢票日期排序（降序）
     */
    class ScrambleDateDescComparator<T> : Comparator<T> {
        // Both items are cast, so an element that is not a GrabVotesListResponse, or has a null
        // scrambleCreateDate, throws.
        override fun compare(o1: T, o2: T): Int {
            val v1 = (o1 as GrabVotesListResponse).scrambleCreateDate!!
            val v2 = (o2 as GrabVotesListResponse).scrambleCreateDate!!
            // Arguments are swapped, so a later date compares as smaller and sorts first.
            return compareValues(v2, v1)
        }
    }

    /**
     * 排序并且根据抢票日期分组
     */
    private fun sortAndGroupByScrambleDate(list: ArrayList<GrabVotesListResponse>): Map<Date, List<GrabVotesListResponse>> {
        // Sorts the caller's list in place; lists of zero or one item skip the sort.
        if (list.size > 1) {
            list.sortWith(ScrambleDateDescComparator())
        }
        // mutableMapOf keeps insertion order, so groups come out in the same newest-first order as
        // the sorted list.
        val map = mutableMapOf<Date, ArrayList<GrabVotesListResponse>>()
        list.forEach {
            val scrambleCreateDate = it.scrambleCreateDate!!
            // Keys match by Date equality, so timestamps differing by even one millisecond form
            // separate groups.
            var childList = map[scrambleCreateDate]
            if (childList == null) {
                childList = arrayListOf()
                map[scrambleCreateDate] = childList
            }
            childList.add(it)
        }
        return map
    }

    fun loadGrabVotes(flag: Boolean) {
        mModel.getGrabVotesList(page.currentPage, page.itemPerPage)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<GrabVotesListResponse>>>(
                mErrorHandler
            ) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<GrabVotesListResponse>>) {
                    // A response without data reports its message and shows the empty view,
                    // returning before page state is touched.
                    if (null == responseBaseModel.data) {
                        mRootView.onDataError(responseBaseModel.msg)
                        mRootView.showEmptyView()
                        return
                    }

                    // Example: currentPage 2 with pageCount 2 marks the last page; pageCount 5
                    // calls incrementPage; a smaller pageCount changes nothing.
                    val pageCount = responseBaseModel.pageInfo.pageCount
                    if (page.currentPage == pageCount) {
                        page.isLastPage = true
                    } else if (pageCount > page.currentPage) {
                        page.incrementPage()
                    }

                    val dataList = responseBaseModel.data!!;
                    // An empty list has already updated page state above before the empty view is
                    // shown.
                    if (dataList.size == 0) {
                        mRootView.showEmptyView()
                    } else {
                        mRootView.onGroupsLoaded(sortAndGroupByScrambleDate(responseBaseModel.data!!))
                    }
                }

                // After the base subscriber's handling, switches the view to its error-loading
                // state.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<GrabVotesListResponse>>) {
                    mRootView.onDataError(responseBaseModel.msg)
                    mRootView.showEmptyView()
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
