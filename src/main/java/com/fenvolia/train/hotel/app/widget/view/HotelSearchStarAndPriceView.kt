/*
 * Provides a hotel filter panel with a single-choice list of price bands, a multi-choice list of
 * star levels, a two-thumb price bar over 0 to 1050, and clear and confirm buttons. The
 * constructors only inflate and bind the views. setParameterData fills the panel: it stores the
 * default bean, seeds minPrice and maxPrice, then builds the star list, the price list and the bar
 * in that order. Picking a band moves the bar, dragging the bar drops the band choice, and the bar
 * listener writes minPrice and maxPrice back. The confirm button builds a HotelSearchOptStarBean
 * from that shared state for the caller.
 */
package com.fenvolia.train.hotel.app.widget.view

import com.fenvolia.train.hotel.app.ext.*

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.bean.HotelSearchPriceListItemBean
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

/**
 * 酒店星级和价格选择控件
 */
class HotelSearchStarAndPriceView : FrameLayout {

    /**
     * Root returned by inflating the layout into this FrameLayout; every child view below is
     * looked up from it.
     */
    private lateinit var view : View //视图
    private lateinit var mRangeSeekBarView : RangeSeekBar  //价格进度input拖动控件
    private lateinit var mPriceLeftView : TextView
    private lateinit var mPriceRightView : TextView
    private lateinit var mPriceRecyclerView : RecyclerView
    private lateinit var mStarRecyclerView : RecyclerView
    private lateinit var mClearBtnView : TextView  //清空按钮
    private lateinit var mDefineBtnView : TextView //确定按钮

    /**
     * Every constructor calls initView, so the lateinit views are bound before setParameterData
     * can use them.
     */
    constructor(context: Context)
            : super(context) {initView(context)}
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {initView(context)}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {initView(context)}

    /**
     * Default star choices are matched to these entries by label, and the labels of the selected
     * entries are what confirm returns.
     */
    private var mStarDataList : ArrayList<HotelSearchStarListItemBean> = arrayListOf( //酒店星级sourceList
        HotelSearchStarListItemBean(1,"经济"),
        HotelSearchStarListItemBean(2,"三星/舒适"),
        HotelSearchStarListItemBean(3,"四星/高档"),
        HotelSearchStarListItemBean(4,"五星/豪华")
    )

    /**
     * Band positions in this list are what optPriceList holds and what confirm returns through
     * selections. The last band ends at 1050, the bar's maximum, which the labels show as the
     * "1000以上" text.
     */
    private var mPriceDataList : ArrayList<HotelSearchPriceListItemBean> = arrayListOf( //酒店价格sourceList
        HotelSearchPriceListItemBean(0,150),
        HotelSearchPriceListItemBean(150,300),
        HotelSearchPriceListItemBean(300,450),
        HotelSearchPriceListItemBean(450,600),
        HotelSearchPriceListItemBean(600,1000),
        HotelSearchPriceListItemBean(1000,1050)
    )

    /**
     * Shared by the bar listener, the star click handler, the clear-button checks and confirm;
     * setParameterData seeds them from the defaults and each bar change overwrites them with whole
     * numbers.
     */
    private var minPrice : BigDecimal = BigDecimal(0) //进度条最小值
    private var maxPrice : BigDecimal = BigDecimal(1050) //进度条最大值
    /**
     * initPriceList can change this bean: it fills a missing max and rebuilds optPriceList.
     */
    private var mDefaultObj : HotelSearchOptStarBean?= null //初始化数据传递参数
    private var priceSelectExtension : SelectExtension<HotelSearchPriceListItemBean>?= null //单选select
    private var starSelectExtension : SelectExtension<HotelSearchStarListItemBean>?= null //多选select

    /**
     * 更新 seekbar 指示器文字
     */
    private fun changeSeekBarThumb(bar: SeekBar) {
        // Rounds the thumb value to a whole number, then up to the next multiple of 50; 212.4
        // becomes 212 and then 250, while 300 stays 300.
        val v = BigDecimal(bar.progress.toDouble())
            .setScale(0, RoundingMode.HALF_UP)
            .toDouble()
        val nn = (ceil(v / 50) * 50).toInt()
        // Any thumb past 1000 shows the open-ended label instead of a number.
        bar.setIndicatorText(
            if (bar.progress > 1000.toFloat()) {
                "¥ 1000以上"
            } else {
                "¥ $nn"
            }
        )
    }

    /**
     * 初始化价格按钮
     */
    private fun initPriceList() {
        val itemAdapter: ItemAdapter<HotelSearchPriceListItemBean> = ItemAdapter()
        val fastAdapter: FastAdapter<HotelSearchPriceListItemBean> = FastAdapter.with(itemAdapter)
        fastAdapter.setHasStableIds(true)
        priceSelectExtension =
            fastAdapter.getSelectExtension()
        priceSelectExtension?.apply {
            isSelectable = true // 打开选中模式
            multiSelect = false  //关闭多选
            selectOnLongClick = false //是否长按选中
            selectWithItemUpdate = false //选中时是否更新item视图
            allowDeselection = true // 开启取消选择
        }
        mPriceRecyclerView.adapter = fastAdapter
        itemAdapter.set(mPriceDataList?: arrayListOf())

        //没有默认价格档位时，按默认最小/最大价格匹配档位
        if(CollectionUtils.isEmpty(mDefaultObj?.optPriceList)){
            mDefaultObj?.max = mDefaultObj?.max ?:
            BigDecimal(1050).setScale(0, RoundingMode.HALF_UP)
            for ((index, filter) in mPriceDataList.withIndex()) {
               if(filter.minP == mDefaultObj?.min?.setScale(0, RoundingMode.HALF_UP)?.toInt()
                   && filter.maxP ==   mDefaultObj?.max?.setScale(0, RoundingMode.HALF_UP)?.toInt())
               {
                   // Empties the existing list, or creates one if it is null, before the matching
                   // position is added.
                   mDefaultObj?.optPriceList?.clear()?: run {
                       mDefaultObj?.optPriceList = arrayListOf()
                   }
                   mDefaultObj?.optPriceList?.add(index)
               }
           }
        }
        // Selects by position; an empty list selects nothing.
        priceSelectExtension?.select(
            mDefaultObj?.optPriceList?: arrayListOf()
        )

        // Reads the band selection as it stands when this listener runs and moves both thumbs to
        // that band's bounds.
        fastAdapter.onClickListener = { view: View?, _, _, _ ->
             if (view != null) {
                 val seleBean = priceSelectExtension?.selectedItems?.firstOrNull()
                 val minF = seleBean?.minP?.toFloat() ?:0f
                 // When the click leaves no band selected, the thumbs return to the full range 0 to 1050.
                 val maxF = seleBean?.maxP?.toFloat() ?:1050f
                 mRangeSeekBarView.setProgress(minF,maxF)
             }
            false
        }
    }
    /**
     * 初始化滑动条
     */
    private fun initSeekBar() {
        // The bar always spans 0 to 1050; the thumbs start at the seeded minPrice and maxPrice.
        mRangeSeekBarView?.setRange(0F, 1050F)
        mRangeSeekBarView?.setProgress(minPrice.toFloat(),maxPrice.toFloat())
        // Before any drag, a label is highlighted when its bound narrows the full range: left
        // above 0, right below 1050.
        if(minPrice.toFloat() > 0F ){
            mPriceLeftView.setTextColor(getColor(R.color._007AFF))
        }else{
            mPriceLeftView.setTextColor(getColor(R.color.text_86))
        }
        if(maxPrice.toFloat() < 1050F){
            mPriceRightView.setTextColor(getColor(R.color._007AFF))
        }else{
            mPriceRightView.setTextColor(getColor(R.color.text_86))
        }
        // These first labels show the seeded values as given, without the round-up to 50 used
        // after a change.
        mPriceLeftView.text("¥ $minPrice")
        mPriceRightView.text(if(maxPrice.toFloat() > 1000F) "¥ 1000以上" else "¥ $maxPrice")
        mRangeSeekBarView?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(bar: RangeSeekBar?, min: Float, max: Float, isFromUser: Boolean) {
                if(min > 0F ){
                    mPriceLeftView.setTextColor(getColor(R.color._007AFF))
                }else{
                    mPriceLeftView.setTextColor(getColor(R.color.text_86))
                }
                // Inside the listener, the right label is highlighted only at 1000 or below, so
                // any max from 1000 to 1050 counts as open-ended for its color.
                if(max <= 1000F){
                    mPriceRightView.setTextColor(getColor(R.color._007AFF))
                }else{
                    mPriceRightView.setTextColor(getColor(R.color.text_86))
                }
                // Stored rounded to whole numbers, for example 437.6 becomes 438; confirm and the
                // clear checks read these values.
                minPrice = BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                maxPrice = BigDecimal(max.toDouble()).setScale(0, RoundingMode.HALF_UP)

                // Same clear-button rule as in the star click handler and setParameterData: it is
                // active when either bound narrows the range or any star is picked.
                if(min > 0 || max < 1050 //如果有一个值被选中

                    || CollectionUtils.isNotEmpty(starSelectExtension?.selectedItems)//如果星级选择过滤被选择到
                ){
                    mClearBtnView.setTextColor(getColor(R.color._3C3C3C))
                    mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_sel)

                }else{
                    mClearBtnView.setTextColor(getColor(R.color.text_86))
                    mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)

                }
                //更新左右范围值的框
                val v = minPrice.toDouble()
                // Box labels round up to a multiple of 50; a minPrice of 438 shows as 450.
                val  nn = (ceil(v / 50) * 50).toInt()
                val rr = (ceil(maxPrice.toDouble() / 50) * 50).toInt()
                mPriceLeftView.text("¥ $nn")
                mPriceRightView.text(if(max > 1000F) "¥ 1000以上" else "¥ $rr")
                // Refreshes both thumb indicators with the same rounding and label rule.
                changeSeekBarThumb(mRangeSeekBarView.leftSeekBar)
                changeSeekBarThumb(mRangeSeekBarView.rightSeekBar)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, left: Boolean)
            {
                Log.e("JP", "onStartTrackingTouch: $left")
                // A drag drops the chosen price band, since the dragged range no longer follows a
                // band.
                priceSelectExtension?.deselect() //滑动的时候清空确定选定的值

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, left: Boolean)
            {
                Log.e("JP", "onStopTrackingTouch: $left")
            }
        });
    }
    /**
     * 初始化星级按钮
     */
    private fun initStarList() {
        val itemAdapter: ItemAdapter<HotelSearchStarListItemBean> = ItemAdapter()
        val fastAdapter: FastAdapter<HotelSearchStarListItemBean> = FastAdapter.with(itemAdapter)
        fastAdapter.setHasStableIds(true)
        starSelectExtension =
            fastAdapter.getSelectExtension()
        starSelectExtension?.apply {
            isSelectable = true // 打开选中模式
            multiSelect = true  //打开多选
            selectOnLongClick = false //是否长按选中
            selectWithItemUpdate = true //点击时更新item视图
            allowDeselection = true // 开启取消选择
        }
        mStarRecyclerView.adapter = fastAdapter
        itemAdapter.set(mStarDataList?: arrayListOf())

        // Default stars are matched to the list by label, one select call for each label.
        if(CollectionUtils.isNotEmpty(mDefaultObj?.optList)) {
            mDefaultObj?.optList?.forEach {
                starSelectExtension?.select(mStarDataList.indexOfFirst { obj -> obj.label == it })
            }
        }
        // Star clicks only refresh the clear button. The prices are compared as BigDecimal against
        // 0 and 1050, using the state the bar listener last stored.
        fastAdapter.onClickListener = { view: View?, _, _, _ ->
            if (view != null) {
                val seleBean = starSelectExtension?.selectedItems
                if( minPrice > BigDecimal.ZERO || maxPrice < BigDecimal(1050)
                    ||  CollectionUtils.isNotEmpty(seleBean)  //如果星级选择过滤被选择到
                )
                {
                    mClearBtnView.setTextColor(getColor(R.color._3C3C3C))
                    mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_sel)

                }else{

                    mClearBtnView.setTextColor(getColor(R.color.text_86))
                    mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)

                }
            }
            false
        }
    }
    /**
     * 初始化View
     */
    private fun initView(context: Context) {
        // Inflating with this as the parent attaches the layout inside this FrameLayout.
        view = LayoutInflater.from(context).inflate(R.layout.hotel_search_star_price,this)
        mRangeSeekBarView = view.findViewById(R.id.seekBar_hsmsp_price) as RangeSeekBar
        mPriceLeftView = view.findViewById(R.id.tv_hsmsp_price_left) as TextView
        mPriceRightView = view.findViewById(R.id.tv_hsmsp_price_right) as TextView
        mPriceRecyclerView = view.findViewById(R.id.rv_hsmsp_price_radio) as RecyclerView
        mStarRecyclerView = view.findViewById(R.id.rv_hsmsp_price_star) as RecyclerView
        mClearBtnView = view.findViewById(R.id.tv_hsmsp_price_star_clear) as TextView
        mDefineBtnView = view.findViewById(R.id.tv_hsmsp_price_star_define) as TextView

    }

    /**
     * Entry point that fills the panel. Each call stores new defaults, builds new adapters for
     * both lists and sets the bar, clear and confirm listeners again.
     */
    fun setParameterData(mDefaultObj : HotelSearchOptStarBean?=null,
                         clearListener: (()->Unit)?=null,
                         selectListener : ((optStarBean : HotelSearchOptStarBean?)->Unit)?=null){
            this.mDefaultObj = mDefaultObj
            // A missing min or max falls back to the full range of 0 or 1050.
            minPrice = mDefaultObj?.min ?: BigDecimal(0)
            maxPrice = mDefaultObj?.max ?: BigDecimal(1050)

            // The star list is built first because the clear-button check below, and the bar
            // listener, read starSelectExtension.
            initStarList() //初始化星级筛选
            initPriceList() //初始化价格筛选
            initSeekBar()  //初始化价格滑动条
            // Sets the clear button's first look from the defaults, with the same rule as in the
            // bar and star listeners.
            if(minPrice.toFloat() > 0F  || maxPrice.toFloat() < 1050F  //如果有一个值被选中
                || CollectionUtils.isNotEmpty(starSelectExtension?.selectedItems) //如果星级选择过滤被选择到
            ){
                mClearBtnView.setTextColor(getColor(R.color._3C3C3C))
                mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_sel)

            }else{

                mClearBtnView.setTextColor(getColor(R.color.text_86))
                mClearBtnView.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)

            }

            //清空点击事件
            mClearBtnView.onClick {
                // Drops both list selections and moves the thumbs back to the full range before
                // notifying the caller.
                starSelectExtension?.deselect()
                priceSelectExtension?.deselect()
                mRangeSeekBarView?.setProgress(0F,1050F)
                clearListener?.invoke()
            }

            //确定事件
        mDefineBtnView?.onClick{
            // Collects the labels of the selected stars.
            val starLabelList = starSelectExtension?.selectedItems?.map { bean ->
                bean.label
            }?.toMutableList() as ArrayList<String>
            // When the formatted summary is blank the listener receives null; otherwise it gets
            // the rounded prices, the star labels, the selected band positions and the summary
            // text.
            val buttonStr = formatPriceRange(minPrice,maxPrice,starLabelList)
            selectListener?.invoke(
               if(buttonStr.isNotBlank()){
                    HotelSearchOptStarBean(minPrice,maxPrice,starLabelList,
                        priceSelectExtension?.selections?.toMutableList() as ArrayList<Int>,buttonStr)
                }else null
            )
        }

    }
}
