/*
 * Shows the first coupon tab as a list inside a pull-to-refresh layout, with LoadSir switching
 * between content, empty and error views. The view is refreshed every time it becomes visible.
 * Refresh resets the presenter's paging, and load-more advances it. The isRefreshing flag tells
 * showCouponList whether to replace or append rows. The parent CouponFragment receives coupon
 * counts and header taps from this page, so this fragment must be its child.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.contract.ui.CouponNoUsedView
import com.fenvolia.train.di.component.DaggerCouponNoUsedComponent
import com.fenvolia.train.di.module.CouponNoUsedModule
import com.fenvolia.train.mvp.presenter.CouponNoUsedPresenter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponNoUsedAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_coupon_no_used.*

/**
 *@Description 卡券未使用pager fragment
 */
class CouponNoUsedFragment : BaseFragment<CouponNoUsedPresenter>(),OnRefreshLoadMoreListener, CouponNoUsedView{

    companion object{
        fun newInstance(): CouponNoUsedFragment = CouponNoUsedFragment()
    }

    // Created once per fragment instance with an empty list. It outlives view recreation and is
    // re-attached to the RecyclerView in initData.
    private val adapter= CouponNoUsedAdapter(arrayListOf())


    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView=inflater.inflate(R.layout.fragment_coupon_no_used, container, false)
        bindLoadSir(contentView)
        // Returns LoadSir's wrapper layout, not the inflated view, so the empty and error
        // callbacks can cover the content. The !! throws if bindLoadSir left loadService null.
        return loadService?.loadLayout!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        rl_cp_no_used?.adapter=adapter
        adapter.addChildClickViewIds(R.id.rl_coupon_no_used,R.id.cl_coupon_top)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val t = adapter.data[position]
            val couponDetailsResponse = t as CouponDetailsResponse
            when(view.id){
                // The cast throws ClassCastException if this fragment is hosted by anything other
                // than CouponFragment.
                R.id.cl_coupon_top ->{
                    (parentFragment as CouponFragment).handleCouponDetails(couponDetailsResponse)
                }
                R.id.rl_coupon_no_used ->{
                    // Flips the row's isflag and redraws only that position. The flag lives on the
                    // data object, so a refresh that replaces the list loses it.
                    couponDetailsResponse.isflag = !couponDetailsResponse.isflag
                    adapter.notifyItemChanged(position)
                }
            }
        }
        srl_no_used.setOnRefreshLoadMoreListener(this)
        mPresenter?.loadCoupons(mContext, 0)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCouponNoUsedComponent
            .builder()
            .appComponent(appComponent)
            .couponNoUsedModule(CouponNoUsedModule(this))
            .build()
            .inject(this)
    }

    override fun showLoading(isLoading: Boolean) {
        // The isLoading argument is ignored, and the initial loading view is always shown.
        showInitialLoading()
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        // Both are finished because hideLoading does not know which gesture started the request.
        srl_no_used.finishRefresh()
        srl_no_used.finishLoadMore()
    }

    override fun killMyself() {

    }

    /**
     *@Description 当回到此页面，此方法会被回调
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // autoRefresh runs the refresh animation and calls onRefresh, so returning to this page
        // reloads from the first page.
        srl_no_used?.autoRefresh()
    }


    override fun onBackPressedSupport(): Boolean {
        return false
    }

    // Starts true so the first load from initData replaces the list instead of appending to it.
    private var isRefreshing = true

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Paging is reset before the request, so a refresh always starts again from the first
        // page.
        mPresenter?.page?.reset()
        mPresenter?.loadCoupons(mContext, 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // The page is advanced before isLastPage is checked. If that check reports the last page,
        // no request is sent and only the load-more animation is stopped.
        mPresenter?.page?.incrementPage()
        if (!(mPresenter?.page?.isLastPage ?: false)) {
            mPresenter?.loadCouponDetails(mContext, 0)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun showCouponList(list: ArrayList<CouponDetailsResponse>) {
        loadService?.showSuccess()
        // On a refresh, a non-empty list replaces all rows. An empty list shows the empty view and
        // leaves the adapter's old rows in place.
        if (isRefreshing) {
            //如果记录为0条
            if (list.size > 0) {
                adapter.data.clear()
                adapter.setList(list)
            } else {
                loadService?.showCallback(EmptyCallback::class.java)
            }
        } else {
            // On load-more, rows are appended. An empty page adds nothing but still redraws the
            // whole list.
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFail(message: String) {
        showMessage(message)
        // The toast appears first, then the error callback covers the content.
        loadService?.showCallback(ErrorCallback::class.java)
    }

    // Passes the counts up so the parent can rewrite its tab titles. The parent skips the update
    // if the counts equal the last ones it applied.
    override fun showCouponCount(couponResponse: CouponResponse) {
        (parentFragment as CouponFragment).updateCouponCount(couponResponse)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
