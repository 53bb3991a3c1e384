/*
 * Binds the scan screen's view, typed as BaggageScanContract, and the QR code scan model as
 * QRCodeScanModelContract for one fragment-scoped component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.BaggageScanContract
import com.fenvolia.train.core.contract.QRCodeScanModelContract
import com.fenvolia.train.mvp.model.QRCodeScanModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class ScanFragmentModule(private val view: BaggageScanContract) {
    /**
     * Anything injecting BaggageScanContract gets the constructor's view.
     */
    @FragmentScope
    @Provides
    fun provideQRCodeScanView(): BaggageScanContract = view

    @FragmentScope
    @Provides
    fun provideQRCodeScanModel(model: QRCodeScanModel): QRCodeScanModelContract = model
}
