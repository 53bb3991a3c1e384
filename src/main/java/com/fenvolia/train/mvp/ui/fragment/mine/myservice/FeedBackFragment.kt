/*
 * A feedback form. initData sets the title and wires the back button to pop. The submit button
 * hands the text box's current content to the presenter, which is injected through
 * DaggerFeedBackComponent with a FeedBackModule built from this fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myservice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.core.contract.FeedBackView
import com.fenvolia.train.di.component.DaggerFeedBackComponent
import com.fenvolia.train.di.module.FeedBackModule
import com.fenvolia.train.mvp.presenter.FeedBackPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_feedback.*

class FeedBackFragment : BaseFragment<FeedBackPresenter>(), FeedBackView {
    companion object {
        fun newInstance(): FeedBackFragment {
            return FeedBackFragment()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = "意见反馈"
        //返回事件
        btn_back.clicks().subscribe {
            killMyself()
        }.apply { addDisposable(this) }
        //设置点击提交事件
        bt_feed_commit.setOnClickListener {
            // The text is sent as read, with no length or empty check here, so an empty box sends
            // an empty string.
            mPresenter?.submitFeedback(et_feed_back_info.text.toString())
        }
    }

    // Data pushed through setData is ignored.
    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFeedBackComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(FeedBackModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    // Leaves by popping this fragment off the stack, the same as the back button.
    override fun killMyself() {
        pop()
    }
}
