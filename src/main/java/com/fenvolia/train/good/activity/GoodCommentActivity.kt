/*
 * Lists the goods of one order, each with a button to write a comment or view an existing one. The
 * order id arrives as the "order_Id" extra. The list is fetched through the view model on every
 * resume, and each observed result replaces the adapter's rows. A button tap forwards that order
 * id plus the tapped row's Goods to another route.
 */
package com.fenvolia.train.good.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.AppariseOrderAdapter
import com.fenvolia.train.good.databinding.GoodActivityCommentBinding
import com.fenvolia.train.good.viewmodel.GoodCommentViewModel
import kotlin.jvm.JvmField

/**
 * 描述	      ：待评价
 */
@Route(path = "/good/GoodCommentActivity")
class GoodCommentActivity : BaseActivityNew<GoodCommentViewModel, GoodActivityCommentBinding>() {

    private val adapter = AppariseOrderAdapter(arrayListOf())

    @Autowired(name = "order_Id")
    @JvmField
    var orderId: Long = 0L

    override fun layoutId(): Int = R.layout.good_activity_comment

    private fun initRecyclerView() {
        mDatabind.rvAppraiseOrder.dividerLine(R.color.transparent, SizeUtils.dp2px(2F))
        mDatabind.rvAppraiseOrder.adapter = adapter
        // Only the views registered here raise the child-click listener below, so a new row button
        // needs its id added to this call.
        adapter.addChildClickViewIds(R.id.tv_item_to_appraise, R.id.tv_item_see_appraise)
        adapter.setNbOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as Goods
            when (view.id) {
                //评价
                R.id.tv_item_to_appraise -> {
                    // Both branches build the same bundle and differ only in route, so the target
                    // screens must read "order_Id" and "goods" under these keys.
                    val bundle = Bundle().apply {
                        putLong("order_Id", orderId)
                        putParcelable("goods", data)
                    }
                    "/good/PostCommentsActivity".navigation(this@GoodCommentActivity, bundle)
                }
                //查看评价
                R.id.tv_item_see_appraise -> {
                    val bundle = Bundle().apply {
                        putLong("order_Id", orderId)
                        putParcelable("goods", data)
                    }
                    "/good/CommentDetailsActivity".navigation(this@GoodCommentActivity, bundle)
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.public_toolbar)
        initBlack(
            toolbar,
            ToolbarBlack(title = getString(R.string.bask_in_single))
        )
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list whenever the user comes back, for example
        // after leaving the comment screen.
        mViewModel.loadEvaluations(orderId)
    }

    private fun onDataLoaded(response: ApiResponse<ArrayList<Goods>>) {
        // setList replaces the rows instead of appending them, so repeated resumes don't duplicate
        // entries.
        adapter.setList(response.data)
    }

    override fun createObserver() {
        //获取评价列表
        mViewModel.evaluations.observe(this) { onDataLoaded(it) }
    }


}
