/*
 * Presenter for the kind description screen, holding only injected collaborators with no logic
 * beyond BasePresenter.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.KindDescContract
import com.fenvolia.train.core.contract.KindDescContractModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class KindDescPresenter(
    model: KindDescContractModel,
    rootView: KindDescContract
) : BasePresenter<KindDescContractModel, KindDescContract>(model, rootView) {
    /**
     * Set by field injection after construction; reading any before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * Adds no teardown of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
