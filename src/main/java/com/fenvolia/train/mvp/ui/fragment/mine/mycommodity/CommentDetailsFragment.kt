/*
 * Shows the details of one commodity's evaluation: the product header, the star score, the text,
 * the reply, the images and a bottom action button. initData reads the Goods and order id passed
 * in by newInstance, fills the header from them and asks the presenter for the evaluation details.
 * The presenter answers through showGoods, which swaps in the fetched Goods, records its state and
 * lays the page out for that state. The click handler later reads the same state field to choose
 * between re-evaluating and deleting. All view lookups go through a per-view cache that is emptied
 * in onDestroyView.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.RatingBar
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.mvp.contract.CommentDetailsContract.CommentDetailsView
import com.fenvolia.train.di.component.DaggerCommentDetailsComponent
import com.fenvolia.train.di.module.CommentDetailsModule
import com.fenvolia.train.mvp.presenter.CommentDetailsPresenter
import com.fenvolia.train.mvp.ui.adapter.commodity.CommentDetailsImageAdapter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.traintravel.R as AppR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class CommentDetailsFragment  :
    BaseFragment<CommentDetailsPresenter>(), CommentDetailsView {
    private lateinit var commentDetailsImageAdapter: CommentDetailsImageAdapter
    /**
     * Created empty along with the fragment. initUi later fills it with a single line of
     * specification text.
     */
    private val productNormShowAdapter: ProductNormShowAdapter = ProductNormShowAdapter(ArrayList())
    /**
     * Starts as the Goods from the arguments. showGoods replaces it with the fetched Goods.
     */
    private lateinit var goods: Goods
    private var orderId: String = "0"
    /**
     * Stays -1 until showGoods runs. Until then, the bottom button's click falls into the
     * delete-dialog branch.
     */
    private var state: Int = -1
    // Views of the fragment's root view, cached by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Reads goods, so it must run after initData has loaded the arguments. It hides the bottom
     * buttons except button three, then fills the header from the passed Goods. Finally it
     * requests the full details, which arrive later in showGoods.
     */
    private fun initUi() {
        (findCachedViewById(R.id.titleBar) as TextView?)?.text =
            getString(AppR.string.evaluation_details)
        (findCachedViewById(R.id.btn_commodity_detail_bottom_button_zero) as Button?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.btn_commodity_detail_bottom_button_first) as Button?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.btn_commodity_detail_bottom_button_two) as Button?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.btn_commodity_detail_bottom_button_four) as Button?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.btn_commodity_detail_bottom_button_blue) as Button?)?.visibility =
            View.GONE
        // Turns the header row white and gives it 20dp of padding on the left and right only.
        findCachedViewById(R.id.commodity_message)?.setBackgroundColor(ColorUtils.getColor(AppR.color.white))
        findCachedViewById(R.id.commodity_message)?.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
        (findCachedViewById(R.id.iv_commodity_msg_price_label) as TextView?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.tv_commodity_msg_price) as TextView?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.tv_commodity_msg_refund_state) as TextView?)?.visibility =
            View.GONE
        (findCachedViewById(R.id.et_request_refund_description) as EditText?)?.setSpaceFilter()
        (findCachedViewById(R.id.et_request_refund_description) as EditText?)?.setLengthFilter(130)
        // Uses the app component's image loader. The memory cache is skipped, so each load goes
        // past the in-memory copy.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(
            mContext,
            ImageLoadConfig.create<ImageView>()
                .url("https://img.example" + goods.skuImageUrl)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .imageView(findCachedViewById(R.id.iv_commodity_msg_img) as ImageView?)
                .build()
        )
        (findCachedViewById(R.id.tv_commodity_msg_content) as TextView).text = goods.skuName
        (findCachedViewById(R.id.rv_flow_commodity_msg_format) as RecyclerView?)?.layoutManager = LayoutManagerProvider.factory.create(mContext)
        (findCachedViewById(R.id.rv_flow_commodity_msg_format) as RecyclerView?)?.adapter = productNormShowAdapter
        // The adapter gets a one-item list: skuAttr followed directly by the num_ resource
        // formatted with skuNumber.
        productNormShowAdapter.setList(
            arrayOf("${goods.skuAttr}${String.format(
                getString(AppR.string.num_),
                goods.skuNumber
            )}").toMutableList()
        )

        // A three-column grid that stays empty until showGoods supplies goods.resources.
        commentDetailsImageAdapter = CommentDetailsImageAdapter(
            mContext,
            AppR.layout.item_comments_details_img,
            arrayListOf()
        )
        (findCachedViewById(R.id.rv_coments_details) as RecyclerView?)?.layoutManager = GridLayoutManager(mContext, 3)
        (findCachedViewById(R.id.rv_coments_details) as RecyclerView).adapter =
            commentDetailsImageAdapter
        // The order id string is parsed as a Long here, so it must hold digits.
        mPresenter?.getGoodsDetails(orderId.toLong(), goods.skuId)

    }

    /**
     * Each subscription is handed to addDisposable so it can be released together with the
     * fragment.
     */
    private fun initClick() {
        addDisposable((findCachedViewById(R.id.btn_back) as Button).clicks().subscribe {
            pop()
        })
        addDisposable(
            (findCachedViewById(R.id.btn_commodity_detail_bottom_button_three) as Button).clicks()
                .subscribe {
                    // A state of 2 means the button reads re-evaluate. Tapping it replaces this
                    // page with PostCommentsFragment for the same goods and order. Any other state
                    // shows a confirm dialog before the presenter call.
                    if (state == 2) {
                        val postCommentsFragment =
                            PostCommentsFragment.newInstance(goods, orderId.toLong())
                        startWithPop(postCommentsFragment)
                    } else {
                        CustomDialog.Companion.showDeleteCenterDialog(
                            _mActivity,
                            getString(AppR.string.confirm_deletion_evaluation),
                            getString(AppR.string.unable_to_restore),
                            getString(AppR.string.point_wrong),
                            getString(AppR.string.sure_to_delete)
                        ) {
                            // Runs only after the user confirms the dialog. A null goods.id is
                            // sent as 0.
                            mPresenter?.getCommentDetails((goods.id ?: "0").toLong())
                        }
                    }

                }
        )
    }

    /**
     * The map is created on first use. A miss, or a cached null, triggers a fresh findViewById on
     * the current root, and the result is stored even when it is null. With no root view yet, the
     * method returns null without caching anything.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var found = viewCache!![id]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(id)
            viewCache!![id] = found
        }
        return found
    }

    /**
     * Emptied in onDestroyView, so views from a destroyed hierarchy are never returned once the
     * view is recreated.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Both arguments are required (the !! throws if either is absent), and newInstance always sets
     * them. The order matters: arguments are loaded, then the UI is built, then click handlers are
     * attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        orderId = arguments?.getString(orderIdKey)!!
        goods = arguments?.getParcelable(goodsKey)!!
        initUi()
        initClick()
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AppR.layout.fragment_comment_details, container, false)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun setData(data: Any?) {
    }

    /**
     * Builds the Dagger component with a module wrapping this view, then injects into the
     * fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommentDetailsComponent
            .builder()
            .appComponent(appComponent)
            .commentDetailsModule(CommentDetailsModule(this))
            .build()
            .inject(this)
    }

    /**
     * Copies skuImageUrl and completionTime from the current goods onto the fetched object before
     * replacing it, so those values carry over to the fetched object.
     */
    override fun showGoods(mGoods: Goods) {
        mGoods.skuImageUrl = goods.skuImageUrl
        mGoods.completionTime = goods.completionTime
        this.goods = mGoods
        this.state = mGoods.state
        // State 2 adds a re-evaluate label and shows the reject reason. State 3 hides the bottom
        // button and the comment layout and shows the delete icon and message. Any other state
        // labels the button as delete.
        if (goods.state == 2) {
            (findCachedViewById(R.id.btn_commodity_detail_bottom_button_three) as Button?)?.text =
                getString(AppR.string.re_evaluate)
            (findCachedViewById(R.id.tv_reject_reason) as TextView).visibility = View.VISIBLE
            (findCachedViewById(R.id.tv_reject_reason) as TextView).text = goods.rejectReason
        } else if (goods.state == 3) {
            findCachedViewById(R.id.commodity_detail_bottom_button)!!.visibility = View.GONE
            (findCachedViewById(R.id.layout_comment_details) as ConstraintLayout).visibility =
                View.GONE
            (findCachedViewById(R.id.icon_delete_comment) as ImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.tv_comment_message) as TextView).visibility = View.VISIBLE
            // Returning early for state 3 skips the stars, text, reply and images below.
            return
        } else {
            (findCachedViewById(R.id.btn_commodity_detail_bottom_button_three) as Button?)?.text =
                getString(AppR.string.delete_evaluation)
        }
        (findCachedViewById(R.id.sv_starview_detail) as RatingBar).setStar(goods.star)
        (findCachedViewById(R.id.tv_starview_num) as TextView).text =
            String.format(getString(AppR.string.points), goods.star)
        // The reply view stays hidden when replyContent is null or empty.
        if (!TextUtils.isEmpty(goods.replyContent)) {
            (findCachedViewById(R.id.tv_comment_reply) as TextView).visibility = View.VISIBLE
            (findCachedViewById(R.id.tv_comment_reply) as TextView).text = goods.replyContent
        }
        (findCachedViewById(R.id.edt_comments_details) as TextView).text = goods.evaluationContent
        (findCachedViewById(R.id.tv_commets_details_time) as TextView).text = goods.evaluationTime
        commentDetailsImageAdapter.setList(goods.resources)
    }

    override fun closePage() {
        pop()
    }


    override fun killMyself() {
    }

    /**
     * The cache is cleared after the superclass tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        private val orderIdKey = "orderId"
        private val goodsKey = "goods"
        /**
         * The Goods is stored as a Parcelable and the order id as a String, under the keys that
         * initData reads back.
         */
        fun newInstance(goods: Goods, orderId: String): CommentDetailsFragment {
            val selectRobRuleFragment = CommentDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(goodsKey, goods)
            bundle.putString(
                orderIdKey, orderId
            )
            selectRobRuleFragment.arguments = bundle
            return selectRobRuleFragment
        }
    }
}
