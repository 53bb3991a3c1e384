/*
 * Shows a fixed two-item privacy menu and routes each tap by the item's type. The items are built
 * locally in the adapter rather than taken from SettingViewModel, and no LiveData is observed,
 * which is why createObserver is empty.
 */
package com.fenvolia.train.setting.activity

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.adapter.PrivateSettingAdapter
import com.fenvolia.train.setting.app.bean.PrivateSettingBean
import com.fenvolia.train.setting.databinding.ActivityPrivacySettingBinding
import com.fenvolia.train.setting.viewmodel.SettingViewModel

import density.dp2px

import me.hgj.mvvmhelper.util.decoration.DividerOrientation

@Route(path = "/setting/PrivacySettingActivity")
class PrivacySettingActivity : BaseActivityNew<SettingViewModel, ActivityPrivacySettingBinding>() {

    /**
     * The type values here are what the click handler switches on. A new entry needs a matching
     * branch there, since an unmatched type does nothing when tapped.
     */
    private val adapter: PrivateSettingAdapter by lazy {
        PrivateSettingAdapter(
            mutableListOf(
                PrivateSettingBean(titleStr = "系统权限清单", type = 1),
                PrivateSettingBean(titleStr = "隐私政策", type = 2)
            )
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_privacy_setting
    }

    private fun initRecycleView() {
        mDatabind.rvSetting.run {
            vertical()
            divider {
                setDivider(dp2px(12))
                // Unlike the permission list screen, spacing is also drawn above the first item.
                startVisible = true
                endVisible = true
                orientation = DividerOrientation.VERTICAL
            }
            adapter = this@PrivacySettingActivity.adapter
        }
        adapter.setNbOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as PrivateSettingBean).type) {
                1 -> {
                    "/setting/OSSettingActivity".navigation()
                }
                2 -> {
                    // Opens the privacy policy as a web page, passing the two string resources
                    // through to startWebProcotolActivity.
                    startWebProcotolActivity(
                        getString(R.string.public_ysxy),
                        StringUtils.getString(R.string.private_pact)
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = "隐私设置", bgColor = R.color.white)
        )
        initRecycleView()
    }

    override fun createObserver() {
    }
}
