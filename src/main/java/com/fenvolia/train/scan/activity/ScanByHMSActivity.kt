/*
 * QR scanner screen built on the HMS Scan Kit RemoteView. It decodes continuously, accepts only QR
 * and DataMatrix codes, and is limited to a centred square bounding box. Each decode pauses
 * scanning. A value equal to the last handled one resumes scanning at once, while a new value is
 * stored in qrUrl and sent to requestJudge. The observers then open the luggage card screen or the
 * web page, or show a message. Every path except navigating to the luggage card hands control back
 * to continuous scanning. Activity lifecycle events are forwarded to the RemoteView, which it
 * needs in order to manage its camera.
 */
package com.fenvolia.train.scan.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isCanSkipUrl
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.scanAnimation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import com.fenvolia.train.scan.R
import com.fenvolia.train.scan.databinding.ActivityScanByHmsactivityBinding
import com.fenvolia.train.scan.viewmodel.ScanByHMSViewModel
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

@Route(path = "/scan/ScanByHMSActivity")
class ScanByHMSActivity : BaseActivityNew<ScanByHMSViewModel, ActivityScanByHmsactivityBinding>() {

  override fun layoutId(): Int = R.layout.activity_scan_by_hmsactivity

  /**
   * Used to skip consecutive decodes of the same code. It is never cleared, so rescanning the same
   * code later on this screen only resumes scanning.
   */
  private var lastHandledUrl: String? = null

  /**
   * Built lazily on first access, so the display metrics come from this activity's resources.
   */
  val remoteView: RemoteView by lazy {
    val density = resources.displayMetrics.density
    val width = resources.displayMetrics.widthPixels
    val height = resources.displayMetrics.heightPixels
    val rect: Rect = Rect()
    // The box side is 500 × density pixels, centred on the screen. For example, with density 3 on
    // a 1080×2400 display the half side is 750, giving left -210, right 1290, top 450 and bottom
    // 1950.
    rect.left = width / 2 - (500 * density / 2).toInt()
    rect.right = width / 2 + (500 * density / 2).toInt()
    rect.top = height / 2 - (500 * density / 2).toInt()
    rect.bottom = height / 2 + (500 * density / 2).toInt()
    val remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
      //设置实时解码。
      .setContinuouslyScan(true).setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
      .build()
    remoteView
  }

  override fun createObserver() {
    mViewModel.judgeResult.observe(this) { response: QrCodeJudgeResponse? ->
      if (response?.isBaggage == true) {
        //托运行李单
        if (isLogin()) {
          //已经登录
          mViewModel.queryQrCodeInfo {
            // This lambda resumes scanning. When it is invoked is decided inside queryQrCodeInfo.
            remoteView.resumeContinuouslyScan()
          }
        } else {
          //未登录需要登录 进入登录页面开始登录流程
          jumpByLogin {
          }
        }
      } else {
        //判断是否是允许的网页地址
        remoteView.resumeContinuouslyScan()
        // Scanning resumed just above, yet a rejected code does not loop, because lastHandledUrl
        // makes an identical decode only resume scanning.
        if (mViewModel.qrUrl.isCanSkipUrl()) {
          //允许跳转的URL地址，直接跳转打开对应的web页
          "/web/WebViewActivity".navigation(
            this,
            bundleOf("web_url" to mViewModel.qrUrl),
            navCallback = { finish() }
          )
        } else {
          //不允许跳转
          showMessage(getString(R.string.scan_ljwfsb))

        }
      }
    }
    eventViewModel.loginSuccess.observe(this) {
      if (it) {
        //登录成功，重新获取行李信息
        mViewModel.queryQrCodeInfo {
          remoteView.resumeContinuouslyScan()
        }
      }
    }
    // Unlike the camera screen, this one finishes right after starting navigation instead of
    // waiting for a navigation callback.
    mViewModel.infoResult.observe(this) {
      //获取到行李信息，打开对应页面
      it?.baseImageUrl = "https://img.trainapp.example"
      "/card/LuggageActivity".navigation(this, bundleOf("key_luggage_info_bundle" to it))
      finish()
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initWhite(
      ToolbarWhite(
        title = getString(R.string.scan_sys),
        rightText = getString(R.string.scan_xc),
        rightOnClickListener = {
          //相册中选择二维码图片
          mViewModel.pickQrFromAlbum(this@ScanByHMSActivity)
        },
        backOnClickListener = {
          finish()
        }
      )
    )
    if (mDatabind.scanLineNew?.animation == null) {
      mDatabind.scanLineNew?.scanAnimation()
    }
    // onCreate receives the saved state before the view is attached and before the other lifecycle
    // calls are forwarded.
    remoteView.onCreate(savedInstanceState)
    // The RemoteView fills the rim container.
    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    mDatabind.rim?.addView(remoteView, params)
    // Only the first decoded result is used. If the result list is empty, scanning stays paused
    // because nothing resumes it.
    remoteView.setOnResultCallback {
      //暂停连续扫码
      remoteView.pauseContinuouslyScan()
      val result = it.firstOrNull()
      result?.let {
        if (result.originalValue == lastHandledUrl) {
          remoteView.resumeContinuouslyScan()
        } else {
          lastHandledUrl = result.originalValue
          // qrUrl is stored before requestJudge so the judgeResult observer can read it for the
          // URL check.
          mViewModel.qrUrl = result.originalValue
          mViewModel.requestJudge(result.originalValue)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The RemoteView is destroyed after super.onDestroy, mirroring its onCreate in initView.
    remoteView.onDestroy()
    if (mDatabind.scanLineNew?.animation != null) {
      mDatabind.scanLineNew?.clearAnimation()
    }
  }

  override fun onPause() {
    super.onPause()
    remoteView.onPause()
  }

  override fun onResume() {
    super.onResume()
    remoteView.onResume()
  }

  /**
   * Each lifecycle override forwards the same event to the RemoteView after calling super.
   */
  override fun onStart() {
    super.onStart()
    remoteView.onStart()
  }

  override fun onStop() {
    super.onStop()
    remoteView.onStop()
  }
}
