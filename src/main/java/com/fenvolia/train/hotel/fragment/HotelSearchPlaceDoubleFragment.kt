/*
 * A two-pane place picker: the left list shows top-level place groups with single selection
 * through a SelectionTracker, and each change of selection replaces a right-hand child fragment
 * that lists the chosen group's subFilterInfos. The callbacks given to newInstance sit in
 * companion fields, so every instance shares them and the latest call decides which ones run. When
 * the right pane reports a pick, the left group's name, the picked item's name and a request bean
 * built from its id and filterType go to selectCallback. initView wires the adapter, tracker and
 * observer before preselecting, so a default selection already drives the right pane.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.blankj.utilcode.util.FragmentUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchMenuPlaceDoubleLeftAdapter
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceReqBean
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceDoubleBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import java.util.Calendar

class HotelSearchPlaceDoubleFragment : BaseFragmentNew<HotelSearchViewModel, FragmentHotelSearchPlaceDoubleBinding>() {

    companion object{
        private var completeCallback: (() -> Unit)? = null
        private var selectCallback: ((String, String, HotelSearchOptPlaceReqBean?) -> Unit)? = null

        const val KEY_DATA = "key_hotel_search_place_double_data"
        const val KEY_DEFAULT_DATA = "key_hotel_search_place_double_default_data"

        fun newInstance(
            data: ArrayList<HotelSearchPlaceResponse>,
            defaultData: HotelSearchOptPlaceBean?,
            complete: (() -> Unit)? = null,
            select: ((String, String, HotelSearchOptPlaceReqBean?) -> Unit)? = null
        ): HotelSearchPlaceDoubleFragment {
            // Callbacks are stored on the companion, not in the Bundle, so a later newInstance
            // call replaces them for all existing instances.
            completeCallback = complete
            selectCallback = select
            return HotelSearchPlaceDoubleFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_DATA, data)
                    putParcelable(KEY_DEFAULT_DATA, defaultData)
                }
            }
        }
    }

    private var leftAdapter: HotelSearchMenuPlaceDoubleLeftAdapter? = null
    private var places: ArrayList<HotelSearchPlaceResponse>? = null
    /**
     * Read from arguments on first access; null when no default was passed.
     */
    private val defaultData by lazy { this@HotelSearchPlaceDoubleFragment.arguments?.getParcelable<HotelSearchOptPlaceBean>(KEY_DEFAULT_DATA)  }
    private var selectionTracker: SelectionTracker<HotelSearchPlaceResponse>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing list becomes an empty list, so the adapter always gets a non-null list.
        val data = arguments?.getParcelableArrayList<HotelSearchPlaceResponse>(KEY_DATA) ?: arrayListOf()
        places = data
        val adapter = HotelSearchMenuPlaceDoubleLeftAdapter(data)
        leftAdapter = adapter

        // The tracker exists only when the binding has a recyclerView; otherwise selectionTracker
        // stays null and every lookup below falls back to an empty list or "".
        selectionTracker = mDatabind.recyclerView?.let { recyclerView ->
            var tracker: SelectionTracker<HotelSearchPlaceResponse>? = null
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            // The current time in the id gives each instance a distinct selection id; keys are the
            // parcelable response objects themselves, compared with equals.
            tracker = SelectionTracker.Builder(
                "items-selection${Calendar.getInstance().timeInMillis}",
                recyclerView,
                BaseTrackKeyProvider(adapter),
                BaseTrackLookUp(recyclerView),
                StorageStrategy.createParcelableStorage(HotelSearchPlaceResponse::class.java)
            ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<HotelSearchPlaceResponse>() {
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true

                // Single selection: only a different item may be selected, nothing can be deselected
                override fun canSetStateForKey(key: HotelSearchPlaceResponse, nextState: Boolean): Boolean {
                    // With A selected, tapping A again gives false because A equals the first
                    // selected key, tapping B gives true, and any deselect request is refused.
                    return nextState && tracker?.selection?.firstOrNull() != key
                }

                override fun canSelectMultiple(): Boolean = false

            }).build()
            adapter.setMSelectionTracker(tracker)
            tracker
        }

        // Added before the preselect below, so that select() notifies it and loads the right pane.
        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<HotelSearchPlaceResponse>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                FragmentUtils.replace(childFragmentManager,
                    HotelSearchPlaceDoubleRightFragment.newInstance(
                        selectionTracker?.selection?.singleOrNull()?.subFilterInfos ?: arrayListOf<HotelSearchPlaceResponse>(),
                        defaultData,
                        { completeCallback?.invoke() }) {
                        Log.e("JP", "选择的第三级项: $it")
                        // The left name is read from the selection at pick time, not when the pane
                        // was built.
                        selectCallback?.invoke(
                            selectionTracker?.selection?.singleOrNull()?.filterNameCn ?: "",
                            it.filterNameCn ?: "",
                            HotelSearchOptPlaceReqBean(it.id, it.filterType)
                        )
                    },
                    R.id.fl_hsp_double_right)
            }
        })

        // Preselect the left item only when exactly one matches the default name
        defaultData?.middleStr?.let {  middleStr ->
            places?.filter { it.filterNameCn == middleStr }?.takeIf { it.size == 1 }?.let {
                selectionTracker?.select(it[0])
            }
        }

        // Runs whether or not a preselect happened: with no selection it shows an empty right
        // pane, and after a preselect it replaces the pane the observer loaded with the same data.
        FragmentUtils.replace(childFragmentManager,
            HotelSearchPlaceDoubleRightFragment.newInstance(
                selectionTracker?.selection?.singleOrNull()?.subFilterInfos ?: arrayListOf<HotelSearchPlaceResponse>(),
                defaultData,
                { completeCallback?.invoke() }) {
                Log.e("JP", "选择的第三级项: $it")
                selectCallback?.invoke(
                    selectionTracker?.selection?.singleOrNull()?.filterNameCn ?: "",
                    it.filterNameCn ?: "",
                    HotelSearchOptPlaceReqBean(it.id, it.filterType)
                )
            },
            R.id.fl_hsp_double_right)
    }

    /**
     * The layout must hold both the recyclerView and the fl_hsp_double_right container used above.
     */
    override fun layoutId(): Int = R.layout.fragment_hotel_search_place_double
}
