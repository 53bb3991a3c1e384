/*
 * Shows the station-letter message list in a vertical RecyclerView. The view model owns the list
 * LiveData and the network calls, and the fragment only observes that LiveData and switches
 * between success, empty and error states. Each resume starts both the list load and the
 * batch-read request. A tap on a row hands that row's message to the view model, which picks the
 * screen to open.
 */
package com.fenvolia.train.message.fragment

import android.os.Bundle
import android.view.View
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonservice.message.bean.MessageNoticeResponse
import com.fenvolia.train.message.R
import com.fenvolia.train.message.adapter.MessageAdapter
import com.fenvolia.train.message.databinding.ActivityMessageBinding
import com.fenvolia.train.message.viewmodel.MessagePageViewModel
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class MessagePageFragment : BaseFragmentNew<MessagePageViewModel, ActivityMessageBinding>() {
    override fun layoutId(): Int = R.layout.activity_message
    private val messageAdapter: MessageAdapter by lazy { MessageAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(
            ToolbarBlack(title = getString(R.string.message_center))
        )
        initRecycleView()
    }

    override fun getLoadingView(): View {
        // The RecyclerView itself is the area the base class swaps for its loading, empty and
        // error states.
        return mDatabind.rlMessageCenter
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        // Retry only fetches the list again and does not repeat the batch-read request.
        mViewModel.loadMessageList()
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // This string must equal the requestCode set in loadMessageList, so only a failed list
        // request shows the error UI and a failed batch-read call leaves the list in place.
        when (loadStatus.requestCode) {
            "/v1/message/app/station_letter/list" -> showErrorUi()
        }
    }

    private fun initRecycleView() {
        mDatabind.rlMessageCenter.apply {
            vertical()
            divider {
                setColor(getColor(R.color.msg_view))
                setDivider(1, false)
                setMargin(16, 16)
                startVisible = false
                endVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            adapter = messageAdapter
        }
        // The row item is cast to MessageNoticeResponse, so the adapter may only hold that type.
        messageAdapter.setNbOnItemClickListener { adapter, _, position ->
            mViewModel.handleMessageClick(requireContext(), adapter.data[position] as MessageNoticeResponse)
        }
    }

    override fun createObserver() {
        mViewModel.getMessageList().observe(this) {
            updateList(this@MessagePageFragment, it)
        }
    }

    companion object {
        fun newInstance(): MessagePageFragment {
            return MessagePageFragment()
        }

        private fun updateList(msg: MessagePageFragment, list: ArrayList<MessageNoticeResponse>) {
            msg.showSuccessUi()
            // showSuccessUi runs in both branches first, and an empty response shows the empty UI
            // without calling setList.
            if (list.size > 0) {
                msg.messageAdapter.setList(list)
            } else {
                msg.showEmptyUi()
            }
        }
    }

    /**
     * 页面可见时刷新消息列表
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail screen reloads the list.
        mViewModel.loadMessageList()
        mViewModel.markMessagesRead()
    }

}
