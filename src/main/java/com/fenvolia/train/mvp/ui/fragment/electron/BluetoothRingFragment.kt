/*
 * Lets the user pick one of three fixed alert rings and stores the choice in MMKV under
 * "KEY_RING_ID". initData reads the stored id, marks the matching entry in ringList and hands the
 * list to the adapter. A tap rewrites every flag so only one entry is marked, saves the tapped id,
 * plays a preview and closes the screen. The next visit rebuilds the marks from storage.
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
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.ble.BluetoothRingEntity
import com.fenvolia.train.app.utils.ble.MediaPlayerUtil
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.module.contract.BluetoothRingView
import com.fenvolia.train.data.local.AppHelper as MMKVHelper
import com.fenvolia.train.di.component.DaggerBluetoothRingComponent
import com.fenvolia.train.di.module.BluetoothRingModule
import com.fenvolia.train.mvp.presenter.BluetoothRingPresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothRingAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class BluetoothRingFragment : BaseFragment<BluetoothRingPresenter>(), BluetoothRingView {

    /**
     * Holds the three entries; it is refilled on each initData call, and its positions match the
     * adapter rows used in the click handler.
     */
    private val ringList = ArrayList<BluetoothRingEntity>()

    /**
     * Created with an empty list; rows appear only after setList at the end of initData.
     */
    private val adapter by lazy { BluetoothRingAdapter(ArrayList()) }

    /**
     * Defaults to 0, the id of the first entry, when nothing has been stored yet.
     */
    private var selectedRingId = 0

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBluetoothRingComponent
            .builder()
            .appComponent(appComponent)
            .bluetoothRingModule(BluetoothRingModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bluetooth_ring, container, false)
    }


    override fun initData(savedInstanceState: Bundle?) {
        selectedRingId = MMKVHelper.getInstance().getMmkv().decodeInt("KEY_RING_ID", 0)
        requireView().findViewById<TextView>(R.id.titleBar)?.text = "铃声"
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
        ArmsUtils.configRecyclerView(requireView().findViewById(R.id.rv_bluetooth_ring), XLinearLayoutManager(mContext))
        // Draws a divider between rows in #EBEEF5, indented 50dp at the start and not at the end.
        mContext
            .dividerBuilder()
            .color(Color.parseColor("#EBEEF5"))
            .size(1,0)
            .insets(SizeUtils.dp2px(50f),0)
            .build()
            .addTo(requireView().findViewById(R.id.rv_bluetooth_ring))
        requireView().findViewById<RecyclerView>(R.id.rv_bluetooth_ring)?.adapter = adapter
        // The true passed here is overwritten by the loop below, which derives every flag from
        // selectedRingId.
        ringList.add(BluetoothRingEntity(0, "蜂鸣（默认）", true))
        ringList.add(BluetoothRingEntity(1, "波浪", false))
        ringList.add(BluetoothRingEntity(2, "警报", false))
        // Example: a stored id of 2 clears the first two entries and marks the third; an id
        // outside 0..2 leaves no entry marked.
        ringList.forEach {
            it.isSelect = selectedRingId == it.id
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            ringList.forEach {
                it.isSelect = false
            }
            ringList[position].isSelect = true
            // A null id is stored as 0.
            MMKVHelper.getInstance().getMmkv().encode("KEY_RING_ID", ringList[position].id ?: 0)
            MediaPlayerUtil.getInstance(_mActivity).playPreview()
            // Closes the screen right after saving, so the list is not redrawn to show the new
            // mark.
            pop()
        }
        adapter.setList(ringList)
    }


    override fun killMyself() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): BluetoothRingFragment {
            return BluetoothRingFragment()
        }
    }
}
