/*
 * Injects the baggage QR code scan screen from ScanFragmentModule plus the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ScanFragmentModule
import com.fenvolia.train.mvp.ui.fragment.baggage.QRCodeScanFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [ScanFragmentModule::class], dependencies = [AppComponent::class])
interface ScanComponent {
    fun inject(fragment: QRCodeScanFragment)
}
