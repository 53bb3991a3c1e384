/*
 * Runs a QR scan screen. Camera results come in through onScanResult, and album picks are decoded
 * from the chosen image. Both paths store the raw text in scanResult and send it to a judge
 * request whose response data is posted to judgeResult. Only camera results schedule a scanner
 * restart. A separate GET by URL posts QR info to infoResult, and album access is gated on storage
 * permissions being granted.
 */
package com.fenvolia.train.scan.viewmodel

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.photo.createAlbum
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse
import com.fenvolia.train.commonservice.home.QrCodeJudgeRequest
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.scan.app.barcode.ScanResultCallback
import com.fenvolia.train.scan.app.barcode.ScannerSDK
import com.fenvolia.train.scan.app.barcode.decodeQrFromImage
import com.fenvolia.train.scan.app.barcode.restartQrScanner
import com.fenvolia.train.scan.app.barcode.startQrScanner
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

class ScanViewModel : BaseViewModel(), ScanResultCallback {

    val judgeResult = MutableLiveData<QrCodeJudgeResponse?>()
    val infoResult = MutableLiveData<QrCodeInfoResponse?>()

    var scanResult: String? = null

    override fun onScanResult(value: String) {
        scanResult = value
        requestQrCodeJudge(value, true)
        // Only the camera path restarts the scanner; album decodes never reach this call.
        scheduleReScan()
    }

    fun requestAlbum(context: AppCompatActivity) {
        if (PermissionUtils.isGranted(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) {
            openAlbum(context)
        } else {
            // When either permission is missing, the listener opens the album only after a
            // successful grant, so the picker never starts without both permissions.
            PermissionUtil.launchExternal(AlbumPermissionListener(context, this), RxPermissions(context))
        }
    }

    fun startScanner(context: AppCompatActivity, cameraPreview: PreviewView) {
        startQrScanner(cameraPreview, context, this, ScannerSDK.MLKIT)
    }

    fun queryQrCodeInfo(url: String, showLoading: Boolean = true) {
        viewModelScope.launch {
            RxHttp.get(url)
                .toAwait(object : SmartParser<ApiResponse<QrCodeInfoResponse>>() {})
                .awaitResult {
                    // awaitResult runs this block only on success. A failure is mapped to its
                    // message for showMessage, and infoResult then keeps its previous value.
                    infoResult.value = it.data
                }.exceptionOrNull()?.let { showMessage(it.message) }
        }

    }

    private fun requestQrCodeJudge(value: String, showLoading: Boolean) {
        rxHttpRequestNew {
            onRequest = {
                judgeResult.value = HomeRepository.onQrCodeJudge(QrCodeJudgeRequest(value)).await().data
            }
            requestCode = "/v1/lost_found/app/api/chip_baggage/qrcode/judge"
            loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * Holds the activity and ViewModel so the grant callback can reach the private openAlbum.
     */
    private class AlbumPermissionListener(
        private val activity: AppCompatActivity,
        private val model: ScanViewModel
    ) : RequestPermissionImpl(activity) {
        override fun onRequestPermissionSuccess() {
            model.openAlbum(activity)
        }
    }

    private fun openAlbum(activity: AppCompatActivity) {
        createAlbum(activity, 1) { it, path, _ ->
            path?.firstOrNull().takeIf { !TextUtils.isEmpty(it) }?.let { scanPath ->
                // 解析二维码
                activity.decodeQrFromImage(scanPath).ifEmpty { null }?.also {
                    scanResult = it
                    requestQrCodeJudge(it, true)
                }

            }
        }
    }

    // Restarts the scanner five seconds after a result was handled
    fun scheduleReScan() {
        // The timer lives in viewModelScope and is cancelled if the ViewModel is cleared first.
        // Each scan result starts its own timer, so rapid results can queue several restarts.
        viewModelScope.launch {
            delay(5000)
            restartQrScanner(this@ScanViewModel)
        }
    }

}
