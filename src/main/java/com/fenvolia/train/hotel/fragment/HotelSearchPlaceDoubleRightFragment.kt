/*
 * Shows a single-choice list of place options and reports the chosen option to a callback.
 * newInstance packs the options and an optional default into the arguments and keeps the callbacks
 * in the companion. initView then reads the arguments, binds the adapter, builds a selection
 * tracker, preselects the default and only after that attaches the observer that forwards picks. A
 * global clear event empties the selection through the same tracker.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.widget.track.BaseTrackKeyProvider
import com.fenvolia.train.commonres.widget.track.BaseTrackLookUp
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchMenuPlaceDoubleRightAdapter
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceBean
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceDoubleRightBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import eventbus.EventBus
import java.util.Calendar

class HotelSearchPlaceDoubleRightFragment : BaseFragmentNew<HotelSearchViewModel, FragmentHotelSearchPlaceDoubleRightBinding>() {

    private var dataList: ArrayList<HotelSearchPlaceResponse>? = null
    private var defaultBean: HotelSearchOptPlaceBean? = null

    private var adapter: HotelSearchMenuPlaceDoubleRightAdapter? = null
    /**
     * Null until initView runs, and stays null if the binding has no recycler view, which turns
     * every later selection call into a no-op.
     */
    private var selectionTracker: SelectionTracker<HotelSearchPlaceResponse>? = null

    companion object {
        const val KEY_DATA = "key_hotel_search_place_double_right_data"
        const val KEY_DEFAULT = "key_hotel_search_place_double_right_default"

        /**
         * Held in the companion, so all instances share them: each newInstance call replaces the
         * callbacks for every fragment of this class already created.
         */
        private var clearListener: (() -> Unit)? = null
        private var selectListener: ((HotelSearchPlaceResponse) -> Unit)? = null

        fun newInstance(data: ArrayList<HotelSearchPlaceResponse>,
                        defaultBean: HotelSearchOptPlaceBean?,
                        clearListener: (() -> Unit)? = null,
                        selectListener: ((HotelSearchPlaceResponse) -> Unit)? = null): HotelSearchPlaceDoubleRightFragment {
            this.clearListener = clearListener
            this.selectListener = selectListener

            return HotelSearchPlaceDoubleRightFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_DATA, data)
                    putParcelable(KEY_DEFAULT, defaultBean)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_hotel_search_place_double_right
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment as lifecycle owner; only a true payload clears the selection,
        // and any other value is ignored.
        EventBus.get("event_hotel_search_place_clear")
            .observe(this) { clear ->
                if (clear == true) selectionTracker?.clearSelection()
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to an empty list when there are no arguments or no list, so the adapter never
        // receives null.
        dataList = arguments?.getParcelableArrayList(KEY_DATA) ?: arrayListOf()
        defaultBean = arguments?.getParcelable(KEY_DEFAULT)
        val adapter = HotelSearchMenuPlaceDoubleRightAdapter(dataList ?: arrayListOf())
        this.adapter = adapter
        selectionTracker = mDatabind.recyclerView?.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
            // Appending the current time in milliseconds gives each tracker its own id string.
            val tracker = SelectionTracker.Builder(
                "items-selection" + Calendar.getInstance().timeInMillis,
                it,
                BaseTrackKeyProvider(adapter),
                BaseTrackLookUp(it),
                StorageStrategy.createParcelableStorage(HotelSearchPlaceResponse::class.java)
            )
                // Single choice: only a key that is not already selected can be selected
                .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<HotelSearchPlaceResponse>(){
                    override fun canSelectMultiple() = false

                    override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true

                    // Refuses every deselect request and any attempt to select the key already
                    // selected, so tapping the current item again leaves it selected instead of
                    // toggling it off.
                    override fun canSetStateForKey(key: HotelSearchPlaceResponse, nextState: Boolean) =
                        nextState && (selectionTracker?.selection?.firstOrNull() != key)

                }).build()
            // The adapter is given the tracker, which is created only after the adapter exists.
            adapter.mSelectionTracker = tracker
            tracker
        }
        defaultBean?.rightStr?.let {
            // singleOrNull applies the default only when exactly one option's filterNameCn equals
            // rightStr; with two equal names or none, nothing is preselected. This runs before the
            // observer is added, so the preselection does not reach selectListener.
            dataList?.filter { item-> item.filterNameCn == it }?.singleOrNull()?.let { data->
                selectionTracker?.select(data)
            }
        }
        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<HotelSearchPlaceResponse>(){
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // Single choice keeps at most one key selected; an empty selection sends nothing
                // to the listener.
                val data = selectionTracker?.selection?.firstOrNull()
                data?.let {
                    selectListener?.invoke(it)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
