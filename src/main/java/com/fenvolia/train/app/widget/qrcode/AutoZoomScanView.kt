package com.fenvolia.train.app.widget.qrcode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvolia.train.scan.app.barcode.ScanResultCallback
import com.fenvolia.train.scan.app.barcode.releaseScanner
import com.fenvolia.train.scan.app.barcode.restartQrScanner
import com.fenvolia.train.scan.app.barcode.startQrScanner

/**
 * The camera's picture and the scan of the codes held in front of it, through the program's scanner
 * (scan.app.barcode): bound to a screen's lifecycle it scans while the screen is there; the first code
 * read goes to the listener, reStart() reads the next one.
 */
class AutoZoomScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val preview = PreviewView(context)
    private var listener: ((AutoZoomScanView, String) -> Unit)? = null
    private val callback = object : ScanResultCallback {
        override fun onScanResult(value: String) {
            listener?.invoke(this@AutoZoomScanView, value)
        }
    }

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnQrResultListener(listener: (AutoZoomScanView, String) -> Unit) {
        this.listener = listener
    }

    /** scans from now until the owner is destroyed */
    fun bindWithLifeCycle(owner: LifecycleOwner) {
        val activity = (owner as? Fragment)?.requireActivity() ?: owner
        if (activity is AppCompatActivity) startQrScanner(preview, activity, callback)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = releaseScanner()
        })
    }

    fun reStart() = restartQrScanner(callback)
}
