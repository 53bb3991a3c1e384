/*
 * Shows the user's message list in a fragment whose presenter is injected through Dagger. On lazy
 * init it binds a load-state wrapper to the list, adds dividers, attaches the adapter and asks the
 * presenter to load messages. The presenter answers through showMessages or showError. A non-empty
 * result fills the adapter and then asks the presenter to mark the messages read. A reload from
 * the load-state page repeats the same load.
 */
package com.fenvolia.train.mvp.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.entity.response.MessageNoticeResponse
import com.fenvolia.train.core.contract.MessageCenterView
import com.fenvolia.train.di.component.DaggerMessageCenterComponent
import com.fenvolia.train.di.module.MessageCenterModule
import com.fenvolia.train.mvp.presenter.MessageCenterPresenter
import com.fenvolia.train.mvp.ui.adapter.MessageAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_message_center.*

class MessageCenterFragment : BaseFragment<MessageCenterPresenter>(), MessageCenterView {

    // Created once with the fragment and kept across view recreation; only showMessages fills it.
    private val adapter: MessageAdapter = MessageAdapter(ArrayList())

    companion object {
        fun newInstance(): MessageCenterFragment {
            return MessageCenterFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_message_center, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Must run before mPresenter is used; passing this fragment to the module is what routes
        // the presenter's callbacks back to showMessages and showError.
        DaggerMessageCenterComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .messageCenterModule(MessageCenterModule(this))
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading(isLoading: Boolean) {
        // isLoading is ignored, so a true or a false value both show the initial loading state.
        showInitialLoading()
    }

    override fun killMyself() {
    }

    override fun showMessages(messages: ArrayList<MessageNoticeResponse>?) {
        // showSuccess clears the loading or error page first; a null or empty list then swaps in
        // the empty page instead.
        loadService?.showSuccess()
        if(messages.isNullOrEmpty()){
            loadService?.showCallback(EmptyCallback::class.java)
        } else {
            adapter.setList(messages)
            // The read request is sent only after setList and only when at least one message
            // arrived, so an empty result marks nothing.
            mPresenter?.markMessagesRead()
        }
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun showError() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Must come before loadMessages so loadService exists when the presenter's callbacks reach
        // it; every loadService call uses ?. and does nothing while it is null.
        bindLoadSir(rl_message_center)
        titleBar.text = getString(R.string.message_center)
        // Divider between message items
        val divider = mContext.dividerBuilder().color(ColorUtils.getColor(R.color.msg_view)).size(1, 0)
            .insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f)).build()
        // Items are separated by a divider set 16dp in from each side.
        divider.addTo(rl_message_center)
        rl_message_center?.adapter = adapter
        mPresenter?.loadMessages()
        // Clicking back pops this fragment; the subscription is kept through addDisposable.
        addDisposable(btn_back.clicks().subscribe { pop() })
    }

    override fun onReload2(v: View) {
        super.onReload2(v)
        // Repeats the first load after the reload action is tapped on the error or empty page.
        mPresenter?.loadMessages()
    }

}
