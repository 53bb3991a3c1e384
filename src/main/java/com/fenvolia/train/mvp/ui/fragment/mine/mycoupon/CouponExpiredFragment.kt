/*
 * Shows the user's expired coupons in a list with pull-to-refresh and load-more, wrapped in a
 * loadService that can switch between empty, error and success states. Paging state lives in the
 * presenter's page object: refresh resets it, and load-more advances it before checking
 * isLastPage. The isRefreshing flag, set by whichever gesture started a request, decides whether
 * showCoupons replaces the rows or appends to them. Coupon totals from the presenter are forwarded
 * to the parent CouponFragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycoupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.di.component.CouponExpiredComponent
import com.fenvolia.train.di.module.CouponExpiredModule
import com.fenvolia.train.contract.ui.CouponExpiredView
import com.fenvolia.train.mvp.presenter.CouponExpiredPresenter
import com.fenvolia.train.mvp.ui.adapter.coupon.CouponUsedAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_coupon_expired.*

/**
 * @Desc: 优惠券 - 已过期
 */
class CouponExpiredFragment : BaseFragment<CouponExpiredPresenter>(), CouponExpiredView,
    OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(): CouponExpiredFragment = CouponExpiredFragment()
    }

    private val adapter = CouponUsedAdapter(ArrayList(), 1)
    // When true, the next showCoupons replaces the rows; when false, it appends them. It starts as
    // true so the first load replaces the list.
    private var isRefreshing = true

    override fun initData(savedInstanceState: Bundle?) {

        ArmsUtils.configRecyclerView(rl_coupon_expired, LinearLayoutManager(context))
        rl_coupon_expired?.adapter = adapter

        val emptyView =
            layoutInflater.inflate(R.layout.inflate_empty, null)
        // With isUseEmpty set, the inflated empty view is shown while the adapter has no rows.
        adapter.isUseEmpty = true
        adapter.setEmptyView(emptyView)
        adapter.addChildClickViewIds(R.id.rl_coupon_used)
        adapter.setOnItemChildClickListener { a, v, p ->
            val data = a.data[p] as CouponDetailsResponse
            // Tapping a row flips isflag and redraws only that row.
            data.isflag = !data.isflag
            a.notifyItemChanged(p)
        }
        // This fragment handles both gestures through onRefresh and onLoadMore.
        srl_all_coupon_expired.setOnRefreshLoadMoreListener(this)
        // The first load uses the same argument 2 that refresh and load-more pass.
        mPresenter?.loadCoupons(mContext, 2)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible, an auto refresh runs through onRefresh, so the
        // list restarts from the first page.
        srl_all_coupon_expired?.autoRefresh()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_coupon_expired, container, false)
        // bindLoadSir wraps the inflated view, and the wrapper layout is returned so that
        // loadService can swap states over it. The !! throws if loadService was not set.
        bindLoadSir(view)
        return loadService?.loadLayout!!

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        CouponExpiredComponent
            .builder()
            .appComponent(appComponent)
            .couponExpiredModule(
                CouponExpiredModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is ignored; the initial loading state is shown either way.
        showInitialLoading()
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        // Both indicators are finished, because either gesture may have started the request.
        srl_all_coupon_expired?.finishRefresh()
        srl_all_coupon_expired?.finishLoadMore()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun showCouponResponse(couponResponse: CouponResponse) {
        (parentFragment as CouponFragment).updateCouponCount(couponResponse)
    }

    override fun showCoupons(list: ArrayList<CouponDetailsResponse>) {
        loadService?.showSuccess()
        // For example, a refresh returning 5 coupons replaces the rows with 5, and a later
        // load-more returning 3 appends them to make 8. A refresh returning none shows the empty
        // state instead.
        if (isRefreshing) {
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

    override fun onFail(msg: String) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    // 下拉刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Resets paging so the reload starts from the first page.
        mPresenter?.page?.reset()
        mPresenter?.loadCoupons(mContext, 2)
    }

    // 上拉加载更多：已是最后一页时结束加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // The page is advanced before isLastPage is checked. If it reports the last page, only the
        // spinner is stopped and no request is made.
        mPresenter?.page?.incrementPage()
        if (mPresenter?.page?.isLastPage != true) {
            mPresenter?.loadCouponDetails(mContext, 2)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning false leaves back-press handling to others.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
