/*
 * Lets the user pick at most one value-added service from a list and hands that choice back to the
 * screen that opened it. newInstance packs the ValueAddedList and an optional preselected
 * ServiceRes into the arguments. initData styles the title bar and wires the confirm button, then
 * calls initRecyclerView, which binds the adapter and a SelectionTracker keyed by the ServiceRes
 * objects themselves. Confirm reads the tracker and returns the selected item, or null, through
 * setFragmentResult with RESULT_OK before popping. The back button only pops and sets no result
 * here. An item's click callback opens a bottom popup showing that item's title and address.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.ServiceRes
import com.fenvolia.train.app.entity.response.ValueAddedList
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.ServiceBottomPopView
import com.fenvolia.train.app.widget.showPopupView
import com.fenvolia.train.mvp.ui.adapter.selection.ServiceInfoKeyProvider
import com.fenvolia.train.mvp.ui.adapter.selection.ServiceInfoLookup
import com.fenvolia.train.mvp.ui.adapter.ticket.TicketServiceSelectionAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceViewContract
import com.fenvolia.train.mvp.ui.fragment.home.ticket.di.component.DaggerFragmentComponent
import com.fenvolia.train.mvp.ui.fragment.home.ticket.di.module.TicketCustomerServiceModule
import com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.presenter.TicketCustomerServicePresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_ticket_customer.*

class TicketCustomerServiceFragment :
    BaseFragment<TicketCustomerServicePresenter>(),
    TicketCustomerServiceViewContract {
    // The non-null assertion means that if the arguments lack "value_added_list", the first access
    // throws a NullPointerException; that first access happens in initData.
    val valueAddedList: ValueAddedList by lazy {
        arguments?.getParcelable<ValueAddedList>("value_added_list")!!
    }

    private val adapter = TicketServiceSelectionAdapter(mutableListOf())
    // This is the preselected service, or null when nothing was chosen before; it is read from the
    // arguments once, on first access.
    val serviceRes: ServiceRes? by lazy {
        arguments?.getParcelable<ServiceRes>("service_res")
    }
    // It is created in initRecyclerView, so it stays null until initData has run; other classes
    // can read the selection but cannot replace the tracker.
    var selectionTracker: SelectionTracker<ServiceRes>? = null
        private set

    private fun initRecyclerView() {
        ArmsUtils.configRecyclerView(
            service_recyclerview,
            LinearLayoutManager(mContext)
        )
        service_recyclerview.adapter = adapter

        // Keys are stored as Parcelables so the selection can be saved with instance state, and
        // the single-select predicate lets at most one service be selected at a time.
        selectionTracker = SelectionTracker.Builder(
            "serviceInfoKey",
            service_recyclerview,
            ServiceInfoKeyProvider(adapter),
            ServiceInfoLookup(service_recyclerview),
            StorageStrategy.createParcelableStorage(ServiceRes::class.java)
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
        // With no preselection, passing an empty list selects nothing; otherwise the incoming
        // service is recorded as selected before the adapter receives its data.
        if (serviceRes == null) {
            selectionTracker?.setItemsSelected(mutableListOf<ServiceRes>(), true)
        } else {
            selectionTracker?.setItemsSelected(listOf(serviceRes!!), true)
        }
        adapter.selectionTracker = selectionTracker
        // A null item, title or address falls back to empty strings in the popup.
        adapter.itemClickCallback = {
            showPopupView(mContext, ServiceBottomPopView(mContext, it?.infTitle ?: "", it?.infAddress ?: ""), true).toggle()
        }
        // This replaces the whole list and redraws every row at once.
        adapter.list = valueAddedList.serviceResList
        adapter.notifyDataSetChanged()
        btn_back?.setSafeOnClick {
            pop()
        }
    }

    override fun initData(bundle: Bundle?) {
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        titleBar?.text = valueAddedList.moduleName
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_right?.setEndText(
            getString(R.string.confirm),
            ColorUtils.getColor(R.color.white)
        )
        // The check `hasSelection() == true` is false for a null tracker as well, so that case
        // falls through to the null result.
        btn_right?.setSafeOnClick {
            if (selectionTracker?.hasSelection() == true) {
                // Single selection leaves at most one key, so first() takes it.
                val serviceRes = selectionTracker?.selection?.first()
                valueAddedList.serviceResList
                val bundle = Bundle().apply {
                    putParcelable("service_res", serviceRes)
                }
                setFragmentResult(Activity.RESULT_OK, bundle)
                pop()
            } else {
                // This still reports RESULT_OK, but with a null service, so the caller can clear
                // an earlier choice.
                val bundle = Bundle().apply {
                    putParcelable("service_res", null)
                }
                setFragmentResult(Activity.RESULT_OK, bundle)
                pop()
            }
        }

        // It runs after the buttons are wired, and the tracker is built here before the user can
        // tap confirm.
        initRecyclerView()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_customer, container, false)
    }

    // Dagger builds the graph with this fragment as the view and injects the presenter, which must
    // happen before the presenter is used.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent
            .builder()
            .appComponent(appComponent)
            .module(TicketCustomerServiceModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Both keys match the ones read by the lazy properties; pass null for serviceRes when
         * nothing should be preselected.
         */
        fun newInstance(
            item: ValueAddedList,
            serviceRes: ServiceRes?
        ): TicketCustomerServiceFragment {
            val fragment = TicketCustomerServiceFragment()
            val bundle = Bundle().apply {
                putParcelable("value_added_list", item)
                putParcelable("service_res", serviceRes)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
