/*
 * Dagger module for the big-screen train time view: it returns the view it was built with, and a
 * model built here from the repository manager, as its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoContract
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoView
import com.fenvolia.train.mvp.model.BigScreenTrainTimeInfoModel
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import dagger.Module
import dagger.Provides

@Module
class BigScreenModule(private val view: BigScreenTrainTimeInfoView) {
    @FragmentScope
    @Provides
    fun provideBigScreenTrainTimeInfoView(): BigScreenTrainTimeInfoView = view

    /**
     * Under the fragment scope each component keeps one model instance and reuses it for every
     * injection.
     */
    @FragmentScope
    @Provides
    fun provideBigScreenTrainTimeInfoModel(repositoryManager: IRepositoryManager): BigScreenTrainTimeInfoContract =
        BigScreenTrainTimeInfoModel(repositoryManager)
}
