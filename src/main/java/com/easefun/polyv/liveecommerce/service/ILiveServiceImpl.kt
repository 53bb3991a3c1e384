/*
 * Connects the app's live-service interface to the live SDK. liveLogin clears any floating player,
 * stores the channel id and logs in with the fixed app credentials. On success it registers the
 * account and opens the e-commerce live activity for the viewer. loginSuccess then reuses that
 * stored channel id to send a SET_NICK socket message and update the socket client's nickname and
 * login info, so liveLogin must run first. initFloatingWindow looks up the floating window once;
 * the close and commodity-page calls share it and do nothing while it is null.
 */
package com.easefun.polyv.liveecommerce.service

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager
import com.easefun.polyv.liveecommerce.modules.player.floating.PLVECFloatingWindow
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.fenvolia.train.commonres.ext.errorMessage
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.ext.replaceWithStar
import com.fenvolia.train.commonservice.live.service.ILiveService
import com.plv.foundationsdk.component.di.PLVDependManager
import com.plv.foundationsdk.utils.PLVUtils
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.socket.impl.PLVSocketManager
import com.plv.socket.net.model.PLVSocketLoginVO
import com.plv.socket.socketio.PLVSocketIOClient

import me.hgj.jetpackmvvm.base.appContext

import org.json.JSONObject

/**
 * Registered with ARouter under this path, so other modules can get the implementation by path.
 */
@Route(path = "/live/service/ILiveServiceImpl")
class ILiveServiceImpl : ILiveService {
    private var floatingWindow: PLVECFloatingWindow? = null
    /**
     * liveLogin sets this and loginSuccess reads it; it stays empty if loginSuccess runs first.
     */
    var channelId: String = ""
    /**
     * Created on first use and reused for every login.
     */
    private val loginManager: IPLVSceneLoginManager by lazy { PLVSceneLoginManager() }
    /**
     * The JSON sends channelId as both roomId and channelId and uses viewerName as the nick;
     * loginSuccess passes the service's userId field here, not viewerId. If building the JSON
     * throws, runCatching skips both the emit and the client updates.
     */
    private fun updateNickName(channelId: String, userId: String) {
        runCatching {
            val dataObject = JSONObject()
            dataObject.put("EVENT", "SET_NICK")
            dataObject.put("roomId", channelId)
            dataObject.put("channelId", channelId)
            dataObject.put("nick", viewerName)
            dataObject.put("userId", userId)
        }.onSuccess { dataObject ->
            PLVSocketManager.getInstance().emit("message", dataObject.toString())
            // After the emit, the socket client's stored nickname and the manager's login info are
            // rebuilt, so they match the nick just sent.
            PLVSocketIOClient.getInstance().nickName = viewerName
            PLVSocketManager.getInstance().loginVO = PLVSocketLoginVO.createFromUserClient()
        }
    }

    override fun init(context: Context?) {
    }

    val appId = "YOUR_APP_ID"
    val appSecret = "YOUR_APP_SECRET"
    val userId = "YOUR_USER_ID"

    override fun initFloatingWindow() {
        // Any Throwable from the lookup is printed and swallowed, and floatingWindow keeps its
        // previous value.
        try {
            floatingWindow =
                PLVDependManager.getInstance().get(PLVECFloatingWindow::class.java)
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    override fun liveLogin(activity: Activity, channelId: String) {
        // Clears the floating player before a new login replaces the channel.
        PLVFloatingPlayerManager.getInstance().clear()
        this@ILiveServiceImpl.channelId = channelId

        loginManager.loginLiveNew(appId, appSecret, userId, channelId,
            object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                override fun onLoginSuccess(result: PLVLiveLoginResult?) {

                    // The account is registered only after login succeeds, with the same three
                    // values the login call used.
                    PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret)

                    // result is asserted non-null. Its channel type decides whether the e-commerce
                    // activity opens or a fixed toast is shown instead.
                    if (PLVLiveScene.isLiveEcommerceSceneSupportType(result!!.channelTypeNew)) {
                        val launchResult = PLVECLiveEcommerceActivity.launchLive(
                            activity,
                            channelId,
                            viewerId,
                            viewerName,
                            viewerAvatar
                        )
                        // A failed launch shows only a short toast of the result's error message.
                        if (!launchResult.isSuccess) {
                            ToastUtils.showShort(launchResult.errorMessage)
                        }
                    } else {
                        ToastUtils.showShort("直播带货场景仅支持纯视频频道类型")
                    }
                }

                // Login failures are only logged; the user sees nothing.
                override fun onLoginFailed(s: String?, e: Throwable?) {
                    Log.d("TAG", "onLoginFailed:---" + s + "--------------" + e?.errorMessage + " ")
                }
            })
    }

    override fun loginSuccess(activity: Activity) {
        Log.d("TAG", "loginSuccess: 登录成功")
        updateNickName(channelId, userId)
    }

    override fun startWebView(url: String) {
    }

    /**
     * Rebuilt on each read: a fixed prefix plus the MMKV phone_num value passed through
     * replaceWithStar, or the prefix plus viewerId when no phone number is stored.
     */
    private val viewerName: String
        private get() = "观众" + (if (TextUtils.isEmpty(getMmkv().decodeString("phone_num", ""))
        ) viewerId else getMmkv().decodeString(
                "phone_num",
                ""
            ).replaceWithStar())

    private val viewerAvatar: String
        private get() = ""

    /**
     * Read from the device's Android ID on every access; appending "" makes the result a String.
     */
    private val viewerId: String
        private get() = PLVUtils.getAndroidId(appContext) + ""

    /**
     * Both window calls do nothing until initFloatingWindow has stored a window.
     */
    override fun closeFloatingWindow() {
        floatingWindow?.closedFloating()
    }

    override fun showByCommodityPage(commodityPage: Boolean) {
        floatingWindow?.showByCommodityPage(commodityPage)
    }
}
