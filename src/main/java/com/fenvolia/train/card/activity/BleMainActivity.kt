/*
 * Hosts the Bluetooth search screens in one navigation host and picks which of three fragments it
 * starts on. The choice comes from a parcelable bundle in the launching intent and, for the
 * preparation type, from whether the global device list already has entries. The graph is inflated
 * once and reused: each show function changes its start destination and then reassigns the graph
 * to the controller, which replaces whatever the host was showing. The toolbar can be restyled
 * later through a bus event, and the back key is handed entirely to an optional callback.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.card.R
import com.fenvolia.train.card.databinding.CardBleSearchMainActivityBinding
import com.fenvolia.train.card.viewmodel.BleMainViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonservice.card.BleSearchFragmentTypeEnum
import com.fenvolia.train.commonservice.card.BleSearchMainBundle
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import eventbus.EventBus

/**
 * 蓝牙搜索主activity，管理3个fragment
 */
@Route(path = "/card/BleSearchMainActivity")
class BleMainActivity : BaseActivityNew<BleMainViewModel, CardBleSearchMainActivityBinding>() {

    /**
     * Back presses run only this callback. While it is null the back key does nothing, because
     * onBackPressed never calls super.
     */
    var backPressedAction :(()->Unit)?= null

    /**
     * This is null when the intent has no extras or has no parcelable under this key, and initView
     * then selects no fragment.
     */
    private val bundle: BleSearchMainBundle? by lazy {
        intent.extras?.getParcelable("key_card_fragment_type_bundle")
    }

    private val titleView: Toolbar by lazy{
        findViewById(R.id.public_toolbar)
    }

    private val navHost by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_ble_search_main) as NavHostFragment
    }

    /**
     * The XML graph is inflated lazily and only once, after navHost exists, and each show function
     * changes this same instance.
     */
    private val navGraph by lazy{
        navHost.navController.navInflater.inflate(R.xml.nav_ble_search_main_graph)
    }

    // 跳转搜索fragment
    private fun showSearchFragment(){
        // Assigning the graph after changing its start destination makes the controller reload it
        // at that destination; changing the start alone would not change the screen being shown.
        navGraph.setStartDestination(R.id.ble_search_fragment)
        navHost.navController.graph = navGraph
    }

    // 跳转列表fragment
    private fun showDeviceFragment(){
        navGraph.setStartDestination(R.id.ble_device_fragment)
        navHost.navController.graph = navGraph
    }

    private fun showPrepFragment(){
        navGraph.setStartDestination(R.id.ble_prep_fragment)
        navHost.navController.graph = navGraph
    }

    private fun onToolbarBlack(black:ToolbarBlack){
        titleView.initBlack(black)
    }


    override fun initView(savedInstanceState: Bundle?) {
        titleView.initBlack(ToolbarBlack(title = getString(com.fenvolia.train.card.R.string.card_znxpxlk)))
        // For BLE_TYPE_PRE, a non-empty global list skips preparation. For example, two found
        // devices open the device fragment, while an empty list opens the prep fragment.
        when(bundle?.defaultFragmentType){
            // 蓝牙检测
            BleSearchFragmentTypeEnum.BLE_TYPE_PRE -> {
                // 根据情况进行fragment切换
                if(globalBleDeviceList.value.isNotEmptyList()) showDeviceFragment() else showPrepFragment()
            }
            // 蓝牙搜索
            BleSearchFragmentTypeEnum.BLE_TYPE_SEARCH -> showSearchFragment()
            BleSearchFragmentTypeEnum.BLE_TYPE_DEVICE -> showDeviceFragment()
            else -> {}
        }

    }

    override fun layoutId(): Int = R.layout.card_ble_search_main_activity

    override fun createObserver() {
        // The observer is tied to this activity's lifecycle, so any event delivered while the
        // activity is alive restyles the toolbar with the values that come with it.
        EventBus.event<ToolbarBlack>("set_toolbar_black").observe(this){
            onToolbarBlack(it)
        }
    }

    override fun onBackPressed() {
        backPressedAction?.invoke()
    }


}
