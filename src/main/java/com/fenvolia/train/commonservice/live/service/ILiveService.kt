package com.fenvolia.train.commonservice.live.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Obtained through ARouter as an IProvider rather than constructed directly; liveLogin uses a
 * fixed default liveId when none is given.
 */
interface ILiveService : IProvider {
    /**
     * 直播登录
     * @param activity Activity
     * @param liveId String
     */
    fun liveLogin(activity: Activity, liveId: String = "3090581")

    /**
     * 登录成功
     */
    fun loginSuccess(activity: Activity)

    /**
     * 加载悬浮窗
     */
    fun initFloatingWindow()

    /**
     * 商品页面显示
     */
    fun showByCommodityPage(isShow: Boolean)

    /**
     * 关闭悬浮窗
     */
    fun closeFloatingWindow()

    /**
     * 加载Web页
     * @param url String
     */
    fun startWebView(url: String)
}
