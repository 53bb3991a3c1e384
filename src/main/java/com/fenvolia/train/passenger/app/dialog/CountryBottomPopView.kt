/*
 * Shows a bottom popup for picking a country or region with its calling code. The full list has
 * one grouped hot-country row followed by every country parsed from the bundled country.json,
 * sorted by initial. The sticky headers and the side index bar both read group initials through
 * initialAt over the shared cList. Typing in the search field swaps that list for a flat result
 * list filtered by name, pinyin or initial. Every pick, in either list, passes a RealCityEntity to
 * onItemClickListener and then closes the popup.
 */
package com.fenvolia.train.passenger.app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.bean.Country
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonres.widget.view.PassengerSideIndexBar
import com.fenvolia.train.commonservice.passenger.bean.PsHotRealCity
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.DefaultCityItemBinder
import com.fenvolia.train.passenger.adapter.PsCountrySearchAdapter
import com.fenvolia.train.passenger.adapter.PsHotItemBinder
import com.gavin.com.library.PowerfulStickyDecoration
import com.google.gson.reflect.TypeToken
import com.gavin.com.library.listener.PowerGroupListener
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Locale

/**
 * onItemClickListener receives the chosen entity; the popup dismisses itself right after each
 * call, so the callback must not expect the popup to stay open.
 */
class CountryBottomPopView(
    context: Context,
    val onItemClickListener: (cityEntity: RealCityEntity) -> Unit
) : BaseBottomPopupView(context) {

    // 列表数据：热门 + 全部国家
    private val cListLazy = lazy { arrayListOf<Any>() }

    // 读取 country.json 并按首字母排序
    private val mCountryLazy = lazy {
        // The asset is read and parsed only on the first access to mCountry, which happens in
        // onCreate, not when the popup is constructed.
        val country: ArrayList<Country> = GsonUtils.fromJson(
            ResourceUtils.readAssets2String("country.json"),
            object : TypeToken<ArrayList<Country>>() {}.type
        )
        val list = ArrayList<RealCityEntity>()
        // Each entry's initial is taken from position 0 of pinyin, and its full pinyin becomes
        // regionPy. Both are later compared against the upper-cased keyword in the search filters.
        country.forEach {
            list.add(
                RealCityEntity(
                    it.name ?: "",
                    it.code.toString(),
                    it.pinyin?.get(0).toString(),
                    regionPy = it.pinyin.toString()
                )
            )
        }
        // sortBy is stable, so countries that share an initial keep the order they have in
        // country.json.
        list.sortBy { it.regionPyFirstInitial }
        list
    }

    // 国家列表适配器
    private val mAdapterLazy = lazy {
        BaseBinderAdapter()
    }

    // 搜索适配器
    private val psCountrySearchAdapterLazy = lazy {
        PsCountrySearchAdapter(arrayListOf())
    }

    // StickyDecoration设置监听器
    private val listenerLazy = lazy {
        DecorationListener(this, context)
    }

    // StickyDecoration
    private val decorationLazy = lazy {
        // Each group header is 45dp tall. Group boundaries come from listener.getGroupName, which
        // is initialAt, so each run of rows with the same initial shares one sticky header.
        PowerfulStickyDecoration.Builder.init(listener)
            .setGroupBackground(getColor(R.color.passenger_f1f4f8))
            .setGroupHeight(SizeUtils.dp2px(45f))
            .build()
    }

    /**
     * The hot countries sit in one PsHotRealCity that occupies a single row at index 0 of cList,
     * drawn by PsHotItemBinder. They are not separate rows in the full list.
     */
    private val hotCity = PsHotRealCity(
        arrayListOf(
            RealCityEntity("中国", "86", "Z", regionPy = "ZG"),
            RealCityEntity("中国香港", "852", "Z", regionPy = "ZGXG"),
            RealCityEntity("中国澳门", "853", "Z", regionPy = "ZGAM"),
            RealCityEntity("中国台湾", "886", "Z", regionPy = "ZGTW"),
            RealCityEntity("美国", "1", "M", regionPy = "MG"),
            RealCityEntity("英国", "44", "Y", regionPy = "YG"),
            RealCityEntity("日本", "81", "Z", regionPy = "RB"),
            RealCityEntity("加拿大", "1", "J", regionPy = "JND"),
            RealCityEntity("法国", "33", "F", regionPy = "FG"),
            RealCityEntity("韩国", "82", "H", regionPy = "HG"),
            RealCityEntity("德国", "49", "D", regionPy = "DG"),
            RealCityEntity("澳大利亚", "61", "A", regionPy = "ADLY")
        ),
        "热门"
    )

    /**
     * Gives the group key for a row of cList: the hot block's initial for the PsHotRealCity row,
     * the entity's initial for a country row, and "" for any other type.
     */
    fun initialAt(position: Int): String {
        return when (val type = cList[position]) {
            is PsHotRealCity -> {
                type.regionPyFirstInitial
            }
            is RealCityEntity -> {
                type.regionPyFirstInitial
            }
            else -> ""
        }
    }

    private class DecorationListener(
        private val popView: CountryBottomPopView,
        private val context: Context
    ) :
        PowerGroupListener {
        override fun getGroupName(position: Int): String {
            return popView.initialAt(position)
        }

        /**
         * A fresh header view is inflated on each call, not reused.
         */
        override fun getGroupView(position: Int): View {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.passenger_item_ps_city_decoration, null, false)
            val cityDecoration = view.findViewById<TextView>(R.id.tv_city_decoration)
            // The header text comes from the same initialAt as getGroupName(), so a header's title always
            // matches the group it heads.
            cityDecoration.text = popView.initialAt(position)
            return view
        }
    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 90% of ScreenUtils.getScreenHeight(); for example, 2000 gives 1800.
        return (ScreenUtils.getScreenHeight() * 0.9).toInt()
    }

    /**
     * Maps a touch on the side index bar to a scroll position in the full list.
     */
    private class IndexChangeListener(
        private val recyclerView: RecyclerView,
        private val popView: CountryBottomPopView
    ) :
        PassengerSideIndexBar.OnIndexTouchedChangedListener {
        override fun onIndexChanged(s: String?, position: Int) {
            // The hot entry always sits at index 0, so it is handled by scrolling straight to the
            // top rather than by searching for it.
            if (s == StringUtils.getString(R.string.passenger_rm)) {
                // 热门：滚动至顶部
                val layoutManager = recyclerView.layoutManager
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                return
            }
            // Scans cList from the top and stops at the first row whose initial starts with the
            // same character as the touched letter. For example, touching "F" scrolls to the first
            // F country. If no row matches, the list does not move. The cast requires the list to
            // use a LinearLayoutManager.
            for (i in 0 until popView.cList.size) {
                if (s?.substring(0, 1) ==
                    popView.initialAt(i).substring(0, 1)
                ) {
                    val layoutManager = recyclerView.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                    return
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val et = findViewById<EditText>(R.id.et_dco_search_input)
        val rvSearchNew = findViewById<RecyclerView>(R.id.rv_dco_search_list_new)
        val rvSearch = findViewById<RecyclerView>(R.id.rv_dco_search_list)
        // 关闭
        findViewById<ImageView>(R.id.iv_dco_close).onClick { dismiss() }
        // rvSearchNew shows only search results. rvSearch, set up below, shows the grouped full
        // list.
        rvSearchNew.adapter = psCountrySearchAdapter
        val clBottomContent = findViewById<ConstraintLayout>(R.id.cl_dco_search_list_content)

        // 热门与全部国家数据
        cList.add(hotCity)
        // This gives cList the layout that initialAt and the index bar rely on: index 0 is the hot
        // block and every later row is a RealCityEntity.
        cList.addAll(mCountry)
        // A tap on a country inside the hot block is delivered by this binder's callback, not by
        // mAdapter's item click listener.
        mAdapter.addItemBinder(PsHotRealCity::class.java, PsHotItemBinder {
            onItemClickListener.invoke(it)
            dismiss()
        }, null)
        mAdapter.addItemBinder(RealCityEntity::class.java, DefaultCityItemBinder(), null)
        // The decoration must be added before the data is set so that headers are drawn from the
        // first layout.
        rvSearch.addItemDecoration(decoration)
        // 设置数据
        rvSearch.adapter = mAdapter
        mAdapter.setList(cList)
        findViewById<PassengerSideIndexBar>(R.id.psib_dco_search_data)
            .setOnIndexChangedListener(
                IndexChangeListener(rvSearch, this)
            )

        val ivClearSearch = findViewById<ImageView>(R.id.iv_dco_search_clear)

        // 数据改变监听
        et.afterTextChange { keyword ->
            if (TextUtils.isEmpty(keyword)) {
                // An empty keyword hides the results and rebuilds cList from scratch as hot block
                // plus all countries, so the grouped list returns to its starting state.
                ivClearSearch.gone()
                clBottomContent.visible()
                rvSearchNew.gone()
                cList.clear()
                cList.add(hotCity)
                cList.addAll(mCountry)
                mAdapter.setList(cList)
            } else {
                ivClearSearch.visible()
                clBottomContent.gone()
                rvSearchNew.visible()

                // Name matching uses the keyword as typed, while the pinyin and initial filters
                // below upper-case it with Locale.ROOT. So "mg" can match regionPy "MG", but a
                // name match needs the exact characters.
                val searchNameList = mCountry.filter {
                    it.regionName.contains(keyword)
                }.toList()
                val searchPinyinList =
                    mCountry.filter { it.regionPy.contains(keyword.uppercase(Locale.ROOT)) }
                        .toList()
                val searchKeywordList = mCountry.filter {
                    it.regionPyFirstInitial.contains(
                        keyword.uppercase(
                            Locale.ROOT
                        )
                    )
                }.toList()

                // Results are added in this order: name matches, then full-pinyin matches, then
                // initial matches. An entry that matches more than one filter is shown once, at its
                // first position.
                val searchList = mutableListOf<RealCityEntity>()
                if (CollectionUtils.isNotEmpty(searchNameList)) {
                    searchList.addAll(searchNameList)
                }
                if (CollectionUtils.isNotEmpty(searchPinyinList)) {
                    searchList.addAll(searchPinyinList)
                }
                if (CollectionUtils.isNotEmpty(searchKeywordList)) {
                    searchList.addAll(searchKeywordList)
                }
                // Results go only to the search adapter; cList and the grouped list stay unchanged
                // while a keyword is present.
                psCountrySearchAdapter.setList(searchList.distinct())
            }
        }

        ivClearSearch.onClick {
            // Emptying the field runs the text-change listener above with an empty keyword, which
            // restores the full list and hides the clear icon.
            et.text("")
            ivClearSearch.gone()
        }

        // Rows here are cast to RealCityEntity; taps inside the hot block are already handled by
        // PsHotItemBinder's own callback.
        mAdapter.setNbOnItemClickListener { adapter, _, position ->
            onItemClickListener.invoke(adapter.data[position] as RealCityEntity)
            dismiss()
        }
        // Every search row comes from the filtered mCountry, so the cast always holds here.
        psCountrySearchAdapter.setNbOnItemClickListener { adapter, _, position ->
            onItemClickListener.invoke(adapter.data[position] as RealCityEntity)
            dismiss()
        }
    }

    /**
     * These delegates read the Lazy holders declared above when the instance is initialised. The
     * holders must therefore be declared first: a delegate placed above its holder would see null.
     */
    val cList: ArrayList<Any> by cListLazy
    private val mCountry: ArrayList<RealCityEntity> by mCountryLazy
    private val decoration: PowerfulStickyDecoration by decorationLazy
    private val listener: PowerGroupListener by listenerLazy
    private val mAdapter: BaseBinderAdapter by mAdapterLazy
    private val psCountrySearchAdapter: PsCountrySearchAdapter by psCountrySearchAdapterLazy

    /**
     * Supplies the layout that holds the search field, both lists, the side index bar and the
     * close and clear icons that onCreate looks up by ID.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.passenger_dialog_country_opt
    }
}
