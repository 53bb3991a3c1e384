/*
 * Splash contract: the view hands out its fragment, hears that permissions were granted and shows
 * the ads that the model loads by place.
 */
package com.fenvolia.train.mvp.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface SplashContract {
    interface View : IView {
        fun getFragment(): Fragment
        fun showPermissionsSuccess()
        fun showAds(adResponses: ArrayList<AdResponse>)
    }

    interface Model : IModel {
        /**
         * AdApi has a loadAds on the same place path, e.g. place "start" requests .../ad/start.
         */
        fun loadAds(place: String): Observable<BaseResponse<ArrayList<AdResponse>>>
    }
}
