/*
 * Shows a list of Bluetooth location history records that arrive through the fragment's arguments.
 * newInstance stores the list in a Bundle under a fixed key, and initData reads it back under the
 * same key. initData then sets the title and the back button, configures the recycler view with a
 * divider, and hands the list to the adapter. The presenter is injected through Dagger in
 * setupFragmentComponent, but the shown code fills the list only from the arguments.
 */
package com.fenvolia.train.mvp.ui.fragment.electron

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.mvp.contract.BluetoothLostHistoryContract.View as BluetoothLostHistoryView
import com.fenvolia.train.di.component.DaggerLostHistoryComponent
import com.fenvolia.train.di.module.LostHistoryModule
import com.fenvolia.train.mvp.presenter.BluetoothLostHistoryPresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothLocHistoryAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class BluetoothLostHistoryFragment : BaseFragment<BluetoothLostHistoryPresenter>(),
    BluetoothLostHistoryView {
    /**
     * Starts empty so that setList always receives a list, even when no arguments were supplied;
     * initData replaces it.
     */
    private var locationHistory: ArrayList<BleLocationHistoryResponse> = ArrayList()
    /**
     * The adapter is created empty on first access; the rows are supplied afterwards through
     * setList in initData.
     */
    private val bluetoothLocHistoryAdapter by lazy { BluetoothLocHistoryAdapter(ArrayList()) }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_bluetooth_lost_history, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing key or a null list falls back to an empty list, so the screen shows no
            // rows instead of failing. The key must match the one written in newInstance.
            locationHistory = getParcelableArrayList("KEY_BLE_LOCATION_HISTORY") ?: arrayListOf()
        }
        requireView().findViewById<TextView>(R.id.titleBar)?.apply {
            text = "遗失记录"
        }
        //返回
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            // Leaves this screen; the click subscription is passed to addDisposable together with
            // the other disposables of this fragment.
            pop()
        })
        ArmsUtils.configRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_bluetooth_loc_history), XLinearLayoutManager(mContext))
        // Row divider sizes are converted from dp to pixels so spacing scales with screen density,
        // for example a 15dp-thick divider inset 18dp from each side.
        val build = mContext.dividerBuilder()
            .apply {
                color(Color.parseColor("#F5F8FC"))
                size(SizeUtils.dp2px(15f), 0)
                insetStart(SizeUtils.dp2px(18f))
                insetEnd(SizeUtils.dp2px(18f))
            }.build()
        build.addTo(requireView().findViewById<RecyclerView>(R.id.rv_bluetooth_loc_history))
        requireView().findViewById<RecyclerView>(R.id.rv_bluetooth_loc_history)?.apply {
            adapter = bluetoothLocHistoryAdapter
        }
        // Runs after the adapter is attached to the recycler view, so the rows appear as soon as
        // the list is set.
        bluetoothLocHistoryAdapter.setList(locationHistory)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLostHistoryComponent
            .builder()
            .appComponent(appComponent)
            .lostHistoryModule(LostHistoryModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun killMyself() {
    }

    companion object {
        /**
         * Writes the list under the same key that initData reads, so a list passed here is the
         * list shown.
         */
        fun newInstance(data: ArrayList<BleLocationHistoryResponse>): BluetoothLostHistoryFragment {
            return BluetoothLostHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("KEY_BLE_LOCATION_HISTORY", data)
                }
            }
        }
    }
}
