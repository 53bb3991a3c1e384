package com.fenvolia.train.scan.app.barcode

import android.content.Context
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.StandInCamera
import androidx.camera.core.StandInFrame
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/** Where a scanner hands the text of the code it read. */
interface ScanResultCallback {
    fun onScanResult(value: String)
}

/** Which decoder reads the camera frames. */
enum class ScannerSDK {
    MLKIT
}

/**
 * The running camera scan: frames go to an MLKitBarcodeAnalyzer, which hands the first code it
 * reads to the callback and then takes no more frames until the scan is restarted. This machine's
 * camera is the stand-in camera (StandInCamera), whose frames carry the code held in front of it.
 */
private class QrScan(val preview: PreviewView?, var callback: ScanResultCallback) : StandInCamera.Watcher {
    var analyzer = newAnalyzer()

    fun newAnalyzer() = MLKitBarcodeAnalyzer { callback.onScanResult(it) }

    override fun onCode(text: String) {
        preview?.showPicture()
        analyzer.analyze(StandInFrame(text))
    }

    fun feedShown() {
        StandInCamera.shown()?.let { onCode(it) }
    }
}

private var running: QrScan? = null

/** Opens the camera in the preview and starts reading codes for the callback. */
fun startQrScanner(preview: PreviewView, activity: AppCompatActivity, callback: ScanResultCallback, sdk: ScannerSDK = ScannerSDK.MLKIT) {
    releaseScanner()
    val scan = QrScan(preview, callback)
    running = scan
    StandInCamera.watch(scan)
    preview.showPicture()
    scan.feedShown()
}

/** Reads codes again after a result was handled (a fresh analyzer takes frames again). */
fun restartQrScanner(callback: ScanResultCallback) {
    val scan = running ?: return
    scan.callback = callback
    scan.analyzer = scan.newAnalyzer()
    scan.feedShown()
}

/** Closes the camera. */
fun releaseScanner() {
    running?.let { StandInCamera.unwatch(it) }
    running = null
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
