/*
 * Top-level helpers for the ticket screens. A suspend call fetches a date interval through a
 * Retrofit service and turns any exception into null. A string helper makes sure a station name
 * ends with 站. Two handlers turn a denied permission list into either a toast or a dialog that
 * leads to the app's settings. Two builders wrap the city and country pickers in popups and
 * forward only the pick callback of their own type. The picker builders hand the popup from
 * showPopupView back to the caller, while the never-ask-again handler calls show on its dialog
 * itself.
 */
package com.fenvolia.train.app.widget.ext

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenvolia.train.app.entity.DateIntervalResponse
import com.fenvolia.train.app.utils.PermissionNameMapper
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.app.widget.showPopupView
import com.fenvolia.train.app.widget.citypicker.CityPickerDialogFragment
import com.fenvolia.train.app.widget.citypicker.CountryPickerDialogFragment
import com.fenvolia.train.app.widget.citypicker.adapter.OnPickListener
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.LuggageDeleteDialog
import com.fenvolia.train.mvp.model.TicketService
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BasePopupView

/**
 * Returns the response's data field. Any Exception thrown while creating the service or making the
 * call is printed and gives null, so null covers both a failed request and a response without
 * data.
 */
suspend fun getDateResult(date: String?): DateIntervalResponse? {
    return try {
        val mService = obtainRetrofitService2(TicketService::class.java)
        val response = mService.getDateInterval(date)
        response.data
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 *判断车站名结尾是否包含 站
 */
fun String?.lastIndexContains():String {
   // Checks the last character: "北京" becomes "北京站", "北京站" is returned as it is, and an empty
   // string becomes "站".
   return if (this?.lastOrNull().toString() == "站") this ?: "" else this+"站"
}

/**
 * 已禁止
 */
fun onRequestPermissionFailurePopView(permissions: MutableList<String>?) {
    // A null list shows nothing. Otherwise the mapped permission names are joined one per line
    // into the rationale message.
    permissions?.run {
        ToastUtils.showShort(StringUtils.getString(R.string.message_permission_rationale, TextUtils.join("\n", PermissionNameMapper.format(this))))
    }
}

/**
 * 权限被拒绝且不再询问时弹出提示
 */
fun onRequestPermissionFailureWithAskNeverAgainPopView(context: Context, permissions: MutableList<String>?) {
    permissions?.run {
        val warnContent = StringUtils.getString(R.string.message_permissions, TextUtils.join("\n", PermissionNameMapper.format(this)))
        val warnDialog = LuggageDeleteDialog(context, "温馨提示", warnContent, "取消", "确定")
        // The listener opens this app's details page in system settings, where permissions denied
        // with never ask again can still be granted.
        warnDialog.luggageDeleteClickListener = {
            PermissionUtils.launchAppDetailsSettings()
        }
        showPopupView(context, warnDialog).show()

    }
}

/**
 * 更换城市
 *
 */
fun showCityPicker(context: Context, title:String? = "",onPickCity: ((NewCity) -> Unit)? = null): BasePopupView {
    // Only a NewCity pick reaches the caller; cancel, locate and Country picks do nothing.
    val cityPicker = CityPickerDialogFragment(context, object : OnPickListener {
        override fun onCancel() {

        }

        override fun onLocate() {

        }

        override fun onPick(position: Int, data: NewCity) {
            onPickCity?.invoke(data)
        }

        override fun onPick(position: Int, data: Country) {

        }
    })
    // The default title is an empty string, which is still passed to setTitle; only an explicit
    // null skips it.
    title?.let {
        cityPicker.setTitle(it)
    }
    return showPopupView(context, cityPicker)
}

/**
 * 选国家
 */
fun showCountryPicker(context: Context, onPickCountry: ((Country) -> Unit)? = null): BasePopupView {
    // The reverse of showCityPicker: only a Country pick is forwarded, and no title is set.
    val cityPicker = CountryPickerDialogFragment(context, object : OnPickListener {
        override fun onCancel() {

        }

        override fun onLocate() {

        }

        override fun onPick(position: Int, data: NewCity) {

        }

        override fun onPick(position: Int, data: Country) {
            onPickCountry?.invoke(data)
        }
    })
    return showPopupView(context, cityPicker)
}
