/*
 * Runs the camera scan screen and sends each decoded code to the presenter together with the scan
 * type from the fragment arguments. A code can come from the live scan view or from one image
 * picked from the album, which is decoded at reduced size; either way it is stored in scanResult,
 * which showWebView and the post-login reload also read. The presenter's verdict comes back
 * through handleBaggageInfo, which opens the matching luggage fragment and pops this one. A login
 * failure reported on the event bus is remembered and posted again when the screen is left.
 */
package com.fenvolia.train.mvp.ui.fragment.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.qrcode.AutoZoomScanView
import com.fenvolia.train.app.widget.qrcode.CodeUtils
import com.fenvolia.train.app.widget.qrcode.DecodeFormatManager
import com.fenvolia.train.module.contract.CaptureView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.CaptureComponent
import com.fenvolia.train.di.module.CaptureModule
import com.fenvolia.train.mvp.presenter.CapturePresenter
import com.fenvolia.train.mvp.ui.fragment.home.luggage.AddLuggageFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.CreateArchiveFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.FindingFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsPostFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LogisticsSignFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.util.EnumMap
import java.util.Vector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CaptureFragment : BaseFragment<CapturePresenter>(), CaptureView {
    /**
     * Holds the last decoded text; it is overwritten by every successful live or album scan and
     * reused after login and for the web view.
     */
    private var scanResult: String = ""

    /**
     * Stays -1 until initData reads the argument; it is passed unchanged to judgeBaggage.
     */
    private var scanType = -1
    //扫码动画
    private var scanLineAnimation: Animation? = null
    /**
     * Set only by loginEvent, and read when leaving by button or by back press.
     */
    private var loginFailed: Boolean = false


    companion object {
        fun newInstance(type: Int): CaptureFragment {
            return CaptureFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_SCAN_TYPE", type)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The !! needs arguments to exist, which newInstance guarantees; a Bundle without the key
        // yields -1.
        scanType = arguments?.getInt("KEY_SCAN_TYPE", -1)!!
        view?.findViewById<Button>(R.id.btn_back)?.setStartDrawableImage(R.drawable.icon_back_white)
        view?.findViewById<TextView>(R.id.titleBar)?.text = getString(R.string.scan)
        view?.findViewById<TextView>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(R.color.white))
        // Live scans go straight to judgeBaggage; album images reach the same call through
        // onActivityResult.
        view?.findViewById<AutoZoomScanView>(R.id.scan_view)?.setOnQrResultListener { _, result ->
            scanResult = result
            mPresenter?.judgeBaggage(scanResult, scanType)
        }
        view?.findViewById<Button>(R.id.btn_right)?.apply {
            setEndText(
                getString(R.string.photo_album),
                ColorUtils.getColor(R.color.white)
            )
        }
        // The !! requires the layout to be inflated by now; the click subscription is kept with
        // addDisposable so it can be released with the fragment.
        view?.findViewById<Button>(R.id.btn_back)!!.let { mButton ->
            addDisposable(mButton.clicks()
                .subscribe {
                    killMyself()
                })
        }
        // let returns the Disposable from subscribe, and the following apply registers that same
        // Disposable, just as for the back button.
        view?.findViewById<Button>(R.id.btn_right)!!.let { mButton ->
            mButton.clicks().subscribe {
                // Both storage permissions must be granted; if either is missing, the presenter's
                // permission request runs instead of the picker.
                if (PermissionUtils.isGranted(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    pickImage()
                } else {
                    mPresenter?.requestPermissions()
                }
            }
        }.apply {
            addDisposable(this)
        }

    }


    override fun killMyself() {
        // Re-posts the failure before popping so the screen underneath still learns of it.
        if (loginFailed) {
            EventBusManager.getInstance().post(EventMessage("event_login_fail"))
        }
        pop()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_capture, container, false)

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun showWebView() {
        startWithPop(WebViewFragment.newInstance(scanResult))
    }

    override fun handleBaggageInfo(baggageInfoResponse: BaggageInfoResponse) {
        // baggageStatus values other than "0", "1" and "2" do nothing and leave this screen open.
        when (baggageInfoResponse.baggageStatus) {
            "0" -> {
                // When StringUtils.isEmpty accepts baggageId, the whole response goes to AddLuggageFragment;
                // otherwise the id alone is passed on.
                if (StringUtils.isEmpty(baggageInfoResponse.baggageId)) {
                    startWithPop(AddLuggageFragment.newInstance(baggageInfoResponse))
                } else {
                    if (baggageInfoResponse.info != null) {
                        // For example, baggageStatus "0", baggageId "B1" and info.status "3" open
                        // LogisticsPostFragment for "B1"; statuses 1, 4 and 8 all open
                        // FindingFragment, and a status outside 0–8 opens nothing.
                        when (baggageInfoResponse.info.status.toInt()) {
                            0 -> {
                                startWithPop(CreateArchiveFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                            1 -> {
                                startWithPop(FindingFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                            2, 3 -> {
                                startWithPop(LogisticsPostFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                            4 -> {
                                startWithPop(FindingFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                            5, 6, 7 -> {
                                startWithPop(LogisticsSignFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                            8 -> {
                                startWithPop(FindingFragment.newInstance(baggageInfoResponse.baggageId))
                            }
                        }
                    } else {
                        // With an id but no info, the archive screen opens, the same as status 0.
                        startWithPop(CreateArchiveFragment.newInstance(baggageInfoResponse.baggageId))
                    }
                }
            }
            "1" -> {//已使用
                showMessage(getString(R.string.has_been_used))
                pop()
            }
            "2" -> { //已失效
                showMessage(getString(R.string.has_the_failure))
                pop()
            }
        }
    }

    override fun openPhotoPicker() {
        pickImage()
    }

    private fun pickImage() {
        // Allows one image only; request code 122 is what onActivityResult checks to recognise
        // this result.
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .maxSelectable(1)
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
            .forResult(122)
    }

    /**
     * 开始扫描线
     */
    private fun startScanLine() {
        // Runs on every visibility change, so the check stops a second animation from starting
        // while one is still attached to the line.
        if (view?.findViewById<View>(R.id.scan_line)?.animation == null) {
            scanLineAnimation =
                mPresenter?.startScanLineAnimation(
                    view?.findViewById<ImageView>(
                        R.id.scan_line
                    )!!
                )
        }
        // Binding happens on every call, including when the animation was already running.
        view?.findViewById<AutoZoomScanView>(R.id.scan_view)?.bindWithLifeCycle(this)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        CaptureComponent
            .builder()
            .appComponent(appComponent)
            .captureModule(CaptureModule(this))
            .build()
            .inject(this)
    }

    override fun getFragment(): Fragment {
        return this
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: EventMessage) {
        when (event.code) {
            "event_login_fail" -> {
                loginFailed = true
            }
            else -> {
                loginFailed = false
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        startScanLine()
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false lets the default back handling go ahead after the failure is re-posted.
        if (loginFailed) {
            EventBusManager.getInstance().post(EventMessage("event_login_fail"))
        }
        return false
    }

    /**
     * A blank message skips both the restart and the toast; killMyself runs unless the message is "error".
     */
    override fun onScanError(msg: String) {
        if (!msg.isBlank()) {
            // Wrapped in runOnUiThread so the view and toast work happens on the main thread even
            // when the error is reported from another thread.
            ThreadUtils.runOnUiThread {
                if ("error" == msg) {
                    view?.findViewById<AutoZoomScanView>(R.id.scan_view)?.reStart()
                } else {
                    showMessage(msg)
                }
            }
        }
        if ("error" != msg) {
            killMyself()
        }
    }

    override fun showScanFailed() {
        showMessage("扫描失败，请重试")
    }

    override fun onLoginTimeout() {
        EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
    }

    override fun showConfirmDialog(message: String, type: Int) {
        // The builder variable ends up holding the created AlertDialog, and that is what show
        // displays.
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.confirm)
            ) { dialog, which ->
                if (type == 1) {
                    // Type 1 confirms with PermissionUtils.launchAppDetailsSettings(); any other type asks for permissions again.
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    mPresenter?.requestPermissions()
                }
            }

            .setNegativeButton(
                getString(R.string.cancel), CancelClickListener
            )

            .create()
        builder.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        // "0" is the fallback when no member id is stored, so the reload runs only once a real id
        // exists.
        val memberId = AppHelper.getInstance().getAppConfig().decodeString("member_id", "0")!!
        if (memberId != null && memberId != "0") {
            //重新调用扫描接口
            mPresenter?.loadBaggageInfo(scanResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass; a cancelled picker or a different request code is ignored.
        if (data != null && 122 == requestCode && resultCode == Activity.RESULT_OK) {


            Matisse.obtainPathResult(data).apply {
                // Only the first path is used, since the picker allows one image.
                val file = FileUtils.getFileByPath(this.first())
                var bitmap = ImageUtils.getBitmap(file.absolutePath)
                // First try uses the ImageUtils.scale result with factors 0.5f; if it yields no text,
                // ImageUtils.compressBySampleSize(bitmap, 4, false) on the original gets a second try.
                val scaledBitmap = ImageUtils.scale(bitmap, 0.5f, 0.5f, false)
                // The same hints serve both decode attempts: UTF-8 text, the slower TRY_HARDER
                // search, and four format families, so a plain 1D barcode is not accepted.
                val hints: MutableMap<DecodeHintType, Any> =
                    EnumMap(DecodeHintType::class.java)
                val formats: MutableCollection<BarcodeFormat> = Vector()
                formats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
                formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS)
                formats.addAll(DecodeFormatManager.AZTEC_FORMATS)
                formats.addAll(DecodeFormatManager.PDF417_FORMATS)
                hints[DecodeHintType.CHARACTER_SET] = "utf-8"
                hints[DecodeHintType.TRY_HARDER] = java.lang.Boolean.TRUE
                hints[DecodeHintType.POSSIBLE_FORMATS] = formats
                var mResult = CodeUtils.parseQRCodeResult(scaledBitmap, hints)
                if (mResult != null && !StringUtils.isEmpty(mResult.text)) {
                    scanResult = mResult.text
                    mPresenter?.judgeBaggage(scanResult, scanType)
                } else {
                    // For a 4000×3000 photo the first try decodes a 2000×1500 copy and this second
                    // try about 1000×750, because sample size 4 keeps roughly every fourth pixel
                    // in each direction.
                    bitmap = ImageUtils.compressBySampleSize(bitmap, 4, false)
                    mResult = CodeUtils.parseQRCodeResult(bitmap, hints);
                    if (mResult != null && !StringUtils.isEmpty(mResult.text)) {
                        scanResult = mResult.text
                        mPresenter?.judgeBaggage(scanResult, scanType)
                    } else {
                        // Reached only when both sizes fail; scanResult keeps its earlier value.
                        showMessage("二维码识别失败！")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // scanLineAnimation is set only when startScanLine began an animation, so nothing is
        // cleared if none was started.
        if (scanLineAnimation != null) {
            view?.findViewById<View>(R.id.scan_line)?.clearAnimation()
        }
    }

}
