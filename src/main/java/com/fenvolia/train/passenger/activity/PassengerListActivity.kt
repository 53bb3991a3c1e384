/*
 * Shows a selectable passenger list and returns the checked passengers to the caller. The
 * PassengerListBundle in the intent decides the flow by pType. The PASSENGER_ONLY_GL type asks the
 * view model for its own list directly. Other types first fetch the 12306 account through the
 * routed login service, and the result posted to account12306Data decides whether the 12306
 * passenger list or the type-specific initial load runs. Every list arrives through passengerList,
 * where passengers the caller already picked in optData are checked again. Confirming or going
 * back combines the selection, caps it at five, posts the bundle on an event bus and finishes.
 */
package com.fenvolia.train.passenger.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.loadImage4Drawable
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.switch12306
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.api.ILogin12306Service
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditBundle
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditEnum.PASSENGER_EDIT_12306
import com.fenvolia.train.commonservice.passenger.bean.PassengerEditEnum.PASSENGER_EDIT_GAOLV
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum.PASSENGER_12306
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum.PASSENGER_BOOK_NOW
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum.PASSENGER_ONLY_GL
import com.fenvolia.train.commonservice.passenger.bean.PassengerEnum.PASSENGER_ROB
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.passenger.R
import com.fenvolia.train.passenger.adapter.PassengerListAdapter
import com.fenvolia.train.passenger.databinding.PassengerListActivityBinding
import com.fenvolia.train.passenger.viewmodel.PassengerListViewModel
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import eventbus.EventBus

@Route(path = "/passenger/PassengerListActivity")
class PassengerListActivity : BaseActivityNew<PassengerListViewModel, PassengerListActivityBinding>() {

    override fun layoutId(): Int = R.layout.passenger_list_activity

    /**
     * Filled by the route injector; while it stays null, fetchAccount12306 only updates the login
     * row and no account request is made.
     */
    @JvmField
    @Autowired(name = "/login12306/service/Login12306ServiceImpl")
    var login12306Service: ILogin12306Service? = null

    /**
     * Each row callback passes the adapter itself, the bundle, the position and the item to the
     * view model's checkIdentityState.
     */
    private val listAdapter: PassengerListAdapter by lazy {
        PassengerListAdapter(arrayListOf()) { position, item ->
            mViewModel.checkIdentityState(this, listAdapter, listBundle, position, item)
        }
    }

    /**
     * Null when the caller passed no bundle. Then pType is null, so onResume takes the account
     * path, and loadInitialData and updateLoginViewVisibility match no branch.
     */
    private val listBundle by lazy { intent.extras?.getParcelable<PassengerListBundle>("key_passenger_list_bundle") }

    override fun getLoadingView(): View = mDatabind.refreshPList


    /**
     * Retry always refetches the account without a toast, whatever the pType.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        fetchAccount12306(false)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only failures of the passenger-list and account requests hide the confirm button and
        // show the error view; other request codes get just the base handling.
        when (loadStatus.requestCode) {
            "/v1/train/app/railway/find/passenger" -> {
                mDatabind.btnPConfirm.gone()
                showErrorUi()
            }
            "/v1/train/app/railway/account" -> {
                mDatabind.btnPConfirm.gone()
                showErrorUi()
            }
        }
    }

    /**
     * Runs on first show and on every return, such as coming back from PassengerEditActivity, so
     * the list reloads after an add or edit. Types other than ONLY_GL clear the list and show the
     * login prompt until the account answer arrives.
     */
    override fun onResume() {
        super.onResume()
        when (listBundle?.pType) {
            PASSENGER_ONLY_GL.key -> {
                //PASSENGER_ONLY_GL 乘客列表，不用登录12306接口获取列表
                mViewModel.requestPassengerList()
            }
            else -> {
                showLoginRequiredState()
                fetchAccount12306(false)
            }
        }
    }

    override fun createObserver() {
        mViewModel.account12306Data.observe(this) {
            onAccountUpdated(it)
        }

        mViewModel.passengerList.observe(this) {
            onPassengerListChanged(it)
        }

        // Login changes broadcast through the shared event view model update the hint and the
        // stored selection.
        eventViewModel.change12306.observe(this, {
            onChange12306Status(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        setupClicks()

        when (listBundle?.pType) {
            PASSENGER_ONLY_GL.key -> {
                //PASSENGER_ONLY_GL 乘客列表，工具栏右侧刷新按钮 隐藏
                initBlack(
                    findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack(
                        title = getString(R.string.passenger_xzck),
                        backOnClickListener = { onBackPressed() }
                    )
                )
            }
            else -> {
                //其他 默认，工具栏右侧刷新按钮显示
                initBlack(
                    findViewById<Toolbar>(R.id.public_toolbar), ToolbarBlack(
                        title = getString(R.string.passenger_xzck),
                        rightResId = R.drawable.passenger_refresh_black,
                        backOnClickListener = { onBackPressed() },
                        rightOnClickListener = {
                            fetchAccount12306(true)
                        }
                    )
                )
            }
        }



        // Only pull-to-refresh is used, so paging stays off.
        mDatabind.refreshPList.setEnableLoadMore(false)
        mDatabind.refreshPList.setOnRefreshListener {
            onRefresh(it)
        }
    }

    /**
     * Stops the refresh spinner and shows content, then checks again every fetched row whose rId
     * matches the rId of any optData entry. For example, if optData holds an entry with rId 7, the
     * fetched row with rId 7 arrives checked.
     */
    private fun onPassengerListChanged(list: ArrayList<TrainPassengerResponse>?) {
        //访问成功
        mDatabind.refreshPList.finishRefresh()
        showSuccessUi()

        list?.forEach { response ->
            listBundle?.optData?.forEach {
                if (it.rId == response.rId) {
                    response.isChecked = true
                }
            }
        }

        // A null or empty result shows the empty state, clears the list and hides the confirm
        // button.
        if (isNotEmptyList(list)) {
            mDatabind.btnPConfirm.visible()
            listAdapter.setList(list)
        } else {
            mDatabind.btnPConfirm.gone()
            listAdapter.data.clear()
            listAdapter.notifyDataSetChanged()
            showEmptyUi()
        }
    }

    /**
     * Stores loginType under IS_LOGIN_12306 in MMKV and sets the info text. When logged in, it
     * shows loading and requests the 12306 passenger list. Otherwise the hint follows switch12306,
     * and loadInitialData chooses by pType.
     */
    private fun onAccountUpdated(response: Account12306Response) {
        //12306响应成功
        mmkv.encode("IS_LOGIN_12306", response.loginType)
        // The name label changes only when imgPath is non-null, with a string resource standing in
        // for a null username. Without a path, the label keeps its previous text, such as the
        // login prompt.
        response.imgPath?.let {
            loadImage4Drawable(this, it) { drawable ->
                mDatabind.passengerInclude12306Login.tvPName12306.setStartDrawableImageAndText(
                    drawable,
                    response.username ?: getString(R.string.passenger_cpgk)
                )
            }
        }

        mDatabind.passengerInclude12306Login.tvPLogin12306Info.text(response.info.toStrings())

        if (response.loginType) {
            //登录
            showLoading()
            mDatabind.tvPsListInfo.gone()
            mViewModel.request12306PassengerList()
        } else {
            //未登录12306
            if (switch12306) mDatabind.tvPsListInfo.visible()
            else mDatabind.tvPsListInfo.gone()
            loadInitialData()
        }
    }

    /**
     * Same branching as onResume, but without clearing the list first. The spinner is stopped by
     * onPassengerListChanged or showLoginRequiredState.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        when (listBundle?.pType) {
            PASSENGER_ONLY_GL.key -> {
                //PASSENGER_ONLY_GL 乘客列表，不用登录12306接口获取列表
                mViewModel.requestPassengerList()
            }
            else -> {
                fetchAccount12306()
            }
        }
    }

    //登陆后更新切换开关状态
    private fun onChange12306Status(success: Boolean) {
        // On success, the caller's earlier selection is dropped, so the next list arrives with
        // nothing checked from before.
        if (success) {
            mDatabind.tvPsListInfo.gone()
            listBundle?.optData?.clear()
        } else {
            mDatabind.tvPsListInfo.visible()
        }
    }

    /**
     * Resets to the logged-out look: prompt text, stopped refresh, empty view and an emptied
     * adapter.
     */
    private fun showLoginRequiredState() {
        mDatabind.passengerInclude12306Login.tvPName12306.text("登录12306账号，出票更快")
        mDatabind.refreshPList.finishRefresh()
        showEmptyUi()
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the login row first, then has the service post the account into account12306Data, which
     * drives onAccountUpdated. showToast is true only from the toolbar refresh button.
     */
    private fun fetchAccount12306(showToast: Boolean = false) {
        updateLoginViewVisibility()
        login12306Service?.account12306Req(mViewModel, showToast, mViewModel.account12306Data)
    }

    //处理各种点击事件
    private fun setupClicks() {
        //完成
        mDatabind.btnPConfirm.onClick {
            // back4NewData suspends in checkData, so it is launched in the view model's scope.
            mViewModel.viewModelScope.launch {
                back4NewData()
            }
        }

        mDatabind.llPAdd.onClick { //添加
            // The grab-ticket type needs a 12306 login before a passenger can be added. Other
            // types fall through.
            if (!isLogin12306() && listBundle?.pType == PASSENGER_ROB.key) {
                "/login12306/Login12306Activity".navigation(this@PassengerListActivity)
                return@onClick
            }
            // Counts every row shown, checked or not, so 15 rows block adding.
            if (listAdapter.data.size >= 15) {
                showMessage("最多添加15个乘客")
                return@onClick
            }
            // When logged in, the 12306 editor is used except for the ONLY_GL type. When not
            // logged in, the other editor is always used. Both branches below open the same screen
            // and differ only in the type carried in the bundle.
            val type = if (isLogin12306()) when (listBundle?.pType) {
                PASSENGER_ONLY_GL.key -> PASSENGER_EDIT_GAOLV.key
                else -> PASSENGER_EDIT_12306.key
            } else PASSENGER_EDIT_GAOLV.key

            when (type) {
                PASSENGER_EDIT_GAOLV.key -> "/passenger/PassengerEditActivity".navigation(
                    this@PassengerListActivity,
                    bundleOf("key_passenger_edit_bundle" to PassengerEditBundle(type, null))
                )

                PASSENGER_EDIT_12306.key -> "/passenger/PassengerEditActivity".navigation(
                    this@PassengerListActivity,
                    bundleOf("key_passenger_edit_bundle" to PassengerEditBundle(type, null))
                )
            }
        }

        //12306登录相关
        mDatabind.passengerInclude12306Login.tvPLogin12306Info.onClick {
            if (isLogin12306()) {
                "/login12306/AccountManager12306Activity".navigation(this@PassengerListActivity)
            } else {
                "/login12306/Login12306Activity".navigation(this@PassengerListActivity)
            }
        }
    }

    /**
     * Takes the checked rows and lets checkData combine them with the caller's optData. More than
     * five is rejected: six combined passengers show the message and leave the screen open.
     * Otherwise the bundle's optData is replaced in place, and that same bundle is posted on
     * event_passenger_list before finishing. With no bundle, the screen finishes without posting.
     */
    private suspend fun back4NewData() {
        //回退携带选中乘客列表
        val selectedList = (listAdapter.data as ArrayList<TrainPassengerResponse>).filter { it.isChecked }
            .toMutableList() as ArrayList<TrainPassengerResponse>
        val optData = listBundle?.optData ?: arrayListOf()
        val newAddList = mViewModel.checkData(optData, selectedList)
        //最多只能5个乘客
        if (newAddList.size > 5) {
            showMessage(getString(R.string.passenger_wmck))
            return
        }
        val bundle = listBundle
        if (bundle != null) {
            bundle.optData.clear()
            bundle.optData.addAll(newAddList)
            EventBus.get("event_passenger_list").post(bundle)
        }
        finish()
    }

    /**
     * Runs only when there is no 12306 login. The 12306 and grab-ticket types stay on the login
     * prompt, while book-now and ONLY_GL load their own list. Any other pType changes nothing.
     */
    private fun loadInitialData() {
        when (listBundle?.pType) {
            PASSENGER_12306.key -> {
                showLoginRequiredState()
            }

            PASSENGER_BOOK_NOW.key -> {
                mViewModel.requestPassengerList()
            }

            PASSENGER_ONLY_GL.key -> {
                mViewModel.requestPassengerList()
            }

            PASSENGER_ROB.key -> {
                showLoginRequiredState()
            }
        }
    }

    //更新登录状态的显示样式
    private fun updateLoginViewVisibility() {
        // For book-now and grab-ticket, the row is only made visible, and only when switch12306 is
        // on. It is never hidden here, so otherwise it keeps its current visibility.
        when (listBundle?.pType) {
            PASSENGER_12306.key -> {
                mDatabind.passengerInclude12306Login.llPLogin12306.gone()
            }

            PASSENGER_BOOK_NOW.key -> {
                if (switch12306) mDatabind.passengerInclude12306Login.llPLogin12306.visible()
            }

            PASSENGER_ONLY_GL.key -> {
                //PASSENGER_ONLY_GL 乘客列表，不用登录12306接口获取列表
                mDatabind.passengerInclude12306Login.llPLogin12306.gone()
            }

            PASSENGER_ROB.key -> {
                //抢票乘客列表 动态显示
                if (switch12306) mDatabind.passengerInclude12306Login.llPLogin12306.visible()
            }
        }
    }


    private fun initRecyclerView() {
        mDatabind.rvPList.init(LinearLayoutManager(this), listAdapter)
        listAdapter.addChildClickViewIds(R.id.iv_pl_edit)
        listAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data as ArrayList<TrainPassengerResponse>

            if (view.id == R.id.iv_pl_edit) {
                val bundle = Bundle()
                // The editor type follows the tapped passenger's is12306() flag rather than the
                // login state, and ONLY_GL again forces the non-12306 editor.
                val type = if (data[position].is12306()) when (listBundle?.pType) {
                    PASSENGER_ONLY_GL.key -> PASSENGER_EDIT_GAOLV.key
                    else -> PASSENGER_EDIT_12306.key
                } else PASSENGER_EDIT_GAOLV.key
                when (type) {
                    PASSENGER_EDIT_12306.key ->
                        bundle.putParcelable(
                            "key_passenger_edit_bundle",
                            PassengerEditBundle(type, data[position])
                        )
                    PASSENGER_EDIT_GAOLV.key ->
                        bundle.putParcelable(
                            "key_passenger_edit_bundle",
                            PassengerEditBundle(type, data[position])
                        )
                }
                "/passenger/PassengerEditActivity".navigation(this@PassengerListActivity, bundle)
            }
        }
    }


    /**
     * super is not called, so back always goes through back4NewData. The selection is returned,
     * or, with more than five, the screen stays open and shows the message.
     */
    override fun onBackPressed() {
        mViewModel.viewModelScope.launch {
            back4NewData()
        }
    }
}
