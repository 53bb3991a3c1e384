/*
 * Sends the app's analytics events to the Sensors Analytics SDK. Each track method pairs a fixed
 * event name with a JSON property object, built either by hand or from a bean through Gson.
 * setViewProperties attaches properties to a view, and sensorsLogin ties later events to a member
 * id.
 */
package com.fenvolia.train.commonsdk.sensors

import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策埋点: the app's analytics events, each with its properties, handed to the Sensors SDK.
 */
object ScDataAPIUtil {

    /**
     * properties turns a bean into JSON text and parses that back, so field names such as
     * banner_rank become property keys as written. Gson leaves out null fields by default, so
     * unset fields are not sent.
     */
    private val gson = Gson()

    /**
     * Looks up the SDK singleton on every call instead of holding a reference.
     */
    private fun api() = SensorsDataAPI.sharedInstance()

    private fun properties(bean: Any): JSONObject = JSONObject(gson.toJson(bean))

    /** 激活事件, with the download channel. */
    fun trackInstallation(channel: String?) {
        // A null channel is sent as an empty string rather than left out.
        api().trackInstallation("AppInstall", JSONObject().put("DownloadChannel", channel ?: ""))
    }

    /**
     * Only reads the system notification switch and tracks nothing; messageSensorsData sends the
     * status.
     */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 消息通知开关状态 ("开启" or "关闭"). */
    fun messageSensorsData(status: String) {
        api().track("NotificationStatus", JSONObject().put("status", status))
    }

    fun openScreamSensorsData(bean: ScOpenScreamClickBean) {
        api().track("OpenScreenClick", properties(bean))
    }

    fun bannerSensorsData(bean: ScBannerClickBean) {
        api().track("BannerClick", properties(bean))
    }

    fun popSensorsData(bean: ScPopClickBean) {
        api().track("PopClick", properties(bean))
    }

    fun floatSensorsData(bean: ScFloatClickBean) {
        api().track("FloatClick", properties(bean))
    }

    fun citySensorsData(bean: ScCityBean) {
        api().track("CitySelect", properties(bean))
    }

    fun hotelMainSearchSensorsData(bean: ScHotelMainSearchBean) {
        api().track("HotelMainSearch", properties(bean))
    }

    fun hotelSearchTerm(bean: ScHotelSearchTermBean) {
        api().track("HotelSearchTerm", properties(bean))
    }

    /** 酒店详情点击: which element (1 图片, 2 标题, 3 更多产品 ...) and its name. */
    fun hotelDetailSensorsData(type: Int, name: String) {
        api().track("HotelDetailClick", JSONObject().put("click_type", type).put("click_name", name))
    }

    /** The page a view belongs to, sent with that view's click event. */
    fun setViewProperties(view: View, pageType: String) {
        api().setViewProperties(view, JSONObject().put("page_type", pageType))
    }

    /** 添加行程页的查询方式 tab. */
    fun setViewProperties2Trip(tabName: String) {
        api().track("AddTripTabClick", JSONObject().put("tab_name", tabName))
    }

    fun sensorsLogin(memberId: String) {
        api().login(memberId)
    }
}
