/*
 * Shows the goods of one order so each can be appraised. The order id comes in through the
 * fragment arguments and is kept in orderId. Each time the fragment becomes visible, the presenter
 * is asked to load that order's goods, and it answers through showGoodsList, which replaces the
 * adapter's list. Item buttons open either the comment-posting screen or the comment-details
 * screen for the tapped goods, passing the same order id.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.widget.SpaceItemDecorationLinearVertical
import com.fenvolia.train.contract.mvp.AppraiseOrderView
import com.fenvolia.train.di.component.DaggerAppraiseOrderComponent
import com.fenvolia.train.di.module.AppraiseOrderModule
import com.fenvolia.train.mvp.presenter.AppraiseOrderPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.AppariseOrderAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_appraise_order.*

//评价订单
class AppraiseOrderFragment : BaseFragment<AppraiseOrderPresenter>(), AppraiseOrderView {

    // Created empty so setupViews can attach it before any goods arrive.
    private val adapter = AppariseOrderAdapter(arrayListOf())

    // Stays -1 until initData copies the argument in.
    private var orderId: Long = -1

    companion object {
        val orderIdKey: String = "orderId"

        /**
         * Stores the id under orderIdKey in a fresh arguments Bundle.
         */
        fun newInstance(orderId: Long) = AppraiseOrderFragment().apply {
            arguments = Bundle().apply {
                putLong(orderIdKey, orderId)
            }
        }
    }

    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerAppraiseOrderComponent
            .builder()
            .appComponent(appComponent)
            .appraiseOrderModule(AppraiseOrderModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads under WaitPaymentFragment.ORDER_ID_KEY; Bundle.getLong yields 0 when that key is
        // absent, and the !! throws when the fragment has no arguments.
        val orderId: Long? = arguments?.getLong(WaitPaymentFragment.ORDER_ID_KEY)
        orderId!!.also { this.orderId = it }
        setupViews()
        setupClickListeners()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    = inflater.inflate(R.layout.fragment_appraise_order, container, false)

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    // Runs on every visibility change, so coming back from a child screen by pop reloads the list.
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.loadGoods(orderId = orderId.toString())
    }

    override fun showGoodsList(goods: ArrayList<Goods>) {
        adapter.setList(goods)
    }

    private fun setupClickListeners() {
        addDisposable(
            btn_back.throttleClicks().subscribe {
                pop()
            }
        )
        // Only taps on these two child views reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_item_to_appraise, R.id.tv_item_see_appraise)
        // The tapped item is cast to Goods; the order id goes as a Long to PostCommentsFragment
        // and as a String to CommentDetailsFragment.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as Goods
            when (view.id) {
                R.id.tv_item_to_appraise -> {
                    start(PostCommentsFragment.newInstance(goods = data, orderId = orderId))
                }
                R.id.tv_item_see_appraise -> {
                    start(CommentDetailsFragment.newInstance(data, orderId = orderId.toString()))
                }
            }
        }
    }

    private fun setupViews() {
        titleBar?.text = getString(R.string.bask_in_single)
        // Adds a 2dp gap between rows.
        rv_appraise_order?.addItemDecoration(SpaceItemDecorationLinearVertical(SizeUtils.dp2px(2f), 0))
        rv_appraise_order?.adapter = adapter
    }
}
