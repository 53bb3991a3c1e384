/*
 * Shows a list of help-center template questions for one question type, given by the "type"
 * argument that newInstance stores. Dagger injects the presenter in setupFragmentComponent.
 * initData then sets the title and back button, attaches an empty adapter with a divider and asks
 * the presenter for the questions. The presenter hands the result back through
 * showTemplateQuestions, which replaces the adapter's contents. The back button and killMyself
 * both pop this fragment off the fragment stack.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.myservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.di.component.HelpCenterQuestionListComponent
import com.fenvolia.train.di.module.HelpCenterQuestionListModule
import com.fenvolia.train.core.contract.HelpCenterQuestionListView
import com.fenvolia.train.mvp.presenter.HelpCenterQuestionListPresenter
import com.fenvolia.train.mvp.ui.adapter.customerservice.TemplateQuestionAdapter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.fragment_help_center_question_list.*

class HelpCenterQuestionListFragment : BaseFragment<HelpCenterQuestionListPresenter>(), HelpCenterQuestionListView {

    private lateinit var templateAdapter: TemplateQuestionAdapter

    companion object {
        /**
         * Build instances here so that "type" is in the arguments; initData reads it with a
         * non-null assertion.
         */
        fun newInstance(type: String): HelpCenterQuestionListFragment {
            val fragment = HelpCenterQuestionListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(bundle: Bundle?) {
        titleBar?.text = "帮助中心"
        // The subscription goes through addDisposable so that it is tied to the base fragment's
        // disposable handling rather than left loose.
        addDisposable(btn_back.clicks()
            .subscribe {
                killMyself()
            })
        // The adapter starts empty and must be assigned before the presenter can call
        // showTemplateQuestions, since that method uses the lateinit field.
        templateAdapter = TemplateQuestionAdapter(this, arrayListOf())
        rv_customer_list?.adapter = templateAdapter
        val color = ColorUtils.getColor(cn.udesk.R.color.line)
        // 列表分割线:颜色 + 1px 高度
        val itemDecoration = mContext.dividerBuilder()
            .color(color)
            .size(1, 0)
            .build()
        itemDecoration.addTo(rv_customer_list)
        // The presenter gets the fragment's context and the "type" string from newInstance.
        mPresenter?.loadTemplateQuestions(requireContext(), arguments?.getString("type")!!)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?) =
        inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_help_center_question_list, container, false)

    override fun killMyself() {
        pop()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        HelpCenterQuestionListComponent.builder()
            .appComponent(appComponent)
            .module(HelpCenterQuestionListModule(this))
            .build()
            .inject(this)
    }

    override fun showTemplateQuestions(list: ArrayList<TemplateQuestionResponse>?) {
        // Replaces the whole list each time rather than appending to it.
        templateAdapter.setList(list)
    }
}
