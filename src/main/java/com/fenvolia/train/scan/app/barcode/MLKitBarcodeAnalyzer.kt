/*
 * Passes CameraX frames to ML Kit barcode scanning and reports the first decoded raw value to the
 * listener. The analyzing flag lets only one frame be in flight at a time. It is cleared and the
 * frame closed when a result has no value or scanning fails.
 */
package com.fenvolia.train.scan.app.barcode

import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class MLKitBarcodeAnalyzer(private val resultListener: ((String) -> Unit)? = null) : ImageAnalysis.Analyzer {

	private var analyzing = false

	@ExperimentalGetImage
	override fun analyze(imageProxy: ImageProxy) {
		val mediaImage: Image? = imageProxy.image
		if (mediaImage != null && !analyzing) {
			val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
			val scanner = BarcodeScanning.getClient()
			// Set before process starts, since the callbacks run later and are what clear it.
			analyzing = true
			scanner
				.process(image)
				.addOnSuccessListener { barcodes ->
					handleBarcodeResult(imageProxy, barcodes)
				}
				.addOnFailureListener {
					handleScanFailure(imageProxy, it)
				}
		}
	}

	private fun handleBarcodeResult(imageProxy: ImageProxy, barcodes: List<Barcode>) {
		// Only the first barcode counts, so a frame whose first barcode has no raw value is
		// treated as empty.
		val barcode = barcodes.firstOrNull()
		val rawValue = barcode?.rawValue
		if (rawValue == null) {
			analyzing = false
			imageProxy.close()
		} else {
			// The frame stays open after a hit, so no further frames are analyzed.
			resultListener?.invoke(rawValue)
		}
	}

	private fun handleScanFailure(imageProxy: ImageProxy, it: Exception) {
		analyzing = false
		imageProxy.close()
	}
}
