/*
 * Holds luggage-screen actions: it opens the phone dialer for a number, and sends a QR-code info
 * request through BleRepository inside rxHttpRequestNew, publishing the returned data in
 * qrCodeInfo for observers.
 */
package com.fenvolia.train.card.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.card.QrCodeInfoRequest
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.fenvolia.train.commonservice.repository.BleRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LuggageViewModel : BaseViewModel() {

    fun dialPhone(context: Context, phone: String) {
        val uri = Uri.parse("tel:$phone")
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is required.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = uri
        context.startActivity(intent)
    }

    val qrCodeInfo: MutableLiveData<QrCodeInfoResponse> = MutableLiveData()
    fun addOrUpdateQrCodeInfo(request: QrCodeInfoRequest) {
        rxHttpRequestNew {
            // Assigning value rather than calling postValue is only allowed by LiveData on the
            // main thread.
            onRequest = {
                qrCodeInfo.value = BleRepository.onAddOrUpdateQrCodeInfo(request).await().data
            }
            requestCode = "/v1/lost_found/app/chip_baggage/qrcode/info"
            loadingType = 1
        }
    }
}
