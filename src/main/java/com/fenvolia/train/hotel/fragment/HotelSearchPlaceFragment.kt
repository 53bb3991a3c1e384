/*
 * Shows a single-choice list of place options and turns each change of selection into the option's
 * filterNameCn plus a request bean built from its id and filterType. The options and an optional
 * default come from the arguments, which are read lazily, and the callbacks are kept in the
 * companion. initView builds the tracker, attaches the observer and then preselects the default,
 * so the default is reported to the callback just like a user pick. A global clear event empties
 * the selection.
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
import com.fenvolia.train.hotel.adapter.HotelSearchMenuPlaceOneAdapter
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceReqBean
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import eventbus.EventBus
import java.util.Calendar

class HotelSearchPlaceFragment : BaseFragmentNew<HotelSearchViewModel, FragmentHotelSearchPlaceBinding>() {

    /**
     * Lazy, so the arguments are first read when initView touches the adapter; a missing list
     * becomes an empty one.
     */
    private val places by lazy { arguments?.getParcelableArrayList<HotelSearchPlaceResponse>(KEY_ONE_DATA)?: arrayListOf() }
    private val defaultBean by lazy { arguments?.getParcelable<HotelSearchOptPlaceBean>(KEY_DEFAULT_DATA) }

    /**
     * Built from places on first access, which happens when initView assigns it to the recycler
     * view.
     */
    private val adapter by lazy { HotelSearchMenuPlaceOneAdapter(places) }
    private var selectionTracker: SelectionTracker<HotelSearchPlaceResponse>? = null

    companion object {
        const val KEY_ONE_DATA = "key_hotel_search_place_one_data"
        const val KEY_DEFAULT_DATA = "key_hotel_search_place_default_data"

        /**
         * Companion storage is shared by every instance, and the most recent newInstance call
         * decides which callbacks all of them use.
         */
        private var clearListener: (() -> Unit)? = null
        private var selectListener: ((String?, HotelSearchOptPlaceReqBean) -> Unit)? = null

        fun newInstance(data: ArrayList<HotelSearchPlaceResponse>,
                        bean: HotelSearchOptPlaceBean?,
                        clearListener: (() -> Unit)? = null,
                        selectListener: ((String?, HotelSearchOptPlaceReqBean) -> Unit)? = null): HotelSearchPlaceFragment {
            this.clearListener = clearListener
            this.selectListener = selectListener

            return HotelSearchPlaceFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_ONE_DATA, data)
                    putParcelable(KEY_DEFAULT_DATA, bean)
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_hotel_search_place

    override fun createObserver() {
        super.createObserver()
        // Any true value on this event clears the selection; the observation follows the
        // fragment's lifecycle.
        EventBus.get("event_hotel_search_place_clear")
            .observe(this) { clear ->
                if (clear == true) selectionTracker?.clearSelection()
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the binding has no recycler view the tracker stays null, and both the observer and
        // the default selection are then skipped.
        selectionTracker = mDatabind.recyclerView?.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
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

                    // Only selecting a key other than the current one is allowed, so a user can
                    // never deselect an item; for example, tapping the selected item again has no
                    // effect.
                    override fun canSetStateForKey(key: HotelSearchPlaceResponse, nextState: Boolean) =
                        nextState && (selectionTracker?.selection?.firstOrNull() != key)

                }).build()
            adapter.mSelectionTracker = tracker
            tracker
        }
        // Attached before the default is applied, so the callback also receives the preselected
        // option.
        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<HotelSearchPlaceResponse>(){
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // When the selection is empty, the listener receives a null name and a bean whose
                // id and filterType are both null.
                val place = selectionTracker?.selection?.lastOrNull()
                selectListener?.invoke(place?.filterNameCn, HotelSearchOptPlaceReqBean(place?.id, place?.filterType))
            }
        })
        defaultBean?.middleStr?.let {
            // The default is selected only if exactly one option's filterNameCn equals middleStr;
            // duplicate names or no match leave nothing selected.
            places.filter { item-> item.filterNameCn == it }.singleOrNull()?.let { place->
                selectionTracker?.select(place)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
