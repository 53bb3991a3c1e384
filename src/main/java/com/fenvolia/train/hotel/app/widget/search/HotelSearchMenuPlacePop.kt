/*
 * A popup that lets the user pick a place filter on up to three levels. It requests the area
 * filter list with the region code and coordinates, then shows that list in a left RecyclerView
 * that allows a single selection. A sub-filter fragment in the frame layout offers the deeper
 * levels for the selected item. The sel fields hold the current picks: they are seeded from the
 * default bean, changed by the selection observer and the fragment callbacks, and passed to
 * onSelectListener when the confirm button is tapped. The clear button empties them.
 */
package com.fenvolia.train.hotel.app.widget.search

import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.hotel.request.HotelSearchFilterRequest
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchMenuPlaceAdapter
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceReqBean
import com.fenvolia.train.hotel.fragment.HotelSearchPlaceDoubleFragment
import com.fenvolia.train.hotel.fragment.HotelSearchPlaceFragment
import com.lxj.xpopup.util.XPopupUtils
import event.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.ArrayList
import java.util.Calendar

/**
 * area, lat and lng only feed the filter request, defaultObj seeds the picks, and onSelectListener
 * receives the left, middle and right labels plus the request bean on confirm.
 */
class HotelSearchMenuPlacePop(
    val myContext: AppCompatActivity,
    private val area: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    private val defaultObj: HotelSearchOptPlaceBean?,
    private var myViewModel: BaseViewModel,
    private var onSelectListener: ((HotelSearchLeft: String?, HotelSearchMiddle: String?, HotelSearchRight: String?, req: HotelSearchOptPlaceReqBean?) -> Unit)? = null
) : BasePartShadowPopupView(myContext) {

    /**
     * Keys are the response objects themselves, and the tracker stays null until initPage builds
     * it after the request returns, so every use goes through a safe call.
     */
    private var track: SelectionTracker<HotelSearchPlaceResponse>? = null

    /**
     * selLeft is the name of the selected list item; selMiddle, selRight and selReq come from the
     * sub fragment callbacks.
     */
    private var selLeft: String? = null
    private var selMiddle: String? = null
    private var selRight: String? = null
    private var selReq: HotelSearchOptPlaceReqBean? = null

    private var myHotelSearchMenuPlaceAdapter: HotelSearchMenuPlaceAdapter? = null

    /**
     * Working copy of defaultObj: clear sets it to null, and initPage and the fragments created in
     * it read this copy.
     */
    private var myDefaultObj: HotelSearchOptPlaceBean? = null

    /**
     * Stays null until the request completes; initPage falls back to an empty list when it is
     * still null.
     */
    private var myList: ArrayList<HotelSearchPlaceResponse>? = null

    private var clearView: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_search_menu_place_pop
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 70% of the value from XPopupUtils.getScreenHeight; for 2000 that is 1400.
        return (XPopupUtils.getScreenHeight(context) * .7f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        myDefaultObj = defaultObj
        selLeft = myDefaultObj?.leftStr
        selMiddle = myDefaultObj?.middleStr
        selRight = myDefaultObj?.rightStr
        selReq = myDefaultObj?.reqBean

        val rvLeftShow = findViewById<RecyclerView>(R.id.rv_hotel_search_place_pop_left)
        // initPage runs inside the request block after await, so the list and its selection
        // tracker are built only once the response is in.
        myViewModel.rxHttpRequestNew {
            setOnRequest {
                myList = HotelRepository.postOnHotelSearchPlace(
                    HotelSearchFilterRequest(
                        regionCode = area,
                        lat = lat,
                        lng = lng
                    )
                ).await().data
                initPage(rvLeftShow)
            }
            setLoadingType(1)
            setRequestCode("/hotel/v1/base_data/area_filter")
        }

        clearView = findViewById<TextView>(R.id.tv_hotel_search_place_pop_clear)

        // Clearing drops the picks and the default copy, shows the button in its unselected style
        // and posts true on the place clear channel of the event bus.
        clearView?.onClick {
            selLeft = null
            selMiddle = null
            selRight = null
            selReq = null
            myDefaultObj = null
            it.setTextColor(getColor(R.color.text_86))
            it.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
            EventBus.get<Boolean>("event_hotel_search_place_clear").post(true)
        }

        // Confirm hands over whatever picks are current, all null after a clear, and closes the
        // popup.
        findViewById<TextView>(R.id.tv_hotel_search_place_pop_define).onClick {
            onSelectListener?.invoke(selLeft, selMiddle, selRight, selReq)
            dismiss()
        }
    }


    private fun initPage(view: RecyclerView) {
        // Adapter and tracker share the same list, so a null response still gives a working, empty
        // RecyclerView.
        myHotelSearchMenuPlaceAdapter = HotelSearchMenuPlaceAdapter(myList ?: arrayListOf())
        view.setHasFixedSize(true)
        view.adapter = myHotelSearchMenuPlaceAdapter

        // The current time in milliseconds is added to the selection id, so trackers built at
        // different moments get different ids.
        track =
            SelectionTracker.Builder(
                "items-selection" + Calendar.getInstance().timeInMillis,
                view,
                BaseTrackKeyProvider(myHotelSearchMenuPlaceAdapter!!),
                BaseTrackLookUp(view),
                StorageStrategy.createParcelableStorage(HotelSearchPlaceResponse::class.java)
            ).withSelectionPredicate(
                // Single selection: an item can only be selected, never toggled off
                object : SelectionTracker.SelectionPredicate<HotelSearchPlaceResponse>() {
                    override fun canSelectMultiple(): Boolean = false

                    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                        return true
                    }

                    override fun canSetStateForKey(key: HotelSearchPlaceResponse, nextState: Boolean): Boolean {
                        // Selecting the item that is already selected is refused, so tapping it
                        // again neither changes the selection nor fires the observer. Deselecting
                        // is always refused, so one item stays selected once chosen.
                        return if (nextState) {
                            track?.selection?.firstOrNull() != key
                        } else {
                            false
                        }
                    }
                }).build()

        myHotelSearchMenuPlaceAdapter!!.setMSelectionTracker(track!!)

        // singleOrNull needs exactly one item with a matching name. With no match, or with two
        // items of the same name, nothing is selected, and selLeft keeps the default value.
        if (myDefaultObj?.leftStr != null) {
            clearView?.setTextColor(getColor(R.color._3C3C3C))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
            myList?.singleOrNull { it.filterNameCn == myDefaultObj?.leftStr }?.let {
                selLeft = it.filterNameCn
                track?.select(it)
            }
        } else {
            // Without a default, the first item is preselected; on an empty list nothing is
            // selected and selLeft stays null.
            myList?.firstOrNull()?.let {
                selLeft = it.filterNameCn
                track?.select(it)
            }
        }

        // A default with rightStr opens the two-level page, whatever the selected item's children
        // look like; so does a selected item whose children have their own sub nodes, as in the
        // observer below. Only the default lights the clear button.
        if (myDefaultObj?.rightStr != null || track?.selection?.lastOrNull()?.subFilterInfos?.any { it.hasSubNode == true } == true) {
            if (myDefaultObj?.rightStr != null) {
                clearView?.setTextColor(getColor(R.color._3C3C3C))
                clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
            }
            // The two-level page gets the selected item's children and the default copy; its first
            // callback closes the popup, and the second reports the child, grandson and request
            // bean.
            FragmentUtils.replace(
                myContext.supportFragmentManager,
                HotelSearchPlaceDoubleFragment.newInstance(
                    track?.selection?.lastOrNull()?.subFilterInfos ?: arrayListOf(),
                    myDefaultObj,
                    {
                        dismiss()
                    }
                ) { child, grandson, req ->
                    Log.e("JP", "最终选择: $child / $grandson")
                    // Any pick on the two-level page marks the clear button as active.
                    clearView?.setTextColor(getColor(R.color._3C3C3C))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                    selMiddle = child
                    selRight = grandson
                    selReq = req
                },
                R.id.fl_hotel_search_place_pop
            )
        } else {
            // The one-level page is added rather than replaced; it reports only a middle value, so
            // selRight is reset.
            FragmentUtils.add(
                myContext.supportFragmentManager,
                HotelSearchPlaceFragment.newInstance(
                    track?.selection?.lastOrNull()?.subFilterInfos ?: arrayListOf(),
                    myDefaultObj,
                    {
                        dismiss()
                    }
                ) { middle, bean ->
                    Log.e("JP", "middle ==: $middle")
                    // Only a non-empty middle lights the clear button, but an empty or null middle
                    // still overwrites selMiddle and selReq.
                    if (!TextUtils.isEmpty(middle)) {
                        clearView?.setTextColor(getColor(R.color._3C3C3C))
                        clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                    }
                    selMiddle = middle
                    selRight = null
                    selReq = bean
                },
                R.id.fl_hotel_search_place_pop
            )
        }

        // Swap the sub-filter page: two levels when any child has its own children
        track?.addObserver(
            object : SelectionTracker.SelectionObserver<HotelSearchPlaceResponse>() {
                // The observer is registered after the initial select calls, so those
                // preselections do not run this reset and the seeded middle, right and request
                // values survive until the user picks another item.
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    // Multiple selection is disallowed, so the last item in the selection is the
                    // only selected item.
                    val lastOrNull = track?.selection?.lastOrNull()
                    selLeft = lastOrNull?.filterNameCn
                    // The choices below the earlier item do not belong to the new one.
                    selMiddle = null
                    selRight = null
                    selReq = null
                    // Deep means at least one child has sub nodes: children A with hasSubNode
                    // false and B with true give a deep item, while all false or null give a flat
                    // one.
                    val isDeep = lastOrNull?.subFilterInfos?.any { it.hasSubNode == true } == true

                    // Items without sub nodes keep the shown sub page.
                    if (lastOrNull?.hasSubNode == true) {
                        if (isDeep) {
                            // Replacing the page drops the old fragment and its state, and the new
                            // page gets the new item's children.
                            FragmentUtils.replace(
                                myContext.supportFragmentManager,
                                HotelSearchPlaceDoubleFragment.newInstance(
                                    track?.selection?.lastOrNull()?.subFilterInfos ?: arrayListOf(),
                                    myDefaultObj,
                                    { dismiss() }) { child, grandson, req ->
                                    Log.e("JP", "最终选择: $child / $grandson")
                                    clearView?.setTextColor(getColor(R.color._3C3C3C))
                                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                                    selMiddle = child
                                    selRight = grandson
                                    selReq = req
                                },
                                R.id.fl_hotel_search_place_pop
                            )
                        } else {
                            // Here the flat page replaces whatever page was shown, including a
                            // two-level page from an earlier item.
                            FragmentUtils.replace(
                                myContext.supportFragmentManager,
                                HotelSearchPlaceFragment.newInstance(
                                    track?.selection?.lastOrNull()?.subFilterInfos ?: arrayListOf(),
                                    myDefaultObj,
                                    { dismiss() }) { middle, bean ->
                                    Log.e("JP", "middle ==: $middle")
                                    // As on the first one-level page, an empty middle leaves the
                                    // clear button style unchanged but still clears selMiddle.
                                    if (!TextUtils.isEmpty(middle)) {
                                        clearView?.setTextColor(getColor(R.color._3C3C3C))
                                        clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                                    }
                                    selMiddle = middle
                                    selRight = null
                                    selReq = bean
                                },
                                R.id.fl_hotel_search_place_pop
                            )
                        }
                    }

                }
            })

    }

}
