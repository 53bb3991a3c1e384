/*
 * Shows two notification switches: one mirrors whether the system allows this app's notifications
 * and opens the system page when tapped, and the other turns promotional pushes on or off on the
 * server. The last known push choice is read from the "user_info" JSON in MMKV into
 * mViewModel.title. codeLiveData is a flag shared by the switch listener, onRequestError and the
 * observer: 0 lets a toggle send a request, and 1 marks a failed request whose switch change is
 * being undone. On success the new value is written back into the stored user info.
 */
package com.fenvolia.train.setting.activity

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.getString as getResString
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.utils.NotificationPageHelper
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.user.PushSwitchReq
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.databinding.ActivityMessageNotificationBinding
import com.fenvolia.train.setting.viewmodel.MessageNotificationViewModel

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/setting/MessageNotificationActivity")
class MessageNotificationActivity :
    BaseActivityNew<MessageNotificationViewModel, ActivityMessageNotificationBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_message_notification
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = getResString(R.string.message_notification), bgColor = R.color.white)
        )
        val userStr =
            getMmkv().decodeString("user_info", "")
        if (userStr.isNotEmpty()) {
            val userInfo = GsonUtils.fromJson(userStr, UserInfo::class.java)
            // A missing or empty pushSwitch counts as "1", so a user with no saved choice sees
            // promotions switched on. Without stored user info, title keeps the ViewModel's own
            // default.
            mViewModel.title = if (userInfo.pushSwitch.isNullOrEmpty()) {
                "1"
            } else {
                userInfo.pushSwitch.toString()
            }
        }
        // Puts the flag in the state where toggles send requests; it must be set before any switch
        // listener can fire.
        mViewModel.codeLiveData.value = 0
        mDatabind.sbBsMessageSetting.onClick {
            NotificationPageHelper.open(this)
        }
        mDatabind.sbSalesPromotionSetting.setOnCheckedChangeListener { _, isChecked ->
            // 请求失败后回滚开关触发的回调不再发起请求
            val isFastClick = mViewModel.codeLiveData.value
            // Only 0 sends a request. After a failure the observer flips the switch back, and that
            // callback lands here with 1. Resetting to 0 lets the next real tap go through again.
            if (isFastClick == 0) {
                val user =
                    getMmkv().decodeString("member_id", "")
                if (isChecked) {
                    mViewModel.pushSwitch(PushSwitchReq(pushSwitch = 1, memberId = user))
                } else {
                    mViewModel.pushSwitch(PushSwitchReq(pushSwitch = 0, memberId = user))
                }
            } else {
                mViewModel.codeLiveData.value = 0
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the push switch request start a rollback; other request errors get the
        // base handling alone.
        if (loadStatus.requestCode == "/v1/user_center/app/member/pushSwitch") {
            // Setting the value on the main thread runs the observer in createObserver at once,
            // which inverts the switch back.
            mViewModel.codeLiveData.value = 1
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so changes made on the system notification page show up when
        // the user comes back.
        val isNotificationEnabled = NotificationUtils.areNotificationsEnabled()
        if (isNotificationEnabled) {
            mDatabind.salesPromotionCl.visible()
            // 判断一下是否打开了
            if (mDatabind.sbSalesPromotionSetting.isChecked != (mViewModel.title == "1")) {
                mDatabind.sbSalesPromotionSetting.setCheckedImmediately(mViewModel.title == "1")
            }
        } else {
            // With system notifications off, the promotion row is hidden, so its switch cannot be
            // toggled.
            mDatabind.salesPromotionCl.gone()
        }
        mDatabind.sbBsMessageSetting.setCheckedImmediately(isNotificationEnabled)
        mDatabind.messageTvDes.text =
            if (isNotificationEnabled) {
                "行程信息、订单信息提醒"
            } else {
                "打开消息通知，第一时间接收行程、优惠信息"
            }
    }

    override fun createObserver() {
        // A value of 1 means the last request failed, so the switch is inverted back to its state
        // before the tap; 0 needs no action.
        mViewModel.codeLiveData.observe(this) {
            if (it == 1) {
                mDatabind.sbSalesPromotionSetting.setCheckedImmediately(
                    !mDatabind.sbSalesPromotionSetting.isChecked
                )
            }
        }
        // On the success path, the confirmed pushSwitch from pushSwitchLiveData is copied into the
        // cached user info and into title. This lets a later onResume keep the switch where the
        // server has it, and then requests are re-armed with 0.
        mViewModel.messageLiveData.observe(this) {
            val userStr =
                getMmkv().decodeString("user_info", "")
            if (userStr.isNotEmpty()) {
                val userInfo = GsonUtils.fromJson(userStr, UserInfo::class.java)
                userInfo.pushSwitch = mViewModel.pushSwitchLiveData.value?.pushSwitch.toString()
                getMmkv().encode("user_info", GsonUtils.toJson(userInfo))
            }
            mViewModel.title = mViewModel.pushSwitchLiveData.value?.pushSwitch.toString()
            mViewModel.codeLiveData.value = 0
        }
    }
}
