/*
 * Shows the luggage tag's "more" screen: a back button that pops this fragment, a use-help entry
 * that pushes BleUseHelpFragment, and a list of six fixed ring tones. initData reads the saved
 * ring id from MMKV under "KEY_RING_ID", builds the tone entries, marks the one whose id matches
 * and hands them to the adapter. Tapping a tone moves the selection to it, writes its id back
 * under the same key, plays a preview and redraws the list, so the stored id and the checked row
 * stay in step.
 */
package com.fenvolia.train.mvp.ui.fragment.bleluggage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.toClicks
import com.fenvolia.train.app.entity.ble.BluetoothRingEntity
import com.fenvolia.train.app.utils.ble.MediaPlayerUtil
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.contract.mvp.BleMoreView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerBleMoreComponent
import com.fenvolia.train.di.module.BleMoreModule
import com.fenvolia.train.mvp.presenter.BleMorePresenter
import com.fenvolia.train.mvp.ui.adapter.electron.BluetoothRingAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_ble_more.*

@Suppress("UNREACHABLE_CODE", "USELESS_ELVIS")
/**
 * 提醒设置（alert）
 */
class BleMoreFragment : BaseFragment<BleMorePresenter>(), BleMoreView {
    override fun killMyself() {
    }

    companion object {
        fun newInstance(): BleMoreFragment = BleMoreFragment()
    }

    private var ringId = 0

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to 0 when nothing has been stored, which matches the first tone, so a first
        // visit shows "叮叮（默认）" checked.
        ringId = AppHelper.getInstance().getMmkv().decodeInt("KEY_RING_ID", 0)
        titleBar?.text = "更多"

        //返回
        btn_back.toClicks()
                .subscribe{
                    pop()
                }
                .let { addDisposable(it) }

        //使用帮助
        tv_ble_ring_use.toClicks()
                .subscribe{
                    start(BleUseHelpFragment.newInstance())
                }
                .let { addDisposable(it) }

        //铃声
        val linearLayoutManager = XLinearLayoutManager(mContext)
        ArmsUtils.configRecyclerView(rv_ble_ring, linearLayoutManager)
        val dividerBuilder = mContext.dividerBuilder()
        dividerBuilder.color(Color.parseColor("#EBEEF5"))
        // Thickness 1 in unit 0, which is TypedValue.COMPLEX_UNIT_PX, giving a one-pixel line.
        dividerBuilder.size(1, 0)
        // A 50dp start inset converted to pixels and no end inset, so each line begins 50dp in
        // from the leading edge.
        dividerBuilder.insets(SizeUtils.dp2px(50f), 0)
        val decoration = dividerBuilder.build()
        decoration.addTo(rv_ble_ring)
        rv_ble_ring?.adapter = bluetoothRingAdapter
        ringList.add(BluetoothRingEntity(0,"叮叮（默认）",true))
        ringList.add(BluetoothRingEntity(1,"嘀嘀",false))
        ringList.add(BluetoothRingEntity(2,"嗡嗡",false))
        ringList.add(BluetoothRingEntity(3,"蜂鸣",false))
        ringList.add(BluetoothRingEntity(4,"波浪",false))
        ringList.add(BluetoothRingEntity(5,"警报",false))
        // Overrides the flags passed to the constructors: with a stored ringId of 3 only "蜂鸣" ends
        // up selected, and an id outside 0–5 leaves no row selected.
        ringList.forEach{
            it.isSelect = ringId == it.id
        }
        bluetoothRingAdapter.setOnItemClickListener { adapter, _, position ->
            ringList.forEach {
                it.isSelect = false
            }
            ringList[position].isSelect = true
            // Stores the entry's id rather than its position, falling back to 0 if the id is null;
            // the two match here because ids 0–5 were added in order.
            AppHelper.getInstance().getMmkv().encode("KEY_RING_ID", ringList[position].id?:0)
            MediaPlayerUtil.getInstance(_mActivity).playPreview()
            adapter.notifyDataSetChanged()
        }
        // Runs after the selection flags are set, because the adapter was created with an empty
        // list and only shows what setList gives it.
        bluetoothRingAdapter.setList(ringList)
    }

    private val bluetoothRingAdapter: BluetoothRingAdapter by lazy { BluetoothRingAdapter(arrayListOf()) }
    private val ringList: ArrayList<BluetoothRingEntity> = arrayListOf()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ble_more, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBleMoreComponent
                .builder()
                .appComponent(appComponent)
                .module(BleMoreModule(this))
                .build()
                .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
