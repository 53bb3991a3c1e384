/*
 * Shows the signed-in member's baggage cards in a paged, pull-to-refresh list and routes each card
 * to a follow-up screen based on its numeric status. Two injected presenters split the work:
 * mPresenter loads pages, and createArchivePresenter handles reporting a loss, cancelling a loss
 * report, and deleting a card. Results come back through the overridden view methods, which finish
 * the refresh state, fill the adapter or reload. Every request reads the member id from the data
 * cache and falls back to "0", so a missing id becomes member 0. isLoadingMore and operationType
 * are set just before a request and read when its result returns.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventFindToList
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.fenvolia.train.app.widget.SpacesItemDecoration
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogSingleClickListener
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.ui.contract.LuggageCardListContractView as LuggageCardListView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerLuggageCardListComponent
import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.LuggageCardListModule
import com.fenvolia.train.mvp.presenter.CreateArchivePresenter
import com.fenvolia.train.mvp.presenter.LuggageCardListPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageCardListAdapter
import com.fenvolia.train.mvp.ui.fragment.found.CreateLostInfoFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_luggage_card_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：行李卡列表
 */
class LuggageCardListFragment :
    BaseFragment<LuggageCardListPresenter>(),
    LuggageCardListView,
    OnRefreshLoadMoreListener,
    CreateArchiveView {

  /**
   * Built in initRecyclerView over luggageList, so it must not be used before initData has run.
   */
  private lateinit var luggageCardListAdapter: LuggageCardListAdapter // 行李卡列表适配器
  /**
   * Read from the IS_TO_MAIN argument in initData; it only decides which event onDestroyView
   * posts.
   */
  private var isToMain = false // 是否跳回主页面重新布局
  /**
   * True only while a load-more is in progress. onRefresh and onReload2 reset it to false.
   * showBaggageList appends when it is true and replaces the data when it is false.
   */
  private var isLoadingMore = false // 是否加载更多
  /**
   * Filled by inject() in setupFragmentComponent, which passes this fragment to ArchiveViewModule
   * as the view.
   */
  @Inject
  lateinit var createArchivePresenter: CreateArchivePresenter // 创建档案接口调用类
  /**
   * Cleared on refresh, on reload and on operation error so a new first page does not mix with old
   * rows.
   */
  private val luggageList = ArrayList<BaggageResponse>() // 用于显示的行李卡列表


  /**
   * 1 means cancel a loss report and 2 means report a loss. It is set just before updateBaggage
   * and read again in showCancelResult, so the last button pressed decides which success message
   * appears.
   */
  private var operationType = 2 // 操作类型
  /**
   * Statuses 7 and 8 give an empty hint. A status outside 0–8 keeps the previous hint, because the
   * when below has no else branch.
   */
  private var deleteHint = "" // 删除确认框的提示内容

  /**
   * 初始化RecyclerView
   */
  private fun initRecyclerView() {

    // 设置列表RecyclerView的适配器
    luggageCardListAdapter = LuggageCardListAdapter(luggageList)
    // With the item animator set to null, RecyclerView shows add, remove and change updates
    // without animation.
    rv_luggage_card_list?.itemAnimator = null
    // The 15 dp spacing is converted to pixels for the current screen density.
    rv_luggage_card_list?.addItemDecoration(
      SpacesItemDecoration(
        ConvertUtils.dp2px(15f)
      )
    )
    rv_luggage_card_list.layoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
    rv_luggage_card_list?.adapter = luggageCardListAdapter

    // 设置适配器的监听器，单击item按行李状态跳转到对应页面
    luggageCardListAdapter.setOnItemClickListener { adapter, view, i ->
      val luggage = (adapter.getItem(i) as BaggageResponse)
      val baggageId = luggage.baggageId
      // Status 0 opens archive creation, 1, 4 and 8 open the finding screen, 2 and 3 open posting,
      // and 5 to 7 open signing. Any other status ignores the tap.
      when (luggage.status.toInt()) {
        0 -> start(
          CreateArchiveFragment.newInstance(
            baggageId
          )
        )
        1 -> start(
          FindingFragment.newInstance(
            baggageId
          )
        )
        2, 3 -> start(
          LogisticsPostFragment.newInstance(
            baggageId
          )
        )
        4 -> start(
          FindingFragment.newInstance(
            baggageId
          )
        )
        5, 6, 7 -> start(
          LogisticsSignFragment.newInstance(
            baggageId
          )
        )
        8 -> start(
          FindingFragment.newInstance(
            baggageId
          )
        )
      }
    }


    // Only views registered here trigger the child click listener below.
    luggageCardListAdapter.addChildClickViewIds(R.id.btn_item_luggage_list_delete, R.id.btn_item_luggage_list_cancel)
    luggageCardListAdapter.setOnItemChildClickListener { adapter, view, i ->
      val luggage = (adapter.data[i] as BaggageResponse)
      val baggageId = luggage.baggageId
      when (view.id) {
        // The cancel button changes meaning by status: 1 cancels the loss report, 0 reports the
        // loss, 3 opens posting, and 6 or 7 open signing. Other statuses do nothing.
        R.id.btn_item_luggage_list_cancel -> when (luggage.status.toInt()) {
          1 -> {
            //取消挂失
            operationType = 1
            // If no member id is cached, the default "0" becomes 0L. The result comes back in
            // showCancelResult.
            createArchivePresenter.updateBaggage(
              AppConfig.instance().getDataCache().get<String>(
                "member_id", "0"
              )!!.toLong(), luggage.baggageId.toLong(), operationType
            )
          }
          0 -> {
            //挂失
            operationType = 2
            createArchivePresenter.updateBaggage(
              AppConfig.instance().getDataCache().get<String>(
                "member_id", "0"
              )!!.toLong(), luggage.baggageId.toLong(), operationType
            )
          }
          3 -> {
            start(LogisticsPostFragment.newInstance(baggageId))
          }
          6, 7 -> {
            start(LogisticsSignFragment.newInstance(baggageId))
          }
        }
        R.id.btn_item_luggage_list_delete -> {
          //删除
          when (luggage.status.toInt()) {
            0 -> deleteHint = getString(R.string.l_protect_your_luggage)
            1 -> deleteHint = getString(R.string.l_find_luggage)
            2, 3 -> deleteHint = getString(R.string.l_cannot_be_retrieved_after_deletion)
            4 -> deleteHint = getString(R.string.l_in_the_monitoring)
            5 -> deleteHint = getString(R.string.l_arranging_mailing)
            6 -> deleteHint = getString(R.string.l_luggage_has_begun_mailed)
            7 -> deleteHint = ""
            8 -> deleteHint = ""

          }
          // Deletion runs only when the user confirms the dialog. A successful delete returns
          // through closePage, which reloads the list.
          CustomDialog.showDeleteCenterDialog(mContext,
                getString(R.string.l_confirm_del),
                deleteHint) {
            createArchivePresenter.createArchive(
              mContext,
              AppConfig.instance().getDataCache().get<String>(
                "member_id", "0"
              )!!.toLong(), luggage.baggageId.toLong()
            )
          }
        }
      }
    }

  }

  /**
   * 初始化视图
   */
  private fun initViews() {
    titleBar?.text = getString(R.string.l_luggage_card)
    // 初始化recyclerView
    initRecyclerView()
    // 设置按钮监听器
    addDisposable((btn_luggage_card_list_other.clicks().subscribe {
      // 为其他人保管行李
      start(
        CreateLostInfoFragment.newInstance(false, false)
      )
    }))
    refresh_luggage_list?.setOnRefreshLoadMoreListener(this)
    addDisposable(btn_back.clicks().subscribe {
      pop()
    })
  }

  /**
   * 挂失或取消挂失成功
   */
  override fun showCancelResult() {
    // Type 1 shows a toast and refreshes at once. Type 2 shows a dialog and refreshes only after
    // its single button is tapped. Any other value shows nothing.
    if (operationType == 1) {
      val sHint = getString(R.string.l_cancel_success)
      showMessage(sHint)
      onRefresh(refresh_luggage_list)
    } else if (operationType == 2) {
      val sContent = getString(R.string.l_loss_of_success)
      val address = getString(R.string.l_address)
      val know = getString(R.string.l_know)

      CustomDialog.showSingleButtonDialog(mContext, sContent, address, know, object: DialogSingleClickListener {
        override fun singleClick() {
          onRefresh(refresh_luggage_list)
        }

      })
    }
  }

  /**
   * 重新加载列表
   */
  override fun reloadList() {
    onRefresh(refresh_luggage_list)
  }

  /**
   * 删除成功后重新加载列表
   */
  override fun closePage() {
    reloadList()
  }

  /**
   * 下拉刷新
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {
    // Order matters here: the flag and the page are reset before loading, so showBaggageList
    // replaces the adapter data with page one instead of appending to it.
    isLoadingMore = false
    mPresenter?.page?.reset()
    luggageList.clear()
    mPresenter?.loadBaggageList(
        AppConfig.instance().getDataCache().get<String>(
          "member_id", "0"
        )!!, false
    )
  }

  /**
   * 上拉加载
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    isLoadingMore = true
    // isLoadingMore is already true when this runs. On the last page no request is sent, and the
    // footer is closed directly.
    if (!mPresenter?.page!!.isLastPage) {
      mPresenter?.loadBaggageList(
          AppConfig.instance().getDataCache().get<String>(
            "member_id", "0"
          )!!, false
      )
    } else {
      refreshLayout.finishLoadMore()
    }
  }

  /**
   * 错误界面的刷新布局
   */
  override fun onReload2(view: View) {
    // Repeats the onRefresh steps after the error layout asks for a reload.
    super.onReload2(view)
    isLoadingMore = false
    mPresenter?.page?.reset()
    luggageList.clear()
    mPresenter?.loadBaggageList(
        AppConfig.instance().getDataCache().get<String>(
          "member_id", "0"
        )!!, false
    )
  }

  /**
   * 隐藏加载
   */
  override fun hideLoading() {
    // Closes both the refresh header and the load-more footer, since either one may be open when a
    // request ends.
    super<BaseFragment>.hideLoading()
    refresh_luggage_list?.finishRefresh()
    refresh_luggage_list?.finishLoadMore()
  }

  /**
   * 初始化数据
   */
  override fun initData(savedInstanceState: Bundle?) {
    // 绑定错误界面的加载框
    bindLoadSir(refresh_luggage_list)
    // 是否跳回主页面重新布局
    isToMain = arguments!!.getBoolean("IS_TO_MAIN", false)
    // 初始化视图
    initViews()
  }


  override fun setupFragmentComponent(appComponent: AppComponent) {

    // Builds the component with both modules bound to this fragment, then injects its fields.
    DaggerLuggageCardListComponent
      .builder()
      .appComponent(appComponent)
      .archiveViewModule(ArchiveViewModule(this))
      .luggageCardListModule(
        LuggageCardListModule(this)
      )
      .build()
      .inject(this)
  }

  /**
   * 根据xml文件初始化视图
   */
  override fun initView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater
      .inflate(
          R.layout.fragment_luggage_card_list, container, false
      )


  override fun showLoading(loading: Boolean) {
    // The flag is ignored, so every loading request shows the initial loading layout.
    showInitialLoading()
  }


  /**
   * 销毁视图时发送消息到对应页面刷新布局
   */
  override fun onDestroyView() {
    super.onDestroyView()
    // Exactly one event is posted, chosen by isToMain: EVENT_CREATE_LOST when it is true,
    // event_login_success otherwise.
    if (isToMain) {
      // 需要跳回主页面时，发送创建挂失的消息
      EventBusManager.getInstance().post(EventMessage("EVENT_CREATE_LOST"))
    } else {
      // 否则发送登录成功的消息
      EventBusManager.getInstance().post(EventMessage("event_login_success"))
    }
  }

  /**
   * 每次视图可见
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    // Reloads page one every time the fragment becomes visible, so returning from a detail screen
    // shows updated statuses.
    onRefresh(refresh_luggage_list)
  }

  /**
   * 显示请求到的列表
   */
  override fun showBaggageList(list: ArrayList<BaggageResponse>) {
    // Switches from the loading or error layout to the content before the data is shown.
    showSuccess()
    if (isLoadingMore) luggageCardListAdapter.addData(list)
    else luggageCardListAdapter.setNewInstance(list)
  }

  /**
   * 收到事件刷新布局
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshData(event: EventFindToList) {
    // Only messageCode 0 triggers a refresh; other codes are ignored.
    if (event.messageCode == 0) {
      onRefresh(refresh_luggage_list)
    }
  }

  override fun onOperationError(message: String) {
    // Clears the rows and notifies the adapter, so a failed operation leaves an empty list until
    // the next refresh.
    showMessage(message)
    luggageList.clear()
    luggageCardListAdapter.notifyDataSetChanged()
  }
}
