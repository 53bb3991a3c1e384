/*
 * Shows a pageable list of used coupons in a pull-to-refresh layout, fed by CouponUsedPresenter
 * through the CouponUsedView callbacks. A refresh resets the presenter's page and reloads, while
 * load-more advances the page and either requests more rows or ends the load-more state when the
 * page reports it is the last. The refreshing flag, set by whichever gesture started the request,
 * tells showCouponList whether to replace the rows or append to them. hideLoading ends both
 * refresh states, and coupon data from the presenter is forwarded to the enclosing CouponFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.contract.ui.CouponUsedView
import com.fenvolia.train.di.component.DaggerCouponUsedComponent
import com.fenvolia.train.di.module.CouponUsedModule
import com.fenvolia.train.mvp.presenter.CouponUsedPresenter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponUsedAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CouponUsedFragment : BaseFragment<CouponUsedPresenter>(), CouponUsedView,
    OnRefreshLoadMoreListener {
    override fun setData(data: Any?) {
    }
    /**
     * Created once with an empty list, so initData can attach it and later callbacks only change
     * its data.
     */
    private val adapter: CouponUsedAdapter = CouponUsedAdapter(arrayListOf(), 0)
    companion object {
        fun newInstance(): CouponUsedFragment {
            return CouponUsedFragment()
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_coupon_used, container, false)
        bindLoadSir(view)
        // The LoadSir wrapper is returned instead of the inflated layout, so the loading, empty
        // and error callbacks can cover the content; the !! throws if bindLoadSir left loadService
        // null.
        return loadService?.loadLayout!!
    }
    /**
     * Starts true so the first result, from the load in initData, replaces rows instead of
     * appending.
     */
    private var refreshing: Boolean = true
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        mPresenter?.page?.reset()
        mPresenter?.loadCoupons(mContext, 1)
    }

    /**
     * The page is advanced before the check, so isLastPage is read for the new page; a null
     * presenter or page counts as not last.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        mPresenter?.page?.incrementPage()
        if (mPresenter?.page?.isLastPage != true) {
            mPresenter?.loadCouponDetails(mContext, 1)
        } else {
            // No request is made on this path, so hideLoading will not run and the load-more state
            // must be ended here.
            refreshLayout.finishLoadMore()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Looked up inside the LoadSir wrapper; if the view is missing, the safe calls mean no
        // adapter is attached.
        view?.findViewById<RecyclerView>(R.id.rl_coupon_used)?.adapter = adapter
        val inflate = layoutInflater.inflate(R.layout.inflate_empty, null)
        adapter.isUseEmpty = true
        adapter.setEmptyView(inflate)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_all_coupon_used).setOnRefreshLoadMoreListener(this)
        // Clicks on views with this id inside a row are routed to CheckToggleListener.
        adapter.addChildClickViewIds(R.id.rl_coupon_used)
        adapter.setOnItemChildClickListener(CheckToggleListener)
        mPresenter?.loadCoupons(mContext, 1)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCouponUsedComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .couponUsedModule(CouponUsedModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading(b: Boolean) {
        showInitialLoading()
    }

    /**
     * showSuccess runs first so an earlier empty or error screen is lifted; a refresh with 3 items
     * replaces the rows, a refresh with 0 shows EmptyCallback and leaves the old rows in the
     * adapter, and a load-more with 5 onto 10 rows gives 15.
     */
    override fun showCouponList(list: ArrayList<CouponDetailsResponse>) {
        loadService?.showSuccess()
        if (refreshing) {
            if (list.size > 0) {
                adapter.data.clear()
                adapter.setList(list)
            } else {
                loadService?.showCallback(EmptyCallback::class.java)
            }
        } else {
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        // The qualified super picks BaseFragment's implementation; both refresh and load-more are
        // finished because the view does not track which gesture is pending.
        super<BaseFragment>.hideLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.srl_all_coupon_used)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl_all_coupon_used)?.finishLoadMore()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onFail(msg: String) {
        showMessage(msg)
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Every time the fragment becomes visible, autoRefresh starts the refresh animation and
        // calls onRefresh through the registered listener.
        view?.findViewById<SmartRefreshLayout>(R.id.srl_all_coupon_used)?.autoRefresh()
    }

    override fun killMyself() {
    }

    /**
     * The cast throws unless this fragment is nested in a CouponFragment.
     */
    override fun forwardCouponResponse(response: CouponResponse) {
        (parentFragment as CouponFragment).updateCouponCount(response)
    }

    /**
     * A singleton holding no fragment reference; it flips isflag on the tapped item and redraws
     * only that row, assuming every item is a CouponDetailsResponse.
     */
    private object CheckToggleListener : OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val info = adapter.data[position] as CouponDetailsResponse
            info.isflag = !info.isflag
            adapter.notifyItemChanged(position)
        }
    }
}
