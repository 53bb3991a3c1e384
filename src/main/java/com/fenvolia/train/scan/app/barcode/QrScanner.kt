package com.fenvolia.train.scan.app.barcode

import android.content.Context
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/** Where a scanner hands the text of the code it read. */
interface ScanResultCallback {
    fun onScanResult(value: String)
}

/** Which decoder reads the camera frames. */
enum class ScannerSDK {
    MLKIT
}

private var cameraProvider: ProcessCameraProvider? = null
private var imageAnalysis: ImageAnalysis? = null
private var analysisExecutor: Executor? = null

/**
 * Opens the camera in the preview and starts reading codes for the callback: the camera's frames go
 * to an MLKitBarcodeAnalyzer, which hands the first code it reads to the callback and then takes no
 * more frames until the scan is restarted. The camera closes with the activity.
 */
fun startQrScanner(preview: PreviewView, activity: AppCompatActivity, callback: ScanResultCallback, sdk: ScannerSDK = ScannerSDK.MLKIT) {
    releaseScanner()
    activity.lifecycleScope.launch {
        val provider = ProcessCameraProvider.awaitInstance(activity)
        val previewCase = Preview.Builder().build().also { it.setSurfaceProvider(preview.surfaceProvider) }
        val executor = ContextCompat.getMainExecutor(activity)
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(executor, MLKitBarcodeAnalyzer { callback.onScanResult(it) })
        provider.unbindAll()
        provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, previewCase, analysis)
        cameraProvider = provider
        imageAnalysis = analysis
        analysisExecutor = executor
    }
}

/** Reads codes again after a result was handled (a fresh analyzer takes frames again). */
fun restartQrScanner(callback: ScanResultCallback) {
    val analysis = imageAnalysis ?: return
    analysis.setAnalyzer(analysisExecutor ?: return, MLKitBarcodeAnalyzer { callback.onScanResult(it) })
}

/** Closes the camera. */
fun releaseScanner() {
    cameraProvider?.unbindAll()
    cameraProvider = null
    imageAnalysis = null
    analysisExecutor = null
}

/** The text of the QR or Data Matrix code in the image file at path; empty when none is read. */
fun Context.decodeQrFromImage(path: String): String = readCodeFromFile(path)

/** The text of the QR or Data Matrix code in the picked image; empty when none is read. */
fun qrTextFromPath(context: Context, path: String?): String = if (path.isNullOrEmpty()) "" else readCodeFromFile(path)

private fun readCodeFromFile(path: String): String {
    val bitmap = BitmapFactory.decodeFile(path) ?: return ""
    return try {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX), DecodeHintType.TRY_HARDER to true))
        }
        reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text ?: ""
    } catch (e: Exception) {
        ""
    }
}
