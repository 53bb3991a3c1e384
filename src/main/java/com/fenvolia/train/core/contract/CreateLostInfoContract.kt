/*
 * Contract for the lost-item registration form. The model saves or updates a lost-item record,
 * looks up train info, and loads category boxes, location levels with their children, and a
 * property list, each as an observable BaseResponse. The view has a display method for each loaded
 * result, a dialog for the train info and another for its failure, and calls to close the page or
 * move on to posting.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LostIncRequest
import com.fenvolia.train.app.entity.request.LostUpdateRequest
import com.fenvolia.train.app.entity.request.TrainInfoRequest
import com.fenvolia.train.app.entity.response.CategoryBoxResponse
import com.fenvolia.train.app.entity.response.LocLevelChildResponse
import com.fenvolia.train.app.entity.response.LocLevelResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.entity.response.LostIncResponse
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 登记失物: the view CreateLostInfoFragment shows and CreateLostInfoPresenter drives */
interface CreateLostInfoView : IView {
    /**
     * Takes no arguments, so the view is told only that the train lookup failed, not why.
     */
    fun showTrainInfoFailDialog()

    fun showTrainInfoDialog(trainInfoResponse: TrainInfoResponse)

    fun jumpToPostArticle()

    fun onLostIncSuccess(lostInc: LostIncResponse)

    fun showCategoryBoxes(boxs: ArrayList<CategoryBoxResponse>)

    fun showLostDetail(lostDetailResponse: LostDetailResponse)

    fun showLocLevelChildren(locLevelChild: ArrayList<LocLevelChildResponse>)

    fun closePage()

    fun showLocLevels(locLevel: ArrayList<LocLevelResponse>)

    fun showPropList(propList: ArrayList<PropListResponse>)
}

interface CreateLostInfoContractModel : IModel {
    /**
     * Answers with the same LostIncResponse type as saveLostInc, so the result of either call fits
     * onLostIncSuccess.
     */
    fun updateLost(lostUpdate: LostUpdateRequest): Observable<BaseResponse<LostIncResponse>>

    fun getLocLevels(): Observable<BaseResponse<ArrayList<LocLevelResponse>>>

    fun getPropList(id: Long): Observable<BaseResponse<ArrayList<PropListResponse>>>

    /**
     * Like getPropList, this is keyed by a Long id; it answers with the list type that
     * showLocLevelChildren takes.
     */
    fun getLocLevelChildren(id: Long): Observable<BaseResponse<ArrayList<LocLevelChildResponse>>>

    fun getCategoryBoxes(): Observable<BaseResponse<ArrayList<CategoryBoxResponse>>>

    fun saveLostInc(lostInc: LostIncRequest): Observable<BaseResponse<LostIncResponse>>

    fun getTrainInfo(trainInfoRequest: TrainInfoRequest): Observable<BaseResponse<TrainInfoResponse>>
}
