package com.fenvolia.train.mvp.ui.fragment.found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import kotlinx.android.synthetic.main.fragment_lost_and_found.*

/**
 * 失物招领: the lost-and-found tab of MyHomeFragment. It leads to registering a lost item and to
 * the user's own lost items; it makes no requests of its own, so it has no presenter.
 */
class LostAndFoundFragment : BaseFragment<IPresenter>() {

    companion object {
        fun newInstance(): LostAndFoundFragment = LostAndFoundFragment()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lost_and_found, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = getString(R.string.item_main_lost)
        // The tab is a child of MyHomeFragment, so the pages open in its place.
        addDisposable(btn_lost_and_found_create.clicks().subscribe {
            startInHomeFragment(CreateLostInfoFragment.newInstance(false, false))
        })
        addDisposable(btn_lost_and_found_mine.clicks().subscribe {
            startInHomeFragment(MyLostArticleFragment())
        })
    }

    override fun setData(data: Any?) {
    }
}
