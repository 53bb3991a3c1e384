/*
 * Camera QR scanner screen: the view model starts scanning on the preview view and publishes a
 * verdict for each scan through judgeResult. The observers then route it. A baggage code fetches
 * the luggage details, after login if needed, and opens the luggage card screen. Any other code
 * opens the web page if it is allowed, or shows a message and schedules a new scan. The scan-line
 * animation starts in initView, and both it and the scanner are released in onDestroy.
 */
package com.fenvolia.train.scan.activity

import android.os.Bundle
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
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import com.fenvolia.train.scan.R
import com.fenvolia.train.scan.app.barcode.releaseScanner
import com.fenvolia.train.scan.databinding.ScanActivityBinding
import com.fenvolia.train.scan.viewmodel.ScanViewModel

@Route(path = "/scan/ScanActivity")
class ScanActivity : BaseActivityNew<ScanViewModel, ScanActivityBinding>() {


  override fun layoutId(): Int = R.layout.scan_activity

  /**
   * Three observers cooperate here. The jumpByLogin callback is empty, so a query after login is
   * driven only by the loginSuccess observer below.
   */
  override fun createObserver() {
    // A null response fails the isBaggage check and falls through to the URL check, the same as a
    // non-baggage code.
    mViewModel.judgeResult.observe(this) { response: QrCodeJudgeResponse? ->
      if (response?.isBaggage == true) {
        //托运行李单
        if (isLogin()) {
          //已经登录
          mViewModel.queryQrCodeInfo(mViewModel.scanResult.toStrings())
        } else {
          //未登录需要登录 进入登录页面开始登录流程
          jumpByLogin {
          }
        }
      } else {
        //判断是否是允许的网页地址
        if (mViewModel.scanResult.isCanSkipUrl()) {
          //允许跳转的URL地址，直接跳转打开对应的web页
          "/web/WebViewActivity".navigation(
            this,
            bundleOf("web_url" to mViewModel.scanResult),
            navCallback = { finish() }
          )
        } else {
          //不允许跳转
          showMessage(getString(R.string.scan_ljwfsb))
          //重新进行扫描
          mViewModel.scheduleReScan()
        }
      }
    }
    // This fires for any login success that arrives while the screen is alive. It re-queries with
    // the last scanResult, which is the code that triggered the login.
    eventViewModel.loginSuccess.observe(this) {
      if (it) {
        //登录成功，重新获取行李信息
        mViewModel.queryQrCodeInfo(mViewModel.scanResult.toStrings())
      }
    }
    // The image base URL is set on the result before it is bundled. A null result is still
    // navigated, with a null bundle value. The screen finishes only in the navigation callback.
    mViewModel.infoResult.observe(this) {
      //获取到行李信息，打开对应页面
      it?.baseImageUrl = "https://img.trainapp.example"
      "/card/LuggageActivity".navigation(this, bundleOf("key_luggage_info_bundle" to it), navCallback = { finish() })
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initWhite(
      ToolbarWhite(
        title = getString(R.string.scan_sys),
        rightText = getString(R.string.scan_xc),
        rightOnClickListener = {
          //相册中选择二维码图片
          mViewModel.requestAlbum(this@ScanActivity)
        },
        backOnClickListener = {
          finish()
        }
      )
    )
    // The guard keeps the scan-line animation from being restarted if one is already attached.
    if (mDatabind.scanLine?.animation == null) {
      mDatabind.scanLine?.scanAnimation()
    }
    // Scanning starts here on the preview view. Results reach the observers only through the view
    // model.
    mViewModel.startScanner(this, mDatabind.scanCameraPreview)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (mDatabind.scanLine?.animation != null) {
      mDatabind.scanLine?.clearAnimation()
    }
    // releaseScanner runs after super.onDestroy and after the animation is cleared.
    releaseScanner()
  }
}
