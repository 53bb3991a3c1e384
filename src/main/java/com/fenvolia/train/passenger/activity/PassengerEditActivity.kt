/*
 * Hosts passenger editing: it reads a PassengerEditBundle from the launching intent, uses its
 * pType to pick which edit fragment the navigation graph starts on, and hands that fragment the
 * bundle's psData. The view model drives the rest through two observed streams. Toolbar updates
 * restyle and retitle the toolbar. Top-message updates restyle the info list above the fragment
 * host and replace its rows. The nav host, graph, toolbar and list adapter are lazy, so each is
 * looked up or built once, on first use.
 */
package com.fenvolia.train.passenger.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditBundle
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditEnum
import com.fenvolia.train.commonservice.passenger.bean.PsTopMSgBean
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PsDescAdapter
import com.fenvolia.train.passenger.databinding.PassengerActivityEditBinding
import com.fenvolia.train.passenger.viewmodel.PassengerEditViewModel

/**
 * @description: 乘客编辑页
 */
@Route(path = "/passenger/PassengerEditActivity")
class PassengerEditActivity :
    BaseActivityNew<PassengerEditViewModel, PassengerActivityEditBinding>() {

    /*编辑参数*/
    private val passengerEditBundle by lazy {
        // Null when the intent carries no extras or nothing under this key; then neither start
        // branch in initView matches.
        intent.extras?.getParcelable<PassengerEditBundle>("key_passenger_edit_bundle")

    }


    override fun layoutId(): Int = R.layout.passenger_activity_edit

    override fun createObserver() {
        // Both streams are observed with the activity as lifecycle owner, so updates stop reaching
        // it once it is destroyed.
        mViewModel.toolbar.observe(this) {
            applyToolbarBlack(it)

        }

        mViewModel.topMsg.observe(this) {
            applyTopMessage(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)

        var startArg: Bundle? = null
        // The start destination must be set on the inflated graph before the graph goes to the
        // controller, because setGraph opens that destination at once with startArg as its
        // arguments.
        if (passengerEditBundle?.pType == PassengerEditEnum.PASSENGER_EDIT_12306.key) {
            navGraph.setStartDestination(R.id.ps_edit_12306_fragment)
            startArg = bundleOf("key_passenger_bean_bundle" to passengerEditBundle?.psData)
            navHost.navController.setGraph(navGraph, startArg)

        } else if (passengerEditBundle?.pType == PassengerEditEnum.PASSENGER_EDIT_GAOLV.key) {
            navGraph.setStartDestination(R.id.ps_edit_gaolv_fragment)
            startArg = bundleOf("key_passenger_bean_bundle" to passengerEditBundle?.psData)
            navHost.navController.setGraph(navGraph, startArg)
        }
        // This is the same adapter instance that applyTopMessage fills, so later top messages show
        // up in this list.
        mDatabind.rvPsEditTopInfo.adapter = descAdapter

    }



    private fun applyToolbarBlack(black: ToolbarBlack) {
        titleView.initBlack(black)
        setTitle(black.title)
    }

    /**
     * 顶部气泡相关
     */

    private fun applyTopMessage(bean: PsTopMSgBean) {

        // A null rvBackground falls back to the default rounded background drawable.
        mDatabind.rvPsEditTopInfo.setBackgroundResource(bean.rvBackground ?: R.drawable.passenger_shape_bg_r4_fff9f1)

        descAdapter.setList(bean.descList)

    }


    private val titleView by lazy { findViewById<Toolbar>(R.id.public_toolbar) }

    private val navHost by lazy { supportFragmentManager.findFragmentById(R.id.fragment_ps_edit_main) as NavHostFragment }

    private val navGraph by lazy { navHost.navController.navInflater.inflate(R.xml.nav_ps_edit_main_graph) }

    private val descAdapter by lazy { PsDescAdapter(arrayListOf()) }

}
