/*
 * ARouter provider contract exposing the message fragment and its unread count.
 */
package com.fenvolia.train.commonservice.message.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

interface IMessageService : IProvider {
    fun newInstance(): Fragment

    /**
     * Delivers the count through unreadCount, not a return value.
     */
    fun onMessageUnread(viewModel: BaseViewModel, unreadCount: MutableLiveData<String>)

}
