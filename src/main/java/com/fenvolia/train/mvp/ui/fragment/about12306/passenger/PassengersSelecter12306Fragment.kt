/*
 * Lets the user pick up to five passengers from a list the presenter loads, then hands the picked
 * ones to the parent fragment. initData reads any preselected passengers from the arguments,
 * builds the list and its selection tracker, and wires the add-new, confirm and pull-to-refresh
 * actions. The presenter reloads passengers whenever the fragment becomes visible, is refreshed or
 * is retried, and returns them through showPassengers. The selection is keyed by the passenger
 * objects themselves, and confirming passes that selection to the parent before popping it.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.passenger

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.rxClicksX
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.di.component.DaggerPassengersSelecterComponent
import com.fenvolia.train.di.module.PassengersSelecterModule
import com.fenvolia.train.contract.mvp.PassengersSelecterView
import com.fenvolia.train.mvp.presenter.PassengersSelecterPresenter
import com.fenvolia.train.mvp.ui.adapter.about12306.PassengerItemKeyProvider
import com.fenvolia.train.mvp.ui.adapter.about12306.PassengerLookup
import com.fenvolia.train.mvp.ui.adapter.about12306.PassengerSelAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.kingja.loadsir.core.Transport
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_passengers_selecter.*

class PassengersSelecter12306Fragment : BaseFragment<PassengersSelecterPresenter>(), PassengersSelecterView {

    // The flag is not read, so a call with false still shows the initial loading view.
    override fun showLoading(isLoading: Boolean) {
        showInitialLoading()
    }

    // Injects the presenter, so this must run before any mPresenter call.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPassengersSelecterComponent
            .builder()
            .appComponent(appComponent)
            .passengersSelecterModule(PassengersSelecterModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before setupList because setupList marks these as selected; null when there are no
        // arguments or no entry under the key.
        defaultSelected = arguments?.getParcelableArrayList("key_ps_default_sel")

        setupList()
        // A new passenger is opened through the parent fragment with request code 1002.
        addDisposable(rxClicksX(ll_ps_add_new)
            .subscribe {
                (parentFragment as PassengerMain12306Fragment).startForResult(PassengerAddNew12306Fragment.create(), 1002)
            })
        addDisposable(rxClicksX(tv_ps_define)
            .subscribe {
                // With nothing selected, killMyself does nothing and the screen stays open.
                killMyself()
            })

        // The spinner is stopped in showPassengers or in finishRefresh.
        srl_ps_list?.setOnRefreshListener { mPresenter?.loadPassengers() }
    }

    private class PassengersSelecter12306FragmentRefreshListener : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refreshLayout.autoRefresh()
        }

        companion object {
            val instance:PassengersSelecter12306FragmentRefreshListener = PassengersSelecter12306FragmentRefreshListener()
        }

    }

    private lateinit var passengerSelAdapter: PassengerSelAdapter

    // Null until setupList builds it; only this class can replace it.
    var selectionTracker: SelectionTracker<TrainPassengerResponse>? = null
        private set
    private var defaultSelected: ArrayList<TrainPassengerResponse>? = null

    private fun setupList() {
        ArmsUtils.configRecyclerView(rv_ps_list, LinearLayoutManager(mContext))
        // Each time the empty state is shown, its ll_empty container is given a white background.
        bindLoadSir(srl_ps_list)
        loadService?.setCallBack(EmptyCallback::class.java, object :  Transport {
            override fun order(context: Context, view: View) {
                view.findViewById<LinearLayout>(R.id.ll_empty).setBackgroundColor(ColorUtils.getColor(R.color.white))
            }
        })

        // The adapter starts empty; an item's edit action opens the add-new screen prefilled with
        // that passenger, launched from this fragment with code 1002.
        passengerSelAdapter = PassengerSelAdapter(arrayListOf(),
            { passengerTicket: TrainPassengerResponse ->
                startForResult(PassengerAddNew12306Fragment.create(passengerTicket), 1002)
        })
        rv_ps_list?.adapter = passengerSelAdapter

        // Parcelable storage lets the tracker save and restore the selected passenger objects with
        // instance state; the key provider maps adapter positions to passengers.
        val selBuilder = SelectionTracker.Builder<TrainPassengerResponse>(
            "train_commend_selection",
            rv_ps_list,
            PassengerItemKeyProvider(passengerSelAdapter),
            PassengerLookup(rv_ps_list),
            StorageStrategy.createParcelableStorage(TrainPassengerResponse::class.java)
        ).withSelectionPredicate(object : SelectionTracker.SelectionPredicate<TrainPassengerResponse>() {
            // Every position may change state and several may be selected, so the cap is enforced
            // per key below.
            override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                return true
            }

            override fun canSelectMultiple(): Boolean {
                return true
            }

            //最多选择5个
            override fun canSetStateForKey(key: TrainPassengerResponse, nextState: Boolean): Boolean {
                // With 5 already selected, a sixth selection returns false; deselection passes
                // nextState false and is always allowed.
                if(nextState && selectionTracker?.selection?.size()!! >= 5){
                    return false
                }

                // Each accepted selection also shows a message.
                if (nextState) {
                   showMessage("2222")
                }

              return true
            }

        })

        selectionTracker = selBuilder.build()
        // Applied right after build, before the adapter has data, because the keys are passenger
        // objects and not positions.
        if(defaultSelected != null) {
            defaultSelected?.let {
                selectionTracker?.setItemsSelected(it, true)
            }
        }
        // Set after the defaults are applied, so the adapter can show selected state when it binds
        // rows.
        passengerSelAdapter.selectionTracker = selectionTracker
    }

    override fun killMyself() {
        // Copies the selection into an ArrayList under "KEY_PASSENGER_SELECTD", sets RESULT_OK on
        // the parent and pops the parent.
        if(selectionTracker?.hasSelection() == true) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("KEY_PASSENGER_SELECTD", selectionTracker?.selection?.toMutableList() as ArrayList<TrainPassengerResponse>)
            (parentFragment as PassengerMain12306Fragment).setFragmentResult(Activity.RESULT_OK, bundle)
            (parentFragment as PassengerMain12306Fragment).pop()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK triggers a reload; other results are ignored.
        if(requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter?.loadPassengers()
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_passengers_selecter,
            container,
            false
        )
    }

    // Stops any refresh, then replaces the whole list and redraws it; selected keys stay in the
    // tracker across the swap.
    override fun showPassengers(result: ArrayList<TrainPassengerResponse>) {
        if(srl_ps_list?.isRefreshing == true) {
            srl_ps_list?.finishRefresh()
        }
        passengerSelAdapter.passengerItems = result
        passengerSelAdapter.notifyDataSetChanged()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads each time the fragment becomes visible, including when the user comes back from
        // the add-new screen.
        mPresenter?.loadPassengers()
    }

    override fun finishRefresh() {
        if(srl_ps_list?.isRefreshing == true) {
            srl_ps_list?.finishRefresh()
        }
    }

    override fun onReload2(v: View) {
        super.onReload2(v)
        // Triggered by the retry action on the load-state view and reloads the list.
        mPresenter?.loadPassengers()
    }
}
