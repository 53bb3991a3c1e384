/*
 * Shows the signed-in member's own lost-item posts as a paged list with pull-to-refresh and
 * load-more, and lets the member open, edit or delete each post. Refresh, load-more and reload all
 * ask the presenter for a page using the member id read from local storage. The presenter answers
 * through showLostList, showError and hideLoading. The shared isLoadMore flag decides whether a
 * returned page is appended to the list or replaces it. Deleting goes through a confirmation
 * dialog whose text depends on the item's status, and a refresh is started whenever the fragment
 * becomes visible or a deletion event arrives.
 */
package com.fenvolia.train.mvp.ui.fragment.found

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.event.EventLostDel
import com.fenvolia.train.app.entity.response.LostListResponse
import com.fenvolia.train.app.widget.SpacesItemDecoration
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.core.contract.MyLostArticleView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerMyLostArticleComponent
import com.fenvolia.train.di.module.MyLostArticleModule
import com.fenvolia.train.mvp.presenter.MyLostArticlePresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LostArticleListAdapter
import com.fenvolia.traintravel.R as TravelR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @Description: 我的失物招领
 */
class MyLostArticleFragment : BaseFragment<MyLostArticlePresenter>(), MyLostArticleView,
    OnRefreshLoadMoreListener {

    /**
     * Created in initRecyclerView over lostList, so initData must run before any presenter
     * callback touches it.
     */
    private lateinit var lostArticleAdapter: LostArticleListAdapter

    /**
     * Set to true only by onLoadMore and back to false by onRefresh and onReload2, and
     * showLostList reads it to choose between appending and replacing.
     */
    private var isLoadMore: Boolean = false     //是否进行上拉加载

    /** 我的失物列表 **/
    private val lostList = arrayListOf<LostListResponse>()

    /**
     * Shared by all delete clicks, and each click overwrites both fields before the dialog is
     * shown, so this initial title is never displayed.
     */
    private var dialogTitle: String = "您确定要删除失物信息么？"
    private var dialogMessage: String = ""

    /**
     * Builds the Dagger component with a module holding this fragment as the view, which injects
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyLostArticleComponent
            .builder()
            .appComponent(appComponent)
            .myLostArticleModule(MyLostArticleModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToRoot false because the fragment framework attaches the returned view
        // itself.
        return inflater.inflate(TravelR.layout.fragment_my_lost_article, container, false)
    }

    /**
     * Registering the refresh listener in initTitleBar means autoRefresh calls later reach
     * onRefresh and onLoadMore here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
        initBackButton()
        initRecyclerView()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun killMyself() {

    }

    override fun showLoading(show: Boolean) {
        super<BaseFragment>.showLoading(show)
    }

    /**
     * 返回上一个Fragment
     */
    private fun initBackButton() {
        // The click subscription is handed to addDisposable so the base class can dispose of it,
        // and a click pops back to the previous fragment.
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe {
            pop()
        })
    }

    private fun initTitleBar() {
        view?.findViewById<TextView>(R.id.titleBar)?.text = getString(TravelR.string.item_main_lost)
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.setOnRefreshLoadMoreListener(this)
    }

    private fun initRecyclerView() {
        lostArticleAdapter = LostArticleListAdapter(lostList)
        // Wrapping the refresh layout makes loadService available, so showError can switch it to
        // the error page and showLostList back to content.
        bindLoadSir(requireView().findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article))
        // With no item animator, inserts and full reloads redraw at once without change
        // animations.
        view?.findViewById<RecyclerView>(R.id.rv_my_lost_article)?.itemAnimator = null
        // Converts 15 dp to pixels at runtime, so the item gap scales with screen density.
        view?.findViewById<RecyclerView>(R.id.rv_my_lost_article)?.addItemDecoration(
            SpacesItemDecoration(ConvertUtils.dp2px(15f))
        )
        view?.findViewById<RecyclerView>(R.id.rv_my_lost_article)?.layoutManager =
            XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.rv_my_lost_article)?.adapter = lostArticleAdapter
        // Tapping a row opens the post's detail page with its lostId, whatever its status.
        lostArticleAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as LostListResponse
            //跳转页面
            start(PostLostArticleFragment.newInstance(data.lostId.toLong()))
        }
        // Only views registered here trigger the child-click listener below.
        lostArticleAdapter.addChildClickViewIds(
            TravelR.id.btn_item_lost_article_delete,
            TravelR.id.tv_item_lost_article_edit
        )
        lostArticleAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                TravelR.id.btn_item_lost_article_delete -> {
                    // The status picks the dialog text. For example, 102 gets its own title and
                    // message, while 105, 106 and any unlisted status get the generic title with
                    // an empty message.
                    val data = adapter.data[position] as LostListResponse
                    //点击删除按钮, 弹出Dialog提示框
                    //按状态设置提示框的标题和内容
                    when (data.status.toInt()) {
                        100 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = getString(TravelR.string.found_delete_not_resume)
                        }

                        101 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = getString(TravelR.string.found_lost_find_no_delete)
                        }

                        102 -> {
                            dialogTitle = getString(TravelR.string.found_lost_no_find_dialog_title)
                            dialogMessage = getString(TravelR.string.found_lost_no_find_dialog_msg)
                        }

                        103 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = getString(TravelR.string.found_lost_payed_posting)
                        }

                        104 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = getString(TravelR.string.found_lost_start_post)
                        }

                        105 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = ""
                        }

                        106 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = ""
                        }

                        107 -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = getString(TravelR.string.found_delete_not_resume)
                        }

                        else -> {
                            dialogTitle = getString(TravelR.string.found_define_delete_lost_info)
                            dialogMessage = ""
                        }
                    }
                    // The confirm callback reads the item at position again when confirmed, and
                    // the member id falls back to the stored default "0", which is 0.
                    CustomDialog.showDeleteCenterDialog(mContext, dialogTitle, dialogMessage) {
                        mPresenter?.sendLostNotice(
                            mContext,
                            AppHelper.getInstance().getStorage().getString("member_id", "0")!!.toLong(),
                            (adapter.data[position] as LostListResponse).lostId.toLong()
                        )
                    }
                }

                TravelR.id.tv_item_lost_article_edit -> {
                    //跳转编辑失物招领
                    val data = adapter.data[position] as LostListResponse
                    // Statuses 100 and 107 open CreateLostInfoFragment for the post, 101, 104 and
                    // 105 open the detail page, and every other status ignores the edit tap.
                    when (data.status.toInt()) {
                        100, 107 -> {
                            val lostResponse = adapter.data[position] as LostListResponse
                            start(CreateLostInfoFragment.newInstance(false, true, lostResponse.lostId.toLong()))
                        }

                        101 -> {
                            val lostResponse = adapter.data[position] as LostListResponse
                            start(PostLostArticleFragment.newInstance(lostResponse.lostId.toLong()))
                        }

                        104 -> {
                            val lostResponse = adapter.data[position] as LostListResponse
                            start(PostLostArticleFragment.newInstance(lostResponse.lostId.toLong()))
                        }

                        105 -> {
                            val lostResponse = adapter.data[position] as LostListResponse
                            start(PostLostArticleFragment.newInstance(lostResponse.lostId.toLong()))
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * 显示错误页
     */
    override fun showError() {
        // Does nothing if bindLoadSir has not set up loadService.
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 展示失物招领列表
     */
    override fun showLostList(lostList: ArrayList<LostListResponse>) {
        // Clears any error page first, then appends the page after a load-more or replaces the
        // adapter data after a refresh or reload.
        loadService?.showSuccess()
        if (isLoadMore) {
            lostArticleAdapter.addData(lostList)
        } else {
            lostArticleAdapter.setNewInstance(lostList)
        }
    }

    /**
     * 触发下拉刷新操作
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging restarts from the beginning, and the request below fetches the first page, which
        // showLostList then installs as new data.
        isLoadMore = false
        mPresenter?.page?.reset()
        lostList.clear()
        mPresenter?.loadLostList(AppHelper.getInstance().getStorage().getString("member_id", "0")!!.toLong(), false)
    }

    /**
     * 触发上拉加载操作
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        // On the last page, no request is sent and only the load-more spinner is stopped, because
        // hideLoading would otherwise never run to end it.
        if (!mPresenter?.page?.isLastPage!!) {
            mPresenter?.loadLostList(AppHelper.getInstance().getStorage().getString("member_id", "0")!!.toLong(), false)
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.finishLoadMore()
        }
    }

    /**
     * 显示提示信息并清空列表
     */
    override fun onDeleteFailed(msg: String) {
        // After reporting the failure, the local list is emptied and the adapter is told to
        // redraw.
        showMessage(msg)
        lostList.clear()
        lostArticleAdapter.notifyDataSetChanged()
    }

    /**
     *  重新加载失物招领列表
     */
    override fun onReload2(view: View) {
        // Retrying from the error page follows the same steps as a pull-to-refresh: reset paging,
        // clear the list and load again.
        super.onReload2(view)
        isLoadMore = false
        mPresenter?.page?.reset()
        lostList.clear()
        mPresenter?.loadLostList(AppHelper.getInstance().getStorage().getString("member_id", "0")!!.toLong(), false)
    }

    /**
     * Both spinners are stopped because the same callback ends refresh and load-more requests
     * alike.
     */
    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.finishLoadMore()
    }

    /**
     * Runs on the main thread when an EventLostDel is delivered, and autoRefresh shows the refresh
     * header and calls onRefresh through the registered listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun luggageDel(event: EventLostDel) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.autoRefresh()
    }

    /**
     * Reuses autoRefresh, so the reload follows the same onRefresh path as a manual pull.
     */
    override fun finishRefreshing() {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.autoRefresh()
    }

    /**
     * Reloads every time the fragment becomes visible again, for example after returning from a
     * detail or edit page, so status changes made there show up.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_my_lost_article)?.autoRefresh()
    }
}
