/*
 * Binds a StationContract view to BasePresenter with the generic IModel and adds no behaviour
 * beyond the base class.
 */
package com.fenvolia.train.mvp.presenter

import com.fenvolia.train.mvp.contract.StationContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IModel

@FragmentScope
class StationPresenter : BasePresenter<IModel, StationContract.View>() {

     override fun onDestroy() {
         super.onDestroy()
     }

}
