/*
 * Shows the about screen with a titled toolbar and the app version prefixed with "V". It opens the
 * user agreement and privacy policy through startWebProcotolActivity. It also carries a hidden log
 * switch on the openLog view. The switch counts taps in clickCount and stores the flag in mmkv,
 * then copies the stored value into the global jetpackMvvmLog.
 */
package com.fenvolia.train.setting.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.databinding.ActivityAboutBinding
import com.fenvolia.train.setting.viewmodel.AboutViewModel
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog

/**
 *@Description: 关于界面
 */
@Route(path = "/setting/AboutActivity")
class AboutActivity : BaseActivityNew<AboutViewModel, ActivityAboutBinding>() {

    /**
     * Taps are counted for the life of this activity and never reset. Tap 5 turns logging on and
     * tap 7 turns it off. Taps 1 to 4, tap 6 and any tap after 7 change nothing until the activity
     * is recreated.
     */
    private var clickCount = 0
    override fun layoutId(): Int = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = getString(R.string.about_app_name)))
        mDatabind.tvAboutAppVersion.text("V" + AppUtils.getAppVersionName())

        // 用户协议
        mDatabind.aboutUserAgreement.onClick {
            startWebProcotolActivity(getString(R.string.setting_glyhxy), getString(R.string.user_pact_title))
        }
        // 隐私政策
        mDatabind.aboutPrivatePact.onClick {
            startWebProcotolActivity(getString(R.string.public_ysxy), getString(R.string.private_pact))
        }
        // 日志开关
        mDatabind.openLog.onClick {
            // 连续点击五次后打开，在连续点击七次后关闭
            if (++clickCount == 5) {
                mmkv.encode("jetpackMvvmLog", true)
                // The flag is read back from storage rather than set directly, so the global value
                // matches what was persisted.
                jetpackMvvmLog = mmkv.decodeBool("jetpackMvvmLog", true)
                showMessage("LOG OPEN")
            } else if (clickCount == 7) {
                mmkv.encode("jetpackMvvmLog", false)
                // Without a default, the read-back relies on the value just encoded as false.
                jetpackMvvmLog = mmkv.decodeBool("jetpackMvvmLog")
                showMessage("LOG CLOSE")
            }
        }
    }

    override fun createObserver() {
    }

}
