/*
 * A partial-shadow popup where the user picks a hotel price range on a 0–1050 range seek bar and
 * any number of star categories in a multi-select list, then gets back the chosen min, max and
 * labels through selectListener. onCreate finds the two price labels, builds the star list, which
 * creates selectExtension, and then sets up the seek bar. minPrice, maxPrice and selectExtension
 * are the shared state. The seek bar listener rewrites the prices, list clicks read them, the
 * clear button resets them, and the confirm button hands all of them out. After each change the
 * clear button is styled as active when the range is narrower than 0–1050 or any star is selected.
 */
package com.fenvolia.train.hotel.app.widget.search

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.bean.HotelSearchStarListItemBean
import com.fenvolia.train.hotel.app.widget.view.seekbar.OnRangeChangedListener
import com.fenvolia.train.hotel.app.widget.view.seekbar.RangeSeekBar
import com.fenvolia.train.hotel.app.widget.view.seekbar.SeekBar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

class HotelSearchMenuStarPop(
    context: AppCompatActivity,
    private val dataList: ArrayList<HotelSearchStarListItemBean> = arrayListOf(),
    private val defaultObj: HotelSearchOptStarBean? = null,
    private val selectListener: ((BigDecimal, BigDecimal, ArrayList<String>) -> Unit)? = null,
) : BasePartShadowPopupView(context) {
    /**
     * These label views are looked up in onCreate and stay null until then, so every use is a safe
     * call.
     */
    private var leftPriceView: TextView? = null
    private var rightPriceView: TextView? = null
    private var clearView: TextView? = null

    /**
     * Start from the bounds in defaultObj when it gives them. Otherwise use 0 and 1050, the full
     * span of the seek bar, where anything above 1000 is shown with the over-1000 label.
     */
    private var minPrice: BigDecimal =
        defaultObj?.min ?: BigDecimal(0)
    private var maxPrice: BigDecimal =
        defaultObj?.max ?: BigDecimal(1050)

    /**
     * Set by initStarList. onCreate calls that before initSeekBar, so the seek bar listener can
     * read selections through it.
     */
    private var selectExtension: SelectExtension<HotelSearchStarListItemBean>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_search_menu_star_pop
    }

    // Shows the thumb's value rounded up to the next step of 50
    private fun changeSeekBarThumb(bar: SeekBar) {
        // Progress is rounded to a whole number first, then rounded up to a multiple of 50. For
        // example, 237.6 becomes 238, and 238 / 50 = 4.76, whose ceiling 5 makes the thumb show ¥
        // 250.
        val progress = BigDecimal(bar.progress.toDouble())
            .setScale(0, RoundingMode.HALF_UP).toDouble()
        val value =
            (ceil(progress / 50) * 50).toInt()
        bar.setIndicatorText(if (bar.progress > 1000f) "¥ 1000以上" else "¥ $value")
    }

    private fun initSeekBar() {
        val seekBar = findViewById<RangeSeekBar>(R.id.seekBar_hsmsp_price)
        seekBar.setRange(0f, 1050f)
        // Restore the default range, and highlight a label only when its bound differs from the
        // edge of the full span.
        seekBar.setProgress(minPrice.toFloat(), maxPrice.toFloat())
        if (minPrice.toFloat() > 0f) {
            leftPriceView?.setTextColor(getColor(R.color._007AFF))
        } else {
            leftPriceView?.setTextColor(getColor(R.color.text_86))
        }
        if (maxPrice.toFloat() < 1050f) {
            rightPriceView?.setTextColor(getColor(R.color._007AFF))
        } else {
            rightPriceView?.setTextColor(getColor(R.color.text_86))
        }
        leftPriceView?.text("¥ $minPrice")
        // These first labels show the raw bounds, without the step-of-50 rounding the listener
        // applies later.
        rightPriceView?.text("¥ ${if (maxPrice.toFloat() > 1000f) "1000以上" else maxPrice}")
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (leftValue > 0f) {
                    leftPriceView?.setTextColor(getColor(R.color._007AFF))
                } else {
                    leftPriceView?.setTextColor(getColor(R.color.text_86))
                }
                // The right label is highlighted only at or below 1000, that is, while it is
                // outside the over-1000 zone.
                if (rightValue <= 1000f) {
                    rightPriceView?.setTextColor(getColor(R.color._007AFF))
                } else {
                    rightPriceView?.setTextColor(getColor(R.color.text_86))
                }
                // Stored prices are whole numbers rounded HALF_UP but not snapped to 50, because
                // only the displayed text is snapped. For example, a left thumb at 120.4 stores
                // 120 but shows ¥ 150.
                minPrice = BigDecimal(leftValue.toDouble()).setScale(0, RoundingMode.HALF_UP)
                maxPrice = BigDecimal(rightValue.toDouble()).setScale(0, RoundingMode.HALF_UP)
                // The clear button looks active whenever either thumb has moved off its edge or at
                // least one star is selected.
                if (leftValue > 0f || rightValue < 1050f || selectExtension?.selections.isNullOrEmpty().not()) {
                    clearView?.setTextColor(getColor(R.color._3C3C3C))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                } else {
                    clearView?.setTextColor(getColor(R.color.text_86))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
                }
                // This uses the same round-up-to-50 rule as changeSeekBarThumb, applied to the
                // already rounded prices.
                val min =
                    (ceil(minPrice.toDouble() / 50) * 50).toInt()
                val max =
                    (ceil(maxPrice.toDouble() / 50) * 50).toInt()
                leftPriceView?.text("¥ $min")
                rightPriceView?.text("¥ ${if (rightValue > 1000f) "1000以上" else max}")
                changeSeekBarThumb(seekBar.getLeftSeekBar())
                changeSeekBarThumb(seekBar.getRightSeekBar())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                Log.e("JP", "onStartTrackingTouch: $isLeft")
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                Log.e("JP", "onStopTrackingTouch: $isLeft")
            }
        })
    }


    private fun initStarList() {
        val rv = findViewById<RecyclerView>(R.id.rv_hsmsp_price_star)
        // Four fixed categories are appended to dataList. Their labels are what the
        // defaultObj.optList entries are matched against and what the confirm callback returns.
        dataList.add(HotelSearchStarListItemBean(1, "经济"))
        dataList.add(HotelSearchStarListItemBean(2, "三星/舒适"))
        dataList.add(HotelSearchStarListItemBean(3, "四星/高档"))
        dataList.add(HotelSearchStarListItemBean(4, "五星/豪华"))
        val itemAdapter = ItemAdapter<HotelSearchStarListItemBean>()
        val adapter = FastAdapter.with(itemAdapter)
        adapter.setHasStableIds(true)
        // This is multi-select where tapping a selected item deselects it, long clicks do not
        // select, and selectWithItemUpdate redraws an item when its state changes.
        selectExtension = adapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            allowDeselection = true
            selectOnLongClick = false
            selectWithItemUpdate = true
        }
        rv.adapter = adapter
        itemAdapter.set(dataList)
        // Preselect the default labels by position. indexOfFirst yields -1 for a label that is not
        // in dataList.
        defaultObj?.optList?.let {
            it.forEach { lable ->
                selectExtension?.select(dataList.indexOfFirst {
                    it.label == lable
                })
            }
        }
        // The click listener only restyles the clear button and returns false.
        adapter.onClickListener = { v: View?, _, _, _ ->
            if (v != null) {
                val selections = selectExtension?.selections
                // This is the inverse of the active test used elsewhere: the button goes inactive
                // only when the range is the full 0–1050 span and no star is selected.
                if (minPrice <= BigDecimal.ZERO && maxPrice >= BigDecimal(1050) && selections.isNullOrEmpty()) {
                    clearView?.setTextColor(getColor(R.color.text_86))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
                } else {
                    clearView?.setTextColor(getColor(R.color._3C3C3C))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                }
            }
            false
        }
    }

    override fun onCreate() {
        super.onCreate()
        leftPriceView = findViewById(R.id.tv_hsmsp_price_left)
        rightPriceView = findViewById(R.id.tv_hsmsp_price_right)
        initStarList()
        initSeekBar()
        // Clear deselects every star and puts both thumbs back at 0 and 1050.
        clearView = findViewById<TextView>(R.id.tv_hsmsp_price_star_clear)?.apply {
            onClick {
                selectExtension?.deselect()
                this@HotelSearchMenuStarPop.findViewById<RangeSeekBar>(R.id.seekBar_hsmsp_price).setProgress(
                    0f,
                    1050f
                )
            }
        }
        findViewById<TextView>(R.id.tv_hsmsp_price_star_define).onClick {
            // Confirm passes the current minPrice and maxPrice plus the labels of the selected
            // items, then closes the popup.
            selectListener?.invoke(minPrice, maxPrice, selectExtension?.selectedItems?.map { it.label }
                ?.toMutableList() as ArrayList<String>)
            dismiss()
        }
        // Set the clear button's starting look from the default prices and preselected stars,
        // using the same rule as the seek bar listener.
        if (minPrice.toFloat() > 0f || maxPrice.toFloat() < 1050f || selectExtension?.selections.isNullOrEmpty().not()) {
            clearView?.setTextColor(getColor(R.color._3C3C3C))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
        } else {
            clearView?.setTextColor(getColor(R.color.text_86))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
        }
    }
}
