/*
 * Lets the user pick a city and, once the view model emits a selection, records that city before
 * closing the screen. Each chosen RealCityEntity goes to saveSelectedCity, which adds it to the
 * local city list, reports it to analytics, clears the first-location flag, publishes it to the
 * app-wide view model and persists it.
 */
package com.fenvolia.train.home.activity.city

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.saveRealCity
import com.fenvolia.train.commonsdk.sensors.ScCityBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.utils.RealCityOnLocalUtil
import com.fenvolia.train.home.databinding.HomeActivityCityChoiceBinding
import com.fenvolia.train.home.viewmodel.CityChoiceViewModel

@Route(path = "/home/CityChoiceActivity")
class CityChoiceActivity : BaseActivityNew<CityChoiceViewModel, HomeActivityCityChoiceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val publicToolbar: Toolbar = mDatabind.toolbar.publicToolbar
        publicToolbar.initBlack(
            ToolbarBlack(
                title = getString(R.string.home_selected_city)
            )
        )
    }

    override fun createObserver() {
        // The activity is the lifecycle owner here, so updates are no longer delivered once
        // finish() destroys it.
        mViewModel.selectedCity.observe(this){
            saveSelectedCity(it)
        }
    }

    private fun saveSelectedCity(it: RealCityEntity) {
        RealCityOnLocalUtil.addRealCity(it)
        // The report is built only if regionCode parses as an Int. A code such as "11A" throws
        // inside runCatching, so the report is skipped while saving continues.
        kotlin.runCatching {
            ScCityBean(
                it.isAutoString,
                it.regionCode.toInt(),
                it.regionName
            )
        }.onSuccess {
            //神策数据上报城市
            ScDataAPIUtil.citySensorsData(it)
        }
        // decodeBool defaults to true, so a missing key counts as the first location, and the key
        // is then stored as false.
        if (mmkv.decodeBool("key_first_location", true)){
            mmkv.encode("key_first_location",false)
        }
        // 告知当前城市已经修改
        appViewModel.realCityEntity.value = it
        saveRealCity(it)
        // The screen closes only after the city has been published and persisted.
        finish()
    }

    /**
     * 布局文件的id
     */
    override fun layoutId() = R.layout.home_activity_city_choice
}
