/*
 * Shows a bottom popup for picking a country from a list loaded out of the country cache, with a
 * hot-country block, a side letter index and a prefix search. initPopupContent builds the data
 * before the views, because the adapter and the section decoration are both created from
 * mAllCities and mHotCities. Each edit of the search box cancels the previous search job, runs a
 * database query on the IO dispatcher, then feeds the result to the decoration and the adapter on
 * the main thread. Picks, cancels and locate requests are passed on to the OnPickListener given at
 * construction.
 */
package com.fenvolia.train.app.widget.citypicker

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.data.db.cache.CountryCache
import com.fenvolia.train.app.dao.city.CountryDao
import com.fenvolia.train.app.widget.citypicker.adapter.CountryListAdapter
import com.fenvolia.train.app.widget.citypicker.adapter.InnerListener
import com.fenvolia.train.app.widget.citypicker.adapter.OnPickListener
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.SectionItemCountryDecoration
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.HotCountry
import com.fenvolia.train.app.widget.citypicker.model.LocatedCity
import com.fenvolia.train.app.widget.citypicker.model.LocatedCountry
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.citypicker.util.ScreenUtil
import com.fenvolia.train.app.widget.citypicker.view.CountrySideIndexBar
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Acts as its own text watcher, click listener, adapter callback and index-bar listener, so all
 * user input routes back into this one instance and its shared list fields.
 */
class CountryPickerDialogFragment constructor(context: Context, private val mOnPickListener: OnPickListener) :
    BottomPopupView(context), TextWatcher, View.OnClickListener, InnerListener,
    CountrySideIndexBar.OnIndexTouchedChangedListener {
    private var msg: String? = null
    private var mRecyclerView: RecyclerView? = null
    private var mEmptyView: View? = null
    private var mAdapter: CountryListAdapter? = null
    private var mCancelBtn: ImageView? = null
    private var mClearAllBtn: ImageView? = null
    private var mIndexBar: CountrySideIndexBar? = null
    private var mOverlayTextView: TextView? = null
    private var mSearchBox: EditText? = null
    /**
     * The sorted full list with a header entry at index 0; mResults points at this same list
     * whenever the search box is empty.
     */
    private var mAllCities: MutableList<Country>? = null
    private var mResults: List<Country>? = null
    /**
     * Holds the latest search coroutine so the next keystroke can cancel it before its results
     * overwrite newer ones.
     */
    private var mSearchJob: Job? = null
    private var mHotCities: MutableList<HotCountry>? = null
    private var mLocatedCity: LocatedCity? = null
    private var locateState = 0
    private var mTitle: TextView? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mAnimStyle =
        R.style.DefaultCityPickerAnimation

    override fun getImplLayoutId(): Int = R.layout.cp_dialog_country_picker

    /**
     * Data must exist before initViews, since the adapter and the decoration capture the list
     * references at creation.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        initData()
        initViews()
    }

    private fun initData() {
        // Defaults are filled in only when setHotCities supplied nothing or an empty list before
        // the popup content was initialised.
        if (mHotCities == null || mHotCities!!.isEmpty()) {
            mHotCities = ArrayList()
            mHotCities!!.add(HotCountry("中国", "zh", "101010100"))
            mHotCities!!.add(HotCountry("中国香港", "zh", "101020100"))
            mHotCities!!.add(HotCountry("中国澳门", "zh", "101280101"))
            mHotCities!!.add(HotCountry("中国台湾", "zh", "101280101"))
            mHotCities!!.add(HotCountry("美国", "zh", "101280101"))
            mHotCities!!.add(HotCountry("英国", "zh", "101280101"))
            mHotCities!!.add(HotCountry("日本", "zh", "101280101"))
            mHotCities!!.add(HotCountry("加拿大", "zh", "101280101"))
            mHotCities!!.add(HotCountry("法国", "zh", "101280101"))
            mHotCities!!.add(HotCountry("韩国", "zh", "101280101"))
            mHotCities!!.add(HotCountry("德国", "zh", "101280101"))
            mHotCities!!.add(HotCountry("澳大利亚", "zh", "101280101"))
        }
        mAllCities = CountryCache.Companion.getInstance().getCountryHelper().queryAll() as MutableList<Country>
        val comparator = CountryComparator()
        // Sorting looks only at the first pinyin letter; Collections.sort is stable, so entries
        // sharing a letter keep their query order. For example, "meiguo" precedes "riben" because
        // "m" < "r".
        Collections.sort(mAllCities, comparator)
        // 列表首项作为热门国家/地区的分组头
        mAllCities?.add(0, HotCountry("热门国家/地区", "未知", "0"))
        mResults = mAllCities
    }

    private fun initViews() {
        mTitle = findViewById(R.id.tv_start_or_end)
        mTitle?.text = msg
        mRecyclerView = findViewById(R.id.cp_city_recyclerview)
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView?.layoutManager = mLayoutManager
        mRecyclerView?.setHasFixedSize(true)
        // Inserted at index 0 so afterTextChanged can fetch it back with getItemDecorationAt(0).
        mRecyclerView?.addItemDecoration(
            SectionItemCountryDecoration(
                context,
                mAllCities
            ), 0
        )
        // The adapter receives the same mAllCities instance, not a copy made here.
        mAdapter = context?.let {
            CountryListAdapter(
                it,
                mAllCities as ArrayList<Country>,
                mHotCities ?: ArrayList(),
                locateState
            )
        }
        mAdapter!!.autoLocate(true)
        mAdapter!!.setInnerListener(this)
        mAdapter!!.setLayoutManager(mLayoutManager)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The location item is refreshed only once scrolling stops, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter!!.refreshLocationItem()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
        mEmptyView = findViewById(R.id.cp_empty_view)
        mOverlayTextView = findViewById(R.id.cp_overlay)
        mTitle = findViewById(R.id.tv_start_or_end)
        mIndexBar = findViewById(R.id.cp_side_index_bar)
        mIndexBar?.setNavigationBarHeight(
            ScreenUtil.getNavigationBarHeight(
                context
            )
        )
        // The overlay view is set before the listener, and the listener is this popup, so index
        // touches arrive in onIndexChanged.
        mIndexBar?.setOverlayTextView(mOverlayTextView)?.setOnIndexChangedListener(this)
        mSearchBox = findViewById(R.id.cp_search_box)
        mSearchBox?.hint = "请输入中文名或首字母,如'中国'或'zg'"
        mSearchBox?.addTextChangedListener(this)
        // Returning false leaves the editor action to the default handling.
        mSearchBox?.setOnEditorActionListener { v, actionId, event -> false }
        mCancelBtn = findViewById(R.id.iv_close)
        mClearAllBtn = findViewById(R.id.cp_clear_all)
        mCancelBtn?.setOnClickListener(this)
        mClearAllBtn?.setOnClickListener(this)
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    /**
     * A pending search is cancelled first on every edit, including one that clears the box, so a
     * late query cannot replace the full list.
     */
    override fun afterTextChanged(s: Editable) {
        val keyword = s.toString()
        mSearchJob?.cancel()
        // An empty keyword restores the full list at once, without a query.
        if (TextUtils.isEmpty(keyword)) {
            mClearAllBtn!!.visibility = View.GONE
            mEmptyView!!.visibility = View.GONE
            mResults = mAllCities
            val decoration: SectionItemCountryDecoration =
                mRecyclerView!!.getItemDecorationAt(0) as SectionItemCountryDecoration
            decoration.setData(mResults)
            mAdapter!!.updateData(mResults as ArrayList<Country>)
        } else {
            mClearAllBtn!!.visibility = View.VISIBLE
            // The job runs on Main, so everything after await touches the views on the UI thread
            // while only the query runs on IO.
            mSearchJob = GlobalScope.launch(Dispatchers.Main) {
                // 按拼音或名称前缀在后台查询
                mResults = async(Dispatchers.IO) {
                    CountryCache.Companion.getInstance().getCountryHelper().queryBuilder()
                        .whereOr(
                            CountryDao.Properties.Pinyin.like("$keyword%"),
                            CountryDao.Properties.Name.like("$keyword%")
                        )
                        .list() as ArrayList<Country>
                }.await()
                val decoration: SectionItemCountryDecoration =
                    mRecyclerView!!.getItemDecorationAt(0) as SectionItemCountryDecoration
                decoration.setData(mResults)
                // On an empty result only the empty view is shown, and the adapter keeps its
                // previous rows; the decoration has already received the empty list.
                if (mResults?.isNotEmpty() == true) {
                    mEmptyView!!.visibility = View.GONE
                    mAdapter!!.updateData(mResults as ArrayList<Country>)
                } else {
                    mEmptyView!!.visibility = View.VISIBLE
                }
            }
        }
        // This runs right after the job is launched, before search results arrive, so it scrolls
        // whatever the adapter holds at that moment.
        mRecyclerView!!.scrollToPosition(0)
    }

    override fun onClick(v: View) {
        val i = v.id
        // The popup is dismissed before onCancel is called on the listener.
        if (i == R.id.iv_close) {
            if (mSearchBox != null) {
                KeyboardUtils.hideSoftInput(this)
            }
            dismiss()
            mOnPickListener.onCancel()
        } else if (i == R.id.cp_clear_all) {
            // Clearing the text fires afterTextChanged with an empty keyword, which restores the
            // full list.
            mSearchBox!!.setText("")
        }
    }

    /**
     * Picks of NewCity items are ignored here; only the Country overload closes the popup and
     * reports.
     */
    override fun dismiss(position: Int, data: NewCity) {}
    /**
     * Dismisses first, then reports the adapter position and the chosen country.
     */
    override fun dismiss(position: Int, data: Country) {
        dismiss()
        mOnPickListener.onPick(position, data)
    }

    override fun locate() {
        mOnPickListener.onLocate()
    }

    /**
     * Scrolling is driven by the index letter alone; the bar position is not used.
     */
    override fun onIndexChanged(index: String, position: Int) {
        mAdapter!!.scrollToSection(index)
    }

    fun setHotCities(data: MutableList<HotCountry>) {
        mHotCities = data
    }

    fun setLocatedCity(location: LocatedCity) {
        mLocatedCity = location
    }

    /**
     * A null country is ignored. This needs the adapter, so it must be called after the popup
     * content has been initialised.
     */
    fun locationChanged(city: LocatedCountry?, state: Int) {
        if (city != null) {
            mAdapter!!.updateLocateState(city, state)
        }
    }

    @SuppressLint("ResourceType")
    fun setAnimationStyle(@StyleRes animStyle: Int) {
        // Zero or negative values keep the current style; only a positive resource id replaces it.
        mAnimStyle = if (animStyle <= 0) mAnimStyle else animStyle
    }

    inner class CountryComparator : Comparator<Country> {
        /**
         * Each pinyin must be non-empty, because substring(0, 1) throws on an empty string.
         */
        override fun compare(lhs: Country, rhs: Country): Int {
            val a = lhs.pinyin.substring(0, 1)
            val b = rhs.pinyin.substring(0, 1)
            return a.compareTo(b)
        }
    }

    override fun getMaxHeight(): Int {
        // 85% of the value from XPopupUtils.getScreenHeight, truncated; 2000 gives 1700.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    companion object {
        private const val TAG = "CountryPickerDialogFrag"
    }
}
