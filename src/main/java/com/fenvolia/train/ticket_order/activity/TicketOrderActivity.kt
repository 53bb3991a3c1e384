/*
 * Hosts the ticket order screen: a four-page ViewPager with tabs from tabTitles, a MagicIndicator
 * tab strip bound to it, and a toolbar whose right text opens the rob ticket route. The view
 * model's getRobStatus runs at start and again on every page change. Its result comes back through
 * robStatusLiveData, and updateRobStatus then shows or hides tvTkoRobCount from the counts. A
 * failed request for the scramble task state path also hides that view.
 */
package com.fenvolia.train.ticket_order.activity

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.widget.adapter.PublicCommonNavigatorAdapter
import com.fenvolia.train.commonservice.ticket.bean.response.RobStatusResponse
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.adapter.ViewPagerAdapter
import com.fenvolia.train.ticket_order.databinding.ActivityTicketOrderBinding
import com.fenvolia.train.ticket_order.viewmodel.TicketOrderViewModel

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Registers the screen with ARouter under this path, so other modules can open it by its string
 * route.
 */
@Route(path = "/ticket_order/TicketOrderActivity")
class TicketOrderActivity : BaseActivityNew<TicketOrderViewModel, ActivityTicketOrderBinding>() {

    /**
     * These four labels also set the page count in ViewPagerAdapter, so an extra label with no
     * matching fragment becomes another refund page.
     */
    private val tabTitles = arrayOf("全部", "待出行", "待付款", "退款单")

    /**
     * Built on first use inside setupViewPager, from this activity's supportFragmentManager.
     */
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(
            tabTitles, supportFragmentManager
        )
    }

    override fun layoutId(): Int = R.layout.activity_ticket_order


    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = StringUtils.getString(R.string.ticket_order_wdcp),
                rightText = StringUtils.getString(R.string.ticket_order_qprw),
                rightTextColor = R.color.color_text_press,
                titleColor = R.color.white,
                rightOnClickListener = {
                    "/rob/RobTicketActivity".navigation(this)
                }
            )
        )
        setupViewPager()
        // This is the first fetch of the counts; later fetches come from page changes.
        mViewModel.getRobStatus()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // The check matches on the request path, so only a failed status request hides the count;
        // other errors get only the base handling.
        if (loadStatus.requestCode == "/v1/train/app/scramble/task/state") {
            mDatabind.tvTkoRobCount.gone()
        }
    }

    override fun createObserver() {
        mViewModel.robStatusLiveData.observe(this) {
            updateRobStatus(it)
        }
    }

    private fun updateRobStatus(robStatusResponse: RobStatusResponse) {
        // noPayCount takes priority. For example, noPayCount 2 with scramblingCount 5 shows the
        // kqqp text with 2; noPayCount 0 with scramblingCount 3 shows the jjqpz text with 3; both
        // at 0 hides the view.
        when {
            robStatusResponse.noPayCount > 0 -> {
                mDatabind.tvTkoRobCount.visible()
                mDatabind.tvTkoRobCount.text(
                    String.format(getString(R.string.ticket_order_kqqp), robStatusResponse.noPayCount)
                )
            }
            // This branch needs noPayCount to be exactly 0, so a negative noPayCount falls through
            // to else and hides the view even if scramblingCount is positive.
            robStatusResponse.noPayCount == 0 && robStatusResponse.scramblingCount > 0 -> {
                mDatabind.tvTkoRobCount.visible()
                mDatabind.tvTkoRobCount.text(
                    String.format(
                        getString(R.string.ticket_order_jjqpz),
                        robStatusResponse.scramblingCount
                    )
                )
            }
            else -> {
                mDatabind.tvTkoRobCount.gone()
            }
        }
    }

    private fun setupViewPager() {
        // With four pages, a limit of 4 keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        mDatabind.vpTkoPager.offscreenPageLimit = 4
        mDatabind.vpTkoPager.adapter = viewPagerAdapter
        mDatabind.vpTkoPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counts refresh each time the user lands on another tab.
                mViewModel.getRobStatus()
            }

        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = PublicCommonNavigatorAdapter(
            tabTitles,
            mDatabind.vpTkoPager,
            4
        )
        //绑定navigator
        mDatabind.magicTicketOrder.navigator = commonNavigator
        // Syncs the indicator with the pager's scroll and selection events, and runs after the
        // navigator has been set on the indicator.
        ViewPagerHelper.bind(mDatabind.magicTicketOrder, mDatabind.vpTkoPager)
    }
}
