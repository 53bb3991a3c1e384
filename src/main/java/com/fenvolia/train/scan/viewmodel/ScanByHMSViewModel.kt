/*
 * Picks an image from the album, reads QR text from it, and sends that text to the judge request;
 * queryQrCodeInfo then GETs the stored text as a URL. Missing storage permission is requested
 * first, and PermissionGrantHandler resumes at openAlbum once it is granted. qrUrl is set before
 * requestJudge, so a later queryQrCodeInfo uses the last picked code. Results reach observers
 * through judgeResult and infoResult.
 */
package com.fenvolia.train.scan.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.photo.createAlbum
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.fenvolia.train.commonservice.home.QrCodeJudgeRequest
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.scan.app.barcode.qrTextFromPath
import com.tbruyelle.rxpermissions3.RxPermissions

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

import android.Manifest
import android.text.TextUtils

class ScanByHMSViewModel : BaseViewModel() {

    //二维码链接
    var qrUrl: String? = null

    val judgeResult = MutableLiveData<QrCodeJudgeResponse>()

    val infoResult = MutableLiveData<QrCodeInfoResponse>()

    /**
     * Routes the permission callback back into this view model and keeps the activity until that
     * callback fires.
     */
    private class PermissionGrantHandler(
        private val activity: AppCompatActivity,
        private val model: ScanByHMSViewModel,
    ) : RequestPermissionImpl(activity) {
        override fun onRequestPermissionSuccess() {
            model.openAlbum(activity)
        }
    }

    fun pickQrFromAlbum(context: AppCompatActivity) {
        // Both storage permissions must already be granted to skip the request.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openAlbum(context)
        } else {
            PermissionUtil.launchExternal(PermissionGrantHandler(context, this), RxPermissions(context))
        }
    }

    private fun openAlbum(activity: AppCompatActivity) {
        createAlbum(activity, 1) { _, selectedList, _ ->
            val url = selectedList?.firstOrNull()
            // A null or empty path is ignored, so qrUrl keeps its previous value.
            if (!TextUtils.isEmpty(url)) {
                val qr = qrTextFromPath(activity, url)
                // An image with no readable text stops here without any request.
                if (!TextUtils.isEmpty(qr)) {
                    qrUrl = qr
                    requestJudge(qr)
                }
            }
        }
    }

    fun queryQrCodeInfo(onFail: () -> Unit) {
        viewModelScope.launch {
            RxHttp.get(qrUrl.orEmpty())
                .toAwait(QrCodeInfoTypeToken())
                .awaitResult {
                    // On success, only the data field of the response reaches observers.
                    infoResult.value = it.data
                }
                .onFailure {
                    // On failure, the error message is shown first and then onFail runs.
                    it.message.showMessage()
                    onFail.invoke()
                }
        }
    }

    /**
     * showLoading only switches loadingType between 1 and 0.
     */
    fun requestJudge(url: String, showLoading: Boolean = true) {
        rxHttpRequestNew {
            // await suspends until the repository call finishes; the data field is then posted to
            // judgeResult.
            onRequest = { judgeResult.value = HomeRepository.onQrCodeJudge(QrCodeJudgeRequest(url)).await().data }
            requestCode = "/v1/lost_found/app/api/chip_baggage/qrcode/judge"
            loadingType = if (showLoading) 1 else 0
        }
    }
}
