/*
 * A chat screen where a signed-in user reads paged chat history, sends questions, and sees up to
 * four suggested questions with a link to the full list. initData wires the views and listeners,
 * seeds the greeting, and asks the presenter for suggested questions. onSupportVisible re-reads
 * the stored phone number and requests the current history page, but only when that number is not
 * empty. The presenter answers through showChatHistory and showTemplateQuestions. chatList is
 * shared by the send handler and showChatHistory, and a history load replaces it and puts the
 * greeting last.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myservice

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ColorUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.customer.ChatInfoResponse
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.utils.setLengthSpaceFilter
import com.fenvolia.train.core.contract.CustomerServiceView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerCustomerServiceComponent
import com.fenvolia.train.mvp.presenter.CustomerServicePresenter
import com.fenvolia.train.mvp.ui.adapter.customerservice.ChatAdapter
import com.fenvolia.train.mvp.ui.adapter.customerservice.TemplateQuestionAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_customer_service.*

class CustomerServiceFragment : BaseFragment<CustomerServicePresenter>(),
    CustomerServiceView {
    // Stores type under the "type" key that initData reads back; a fragment built without this has
    // no arguments, so initData sets type to the text "null" (Kotlin's toString on a null
    // String?).
    companion object {
        fun newInstance(type: String): CustomerServiceFragment {
            val fragment = CustomerServiceFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Time of the last touch on the input that went through the login check; 0 makes the first
    // touch always checked.
    private var lastClickTime = 0L
    // With 5000 ms, a touch at t=0 is checked, a touch at t=3000 skips the check, and a touch at
    // t=6000 is checked again.
    private val clickInterval = 5000L  //输入框点击的时间间隔

    /**初始化沉浸式*/
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont(), 0.5f)
            .keyboardEnable(true).init()
    }

    /**适配器*/
    private lateinit var chatAdapter: ChatAdapter

    /**本地已配置的问题适配器*/
    private lateinit var templateAdapter: TemplateQuestionAdapter

    /**当前页*/
    private var currentPage: Int = 1

    /**总页数*/
    private var pageCount: String = "0"

    /**列表数据集合*/
    private var chatList: ArrayList<ChatInfoResponse> = ArrayList()

    /**类型*/
    private var type: String = "2"

    /**当前登录用户的手机号码*/
    private var phoneNumber:String = ""

    // Returns the number cached by onSupportVisible; an empty value is treated as not logged in.
    fun getPhoneNumber():String = phoneNumber

    /**按页加载聊天记录，未登录时不加载*/
    private fun sendQuestion(currentPage: String) {
        // Skips the request when no number is cached, so a logged-out user only sees the local
        // greeting.
        if(!TextUtils.isEmpty(phoneNumber)) {
            mPresenter?.loadChatInfo(currentPage)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Overwrites the default "2" with the argument; the value is passed on to the question
        // list and the template request.
        type = arguments?.getString("type").toString()
        titleBar?.text = "出行助手"
        //返回事件
        btn_back.clicks().subscribe {
            killMyself()
        }.apply { addDisposable(this) }
        chatList.clear()
        // Seeded so the greeting shows before, or without, any history; showChatHistory adds it
        // again at the end.
        chatList.add(ChatInfoResponse(ansContent = "Hi，您有问题请留言给我们哦~"))
        //查看全部
        tv_all?.setOnClickListener {
            start(HelpCenterQuestionListFragment.newInstance(type))
        }
        // Starts empty and is filled by showTemplateQuestions.
        templateAdapter = TemplateQuestionAdapter(this, ArrayList())
        rv_local_question.adapter = templateAdapter
        //自定义分割线
        mContext
            .dividerBuilder()
            .color(ColorUtils.getColor(R.color.line))
            .size(1, 0)
            .build()
            .addTo(rv_local_question)
        chatAdapter = ChatAdapter(chatList)
        rv_customer.adapter = chatAdapter
        refreshLayout.setOnRefreshListener {
            // pageCount is parsed on each pull. With currentPage 1 and pageCount "3", the first
            // pull loads page 2, the second page 3, and the third shows the message.
            if (currentPage >= pageCount.toInt()) {
                showMessage("没有更多了")
            } else {
                currentPage++
                sendQuestion(currentPage = currentPage.toString())
            }
            // Runs in both branches, so the spinner stops at once instead of waiting for the
            // presenter's reply.
            refreshLayout.finishRefresh()
        }
        // Paging only happens through pull-down refresh.
        refreshLayout.setEnableLoadMore(false)

        //输入框点击
        et_input_info?.setOnTouchListener { v, event ->
            //控制点击间隔时间
            if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                // Returning false lets the EditText handle the touch normally, so a throttled
                // touch still focuses the field.
                return@setOnTouchListener false
            }
            lastClickTime = System.currentTimeMillis()
            if (TextUtils.isEmpty(getPhoneNumber())) {
                // Asks for a new login and consumes the touch (true), so the field does not
                // respond to it.
                EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))//重新登录
                return@setOnTouchListener true
            }
            false
        }
        //长度限制
        et_input_info.setLengthSpaceFilter(300)
        // Only IME_ACTION_SEND is acted on, and empty text only shows a hint.
        et_input_info.setOnEditorActionListener { _, actionId, _ ->
            //监听软件盘发送操作
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(et_input_info.text.toString())) {
                    showMessage("请输入您要咨询的问题")
                } else {
                    // Added locally before the presenter call so the message appears at once; the
                    // next history load replaces it.
                    chatList.add(ChatInfoResponse(et_input_info.text.toString()))
                    mPresenter?.sendMessage(et_input_info.text.toString())
                    chatAdapter.setList(chatList)
                    et_input_info.setText("")
                    rv_customer.scrollToPosition(chatList.size - 1)
                }
            }
            // Returning false leaves the keyboard's own handling of the action in place.
            return@setOnEditorActionListener false
        }
        // Requested on each initData, whether or not the user is logged in.
        mPresenter?.loadTemplateQuestions(requireContext(),type)
    }

    /**设置页面*/
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCustomerServiceComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_customer_service, container, false)
    }

    // Null or empty hides the whole section; otherwise only the first four entries are shown, so
    // seven entries show four.
    override fun showTemplateQuestions(list: ArrayList<TemplateQuestionResponse>?) {
        if(list != null && list.size > 0) {
            maybe_question_layout?.visibility = View.VISIBLE
            if(list.size <=4) {
                templateAdapter.setList(list)
            } else {
                templateAdapter.setList(list.take(4))
            }
        } else {
            maybe_question_layout?.visibility = View.GONE
        }
    }

    // Runs each time the page becomes visible, so a login made elsewhere takes effect here.
    override fun onSupportVisible() {
        super.onSupportVisible()
        phoneNumber = AppConfig.instance.mmkv.decodeString("phone_num", "")
        et_input_info?.inputType = InputType.TYPE_CLASS_TEXT
        // Reloads the current page, not page 1, so earlier refresh paging is kept.
        sendQuestion(currentPage = currentPage.toString())
    }

    override fun showChatHistory(
        list: ArrayList<ChatInfoResponse>, pageCount: String) {
        // Replaces the list, dropping locally added messages; the new history goes first and the
        // greeting is appended last.
        chatList.clear()
        chatList.addAll(0, list)
        chatList.add(ChatInfoResponse(ansContent = "Hi，您有问题请留言给我们哦~"))
        // Kept for the refresh listener's check that no more pages remain.
        this.pageCount = pageCount
        chatAdapter.setList(chatList)
        //滚动到当前可见的最后一条
        rv_customer.scrollToPosition(chatList.size - 1)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        pop()
    }
}
