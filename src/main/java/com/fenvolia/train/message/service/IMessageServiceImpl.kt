/*
 * Offers the messages tab to other modules through ARouter under its route path. newInstance
 * creates the tab's fragment, and onMessageUnread fetches the unread count into the caller's
 * LiveData.
 */
package com.fenvolia.train.message.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.message.service.IMessageService
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.message.fragment.MessagePageFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The messages tab: its page and the unread count that feeds the tab's dot.
 */
@Route(path = "/message/service/IMessageServiceImpl")
class IMessageServiceImpl : IMessageService {
    /**
     * Nothing needs setting up when ARouter creates the service.
     */
    override fun init(context: Context) {
    }

    override fun newInstance(): Fragment {
        return MessagePageFragment.newInstance()
    }

    override fun onMessageUnread(viewModel: BaseViewModel, unreadCount: MutableLiveData<String>) {
        viewModel.rxHttpRequestNew {
            // The request runs through the caller's view model; if await throws, the assignment is
            // skipped and unreadCount keeps its old value.
            onRequest = {
                unreadCount.value = HomeRepository.onMessageUnread().await().data
            }
            requestCode = "/v1/message/app/station_letter/unread"
        }
    }
}
