/*
 * Lists system permission entries for the app and sends each tap to the matching system settings
 * screen. The items belong to SettingViewModel's settingList, which the adapter wraps.
 * checkPermissions(this, adapter) refreshes those entries both when the screen is built and on
 * each resume, so states changed in system settings show once the user returns.
 */
package com.fenvolia.train.setting.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonres.utils.NotificationPageHelper
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.adapter.OSSettingAdapter
import com.fenvolia.train.setting.app.bean.PrivateSettingBean
import com.fenvolia.train.setting.databinding.ActivityOssettingBinding
import com.fenvolia.train.setting.viewmodel.SettingViewModel

import density.dp2px

import me.hgj.mvvmhelper.util.decoration.DividerOrientation

@Route(path = "/setting/OSSettingActivity")
class OSSettingActivity : BaseActivityNew<SettingViewModel, ActivityOssettingBinding>() {

    /**
     * Lazy, so it is created only after mViewModel exists. It shares the ViewModel's settingList
     * rather than holding its own copy of the items.
     */
    private val adapter: OSSettingAdapter by lazy { OSSettingAdapter(mViewModel.settingList) }

    override fun layoutId(): Int {
        return R.layout.activity_ossetting
    }

    private fun initRecycleView() {
        mDatabind.rvOsSetting.run {
            vertical()
            divider {
                setDivider(dp2px(12))
                // Draws 12 dp of spacing after each item, including the last, but none above the
                // first.
                startVisible = false
                endVisible = true
                orientation = DividerOrientation.VERTICAL
            }
            adapter = this@OSSettingActivity.adapter
        }
        adapter.setNbOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as PrivateSettingBean).type) {
                1 -> {
                    NotificationPageHelper.open(this@OSSettingActivity)
                }
                2 -> {
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }
                10 -> {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.data =
                        Uri.parse("package:$packageName")
                    // Nothing in this class reads the result. The list refresh after returning
                    // comes from onResume running checkPermissions again.
                    startActivityForResult(intent, 124)
                }
                else -> {
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = "系统权限设置", bgColor = R.color.white)
        )
        initRecycleView()
        mViewModel.checkPermissions(this, adapter)
    }

    override fun onResume() {
        super.onResume()
        // Each return from a system settings screen triggers this call, which updates the
        // adapter's entries with the current permission states.
        mViewModel.checkPermissions(this, adapter)
    }

    override fun createObserver() {

    }
}
