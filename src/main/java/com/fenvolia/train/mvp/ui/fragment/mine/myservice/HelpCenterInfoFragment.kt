/*
 * A detail page for one help question. newInstance stores the question as a Parcelable under
 * "TEM", and initData reads it back to fill the title and body. A radio group then records whether
 * the answer helped and sends that choice with the question's id to the presenter. The presenter
 * is injected with a module built from this fragment.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.core.contract.HelpCenterInfoView
import com.fenvolia.train.di.component.DaggerHelpCenterInfoComponent
import com.fenvolia.train.di.module.HelpCenterInfoModule
import com.fenvolia.train.mvp.presenter.HelpCenterInfoPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_help_center_info.*

/// ============================================================================
/// Description:帮助中心信息详情页面
/// ============================================================================
class HelpCenterInfoFragment : BaseFragment<HelpCenterInfoPresenter>(), HelpCenterInfoView {
    companion object {
        fun newInstance(templateQuestionResponse: TemplateQuestionResponse): HelpCenterInfoFragment {
            val fragment = HelpCenterInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("TEM", templateQuestionResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = "帮助中心"
        //返回事件
        btn_back.clicks().subscribe { killMyself() }.apply { addDisposable(this) }
        // Null when the fragment was not built with newInstance; the two text lines below then
        // show nothing.
        val templateQuestion = arguments?.getParcelable<TemplateQuestionResponse>("TEM")
        tv_title?.text = templateQuestion?.title
        tv_info?.text = templateQuestion?.content
        // help_has maps to "YES", help_none to "NO", and any other id to an empty string.
        feed_group?.setOnCheckedChangeListener { _, checkedId ->
            var feedback = when (checkedId) {
                R.id.help_has -> {
                    "YES"
                }
                R.id.help_none -> {
                    "NO"
                }
                else -> ""
            }
            // The !! needs the question argument to have a non-null id, or this throws a
            // NullPointerException on the first choice.
            mPresenter?.submitHelpfulFlag(templateQuestion?.id!!, feedback)
            //控制按钮是否可选
            help_has?.isClickable = false
            help_none?.isClickable = false
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHelpCenterInfoComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(HelpCenterInfoModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_help_center_info, container, false)
    }

    override fun killMyself() {
        pop()
    }
}
