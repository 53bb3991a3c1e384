/*
 * Runs a QR scanning screen. Codes come from the live scanner view or from a photo picked in the
 * album, are kept in scannedCode, and are sent to the presenter to be judged. The presenter
 * answers through showJudgeResult, which sends baggage codes to an info lookup or a login prompt,
 * URLs to a web view, and anything else to a message followed by a delayed rescan. A later login
 * event judges the saved code again. A looping scan-line animation runs while the fragment is
 * visible.
 */
package com.fenvolia.train.mvp.ui.fragment.baggage

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.entity.response.QrcodeJudgeResponse
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.ext.analyzeQRCode2String
import com.fenvolia.train.app.widget.ext.createAlbum
import com.fenvolia.train.core.contract.BaggageScanContract
import com.fenvolia.train.di.component.DaggerScanComponent
import com.fenvolia.train.di.module.ScanFragmentModule
import com.fenvolia.train.mvp.presenter.QRCodeScanPresenter
import com.fenvolia.train.mvp.ui.fragment.home.WebViewFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import kotlinx.android.synthetic.main.fragment_q_r_code_scan.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QRCodeScanFragment : BaseFragment<QRCodeScanPresenter>(), BaggageScanContract {

    /**
     * Last code read from the camera or the album. The info lookup, the URL check and the re-judge
     * after login all read it back, so only a new code replaces it.
     */
    private var scannedCode: String = ""
    private var scanLineAnimation: Animation? = null
    override fun asFragment(): Fragment = this

    /**
     * Waits 5000 ms in a coroutine, then restarts the scanner so it can read again; the safe call
     * skips the restart if the view is gone by then.
     */
    private fun scheduleRestartScan() {
        launch {
            delay(5000)
            qr_scan_view?.reStart()
        }
    }

    private fun startScanAnimation() {
        // A new animation is built only when none is attached, so repeated visibility callbacks
        // don't stack animations.
        if (qr_scan_line?.animation == null) {
            scanLineAnimation = createScanLineAnimation(qr_scan_line)
        }
        qr_scan_view?.bindWithLifeCycle(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        startScanAnimation()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Clearing the animation lets the next onSupportVisible find none and start a fresh one.
        if (scanLineAnimation != null) {
            qr_scan_line?.clearAnimation()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_q_r_code_scan, container, false)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        val builder = DaggerScanComponent.builder()
        builder.appComponent(appComponent)
        builder.scanFragmentModule(ScanFragmentModule(this))
        builder.build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        titleBar?.setText(getString(R.string.scan))
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_right?.setEndText(getString(R.string.photo_album), ColorUtils.getColor(R.color.white))
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        addDisposable(btn_right.clicks()
            .subscribe {
                // When both storage permissions are granted the album opens at once; otherwise the
                // presenter takes the request and can reply through onAlbumClick.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openAlbum()
                } else {
                    mPresenter?.checkAlbumPermission()
                }
            })
        qr_scan_view?.setOnQrResultListener { view, code ->
            scannedCode = code
            mPresenter?.judgeQrcode(scannedCode)
        }

    }

    override fun showBaggageInfo(result: QrcodeInfoResponse) {
        startWithPop(BaggageMainFragment.newInstance(result))
    }

    override fun showJudgeResult(result: QrcodeJudgeResponse) {
        // isBaggage is nullable, and a null value falls through to the URL check.
        if (result.isBaggage == true) {
            if (isLogin()) {
                mPresenter?.loadQrcodeInfo(scannedCode)
            } else {
                // The code stays saved, so onLoginSuccess can judge it again after login.
                EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
            }
        } else {
            if (PhoneFormatUtils.Instance.isUrl(scannedCode)) {
                startWithPop(WebViewFragment.newInstance(scannedCode))
            } else {
                showMessage("链接无法识别")
                // The fragment stays in place and the scanner is re-armed after the delay.
                scheduleRestartScan()
            }
        }
    }

    override fun showError(msg: String) {
        showMessage(msg)
        scheduleRestartScan()
    }


    private fun openAlbum() {
        createAlbum(this, 1) { photos, paths, isOriginal ->
            val path = paths?.firstOrNull() ?: ""
            val result = analyzeQRCode2String(mContext, path)
            // An empty decode result is ignored, leaving scannedCode unchanged and nothing judged.
            if (!TextUtils.isEmpty(result)) {
                scannedCode = result ?: ""
                mPresenter?.judgeQrcode(scannedCode)
            }
        }
    }

    override fun onAlbumClick() {
        openAlbum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        mPresenter?.judgeQrcode(scannedCode)
    }

    fun createScanLineAnimation(view: View): Animation {
        // Moves the line vertically from the top of its parent to half the parent's height while X
        // stays at 0. With 2500 ms, a linear interpolator and RESTART, each pass jumps back to the
        // top and sweeps again without end.
        val scanLineAnim = TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f)
        scanLineAnim.repeatMode = Animation.RESTART
        scanLineAnim.interpolator = LinearInterpolator()
        scanLineAnim.duration = 2500
        scanLineAnim.repeatCount = Animation.INFINITE
        scanLineAnim.isFillEnabled = true
        scanLineAnim.fillAfter = true
        view.startAnimation(scanLineAnim)
        return scanLineAnim
    }

    companion object {
        fun newInstance(): QRCodeScanFragment = QRCodeScanFragment()
    }
}
