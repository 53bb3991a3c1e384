/*
 * Shows the wallet screen: a two-page ViewPager of wallet fragments under a tab strip, the current
 * balance, and a button that opens the cash-out screen. One titles array sets both the page count
 * in ViewPagerAdapter and the tab labels in WalletNavigatorAdapter, so the pages and tabs stay the
 * same length. The balance comes from eventViewModel.balanceLiveDate, which both the balance text
 * and the cash-out navigation read.
 */
package com.fenvolia.train.wallet.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.wallet.R
import com.fenvolia.train.wallet.adapter.ViewPagerAdapter
import com.fenvolia.train.wallet.adapter.WalletNavigatorAdapter
import com.fenvolia.train.wallet.databinding.WalletActivityWalletNewBinding
import com.fenvolia.train.wallet.viewmodel.WalletViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/wallet/WalletActivity")
class WalletNewActivity : BaseActivityNew<WalletViewModel, WalletActivityWalletNewBinding>() {

  private val tabTitles = arrayOf("账户明细", "提现进度")

  /**
   * Lazy, so the adapter is built with the activity's fragment manager when initTab first uses it.
   */
  private val viewPagerAdapter: ViewPagerAdapter by lazy {
    ViewPagerAdapter(tabTitles, supportFragmentManager) }

  override fun layoutId(): Int = R.layout.wallet_activity_wallet_new

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initBlack(
        ToolbarBlack(
            title = getString(R.string.wallet_wdqb)
        )
    )
    mDatabind.goCashOutText.onClick {
      "/wallet/CashOutActivity".navigation(this, bundleOf(
        "key_wallet_balance" to eventViewModel.balanceLiveDate.value
      ))
    }
    initTab()
  }

  private fun initTab(){
    mDatabind.walletPager.offscreenPageLimit = 4
    mDatabind.walletPager.adapter = viewPagerAdapter
    mDatabind.walletPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
      }
    })
    val navigator = CommonNavigator(this)
    navigator.adapter = WalletNavigatorAdapter(tabTitles, mDatabind.walletPager)
    mDatabind.magicWallet.navigator = navigator
    // Moves the indicator as the pager scrolls, while tab taps move the pager through the
    // navigator adapter, so the two stay in step both ways.
    ViewPagerHelper.bind(mDatabind.magicWallet, mDatabind.walletPager)
  }

  override fun createObserver() {
    // 订阅更新余额订阅
    eventViewModel.balanceLiveDate.observe(this) {
      mDatabind.moneyNumText.text(it)
    }
  }

}
