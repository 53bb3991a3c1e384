/*
 * Shows either the usable or the unusable coupons passed in as arguments, inside a parent
 * CouponCheckFragment that holds the chosen coupon. newInstance packs type, fromType and both
 * lists into a bundle, and onLazyInitView reads them back. It then picks the list by type, where 0
 * means usable and any other value means unusable, and shows the empty screen when that list is
 * empty. For the usable list it preselects the first coupon marked as the largest discount. That
 * index and later check changes are reported to the parent's selectCoupon, and this fragment keeps
 * no selection of its own.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.entity.response.CantUse
import com.fenvolia.train.contract.ui.CouponsAvailableView
import com.fenvolia.train.di.component.DaggerCouponsAvailableComponent
import com.fenvolia.train.di.module.CouponsAvailableModule
import com.fenvolia.train.mvp.presenter.CouponsAvailablePresenter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponCheckAdapter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponCheckNoAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent

/**
 * <p>
 *  可用的每个优惠券
 */

class CouponsAvailableFragment : BaseFragment<CouponsAvailablePresenter>(), CouponsAvailableView {
    /**
     * Both adapters exist up front, but only the one matching type is attached.
     */
    private val availableAdapter: CouponCheckAdapter = CouponCheckAdapter(arrayListOf())
    private val unavailableAdapter: CouponCheckNoAdapter = CouponCheckNoAdapter(arrayListOf())
    /**
     * Holds -1 until onLazyInitView reads the arguments.
     */
    private var type = -1
    private var fromType = -1
    private var availableList = arrayListOf<CanUse>()
    private var unavailableList = arrayListOf<CantUse>()

    companion object {
        fun newInstance(
            type: Int,
            list: ArrayList<CanUse>,
            listNo: ArrayList<CantUse>,
            fromType: Int
        ): CouponsAvailableFragment {
            // These keys must match the ones read in onLazyInitView; a missing list makes that
            // read throw.
            val args = Bundle()
            val fragment = CouponsAvailableFragment()
            with(args) {
                this.putInt("type", type)
                putInt("from_type", fromType)
                putParcelableArrayList("availab", list)
                putParcelableArrayList("availabNo", listNo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_coupons_available, container, false)
        bindLoadSir(view)
        // Same LoadSir wrapping, so EmptyCallback can replace the list area.
        return loadService?.loadLayout!!
    }


    /**
     * Setup happens here instead of in initData, which is empty.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadService?.showSuccess()
        // arguments!! throws if the fragment was created without newInstance.
        type = arguments!!.getInt("type")
        fromType = arguments!!.getInt("from_type")
        availableList = arguments!!.getParcelableArrayList("availab")!!
        unavailableList = arguments!!.getParcelableArrayList("availabNo")!!
        if (type == 0) {
            if (availableList.size == 0) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                // Only a fromType of 2 reveals the extra description text.
                if (fromType == 2) {
                    requireView().findViewById<TextView>(R.id.coupon_ticket_grabbing_des).visibility =
                        View.VISIBLE
                }
                view?.findViewById<RecyclerView>(R.id.rl_cp_available)?.adapter = availableAdapter
                // For flags [false, true, true], index 1 gets isFlag set and the parent receives
                // selectCoupon(1), while break leaves index 2 unselected. isFlag is set before
                // setList so the row first draws as checked.
                for (i in availableList.indices) {
                    if (availableList[i].maxDiscountFlag) {
                        availableList[i].isFlag = availableList[i].maxDiscountFlag
                        (parentFragment as CouponCheckFragment).selectCoupon(i)
                        break
                    }
                }
                availableAdapter.setList(availableList)
            }
        } else {
            if (unavailableList.size == 0) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                view?.findViewById<RecyclerView>(R.id.rl_cp_available)?.adapter = unavailableAdapter
                unavailableAdapter.setList(unavailableList)
            }
        }
        // Unchecking sends -1 to the parent, meaning no coupon is selected; the listener is set
        // whatever the type.
        availableAdapter.onCheckedChangeListener = { isChecked, position ->
            if (isChecked) {
                (parentFragment as CouponCheckFragment).selectCoupon(position)
            } else {
                (parentFragment as CouponCheckFragment).selectCoupon(-1)
            }
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the injector with a module holding this fragment as its view, which supplies
        // mPresenter.
        DaggerCouponsAvailableComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .couponsAvailableModule(CouponsAvailableModule(this))
            .build()
            .inject(this)
    }

    /**
     * Left empty because all setup waits for onLazyInitView.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
