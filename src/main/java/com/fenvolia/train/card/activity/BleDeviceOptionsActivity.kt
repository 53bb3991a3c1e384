/*
 * Lets the user pick among connected tag devices with a tab strip and change one setting on each,
 * either the alert sound or the alarm distance, depending on the type in the launch bundle.
 * initView reads the bundle, sets the toolbar title and hint text for that type, then calls
 * initTabs. initTabs feeds the same filtered device list to the tab titles and to the ViewPager2
 * adapter, so tab i always matches page i. currentIndex is the index shared by the tab clicks, the
 * pager scroll callback and the starting selection.
 */
package com.fenvolia.train.card.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.card.R
import com.fenvolia.train.card.adapter.BleVp2Adapter
import com.fenvolia.train.card.app.widget.BlePagerTitleView
import com.fenvolia.train.card.databinding.CardActivityBleDeviceOptionsBinding
import com.fenvolia.train.card.viewmodel.BleDeviceOptionsViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.card.BleOptionBundle
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/card/BleDeviceOptionsActivity")
class BleDeviceOptionsActivity :
    BaseActivityNew<BleDeviceOptionsViewModel, CardActivityBleDeviceOptionsBinding>() {

    /**
     * Selected tab and page index, seeded from the bundle's index. Tab clicks and pager scrolls
     * both write it.
     */
    private var currentIndex: Int = 0

    // Connected devices of vendor "01" only
    private val connectedBleDevices by lazy {
        // Lazy, so the list is captured once, on first use in initTabs. Later changes to
        // globalBleDeviceList do not reach the open screen.
        globalBleDeviceList.value?.filter { "01" == it.netEntity?.vendorNum && it.isConnect == true } as ArrayList<BleDeviceInfoBean>
    }

    private val bundleOptions by lazy {
        // Null when the intent has no extras under this key. Then the starting index falls back to
        // 0 and the adapter type to 0.
        intent.extras?.getParcelable<BleOptionBundle>("key_ble_options_bundle")
    }

    override fun initView(savedInstanceState: Bundle?) {
        currentIndex = bundleOptions?.index ?: 0
        // Type 0 is the alert sound screen and type 1 the alarm distance screen. Any other value,
        // or a missing bundle, leaves the toolbar and hint text as the layout defines them.
        when(bundleOptions?.type){
            0->{
                findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = "行李卡提示音", bgColor = R.color.white))
                setTitle("行李卡提示音")
                mDatabind.tvBleOptionInfo.text("在列表页点击手动报警后，可听到行李卡提示音")
            }
            1->{
                findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(title = "报警距离设置", bgColor = R.color.white))
                setTitle("报警距离设置")
                mDatabind.tvBleOptionInfo.text("实际使用过程中，由于周围环境影响，距离可能会有偏差")
            }
        }
        // Must run after bundleOptions is read, because initTabs passes its type to the pager
        // adapter.
        initTabs()
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.card_activity_ble_device_options
    }

    private fun initTabs() {
        // Names may be null when a device has no netEntity. They are read by position, so they
        // must stay in the same order as connectedBleDevices.
        val tabNames = connectedBleDevices.mapTo(arrayListOf()) {
            it.netEntity?.deviceName
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(this@BleDeviceOptionsActivity).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // Sizes are given in dp and converted to pixels, so a 27dp line becomes 81px
                    // at 3x density.
                    lineWidth = SizeUtils.dp2px(27f).toFloat()
                    lineHeight = SizeUtils.dp2px(3f).toFloat()
                    roundRadius = SizeUtils.dp2px(2f).toFloat()
                    setColors(Color.parseColor("#007AFF"))
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val clipPagerTitleView = BlePagerTitleView(this@BleDeviceOptionsActivity).apply {
                    normalColor = Color.parseColor("#868F95")
                    selectedColor = Color.parseColor("#007AFF")
                    text = tabNames[index]
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                // A tab click moves the indicator and the pager together. The pager then scrolls,
                // and its callback sets the same index again.
                clipPagerTitleView.onClick {
                    currentIndex = index
                    mDatabind.magicBleOption.onPageSelected(index)
                    mDatabind.vpBleOptionList.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getCount() = tabNames.size
        }
        mDatabind.magicBleOption.navigator = commonNavigator
        // Highlights the starting tab before the pager has an adapter. The matching page is
        // selected at the end of initTabs.
        mDatabind.magicBleOption.onPageSelected(currentIndex)
        mDatabind.vpBleOptionList.adapter =
            BleVp2Adapter(connectedBleDevices,bundleOptions?.type?:0 ) {
                mViewModel.updateOrAddDevice(it)
            }
        mDatabind.vpBleOptionList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Log.e("JP", "onPageScrolled: ${position}")
                // onPageScrolled fires repeatedly during a drag, and position is the leftmost page
                // on screen. Swiping from page 1 toward page 2 keeps reporting 1 until the scroll
                // settles on 2, so the indicator switches only then.
                currentIndex = position
                mDatabind.magicBleOption.onPageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // Opens the pager on the index from the bundle, keeping it in line with the indicator set
        // above.
        mDatabind.vpBleOptionList.setCurrentItem(currentIndex)
    }
}
