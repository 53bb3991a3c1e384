/*
 * Builds a fixed screen of two authorized-deduction payment options and an agreement line. All
 * setup happens in initData: the title, the back button, a recycler filled with a hard-coded
 * two-item list, and a span-built text. Only the agreement title in that text is colored and
 * clickable, and a tap shows a message. The presenter is injected through Dagger, but the shown
 * fragment code never calls it.
 */
package com.fenvolia.train.mvp.ui.fragment.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PasswordFreePaymentBean
import com.fenvolia.train.app.widget.XLinearLayoutManager
import com.fenvolia.train.feature.contract.PasswordFreePaymentView
import com.fenvolia.train.di.component.DaggerPasswordFreePaymentComponent
import com.fenvolia.train.di.module.PasswordFreePaymentModule
import com.fenvolia.train.mvp.presenter.PasswordFreePaymentPresenter
import com.fenvolia.train.mvp.ui.adapter.PasswordFreePaymentAdapter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_password_free_payment.*

class PasswordFreePaymentFragment : BaseFragment<PasswordFreePaymentPresenter>(),PasswordFreePaymentView {

    // Built on first access in initData, which happens after the view exists; it stays empty until
    // setList.
    private val passwordFreePaymentAdapter:PasswordFreePaymentAdapter by lazy {
        PasswordFreePaymentAdapter(arrayListOf())
    }

    companion object {
        fun newInstance(): PasswordFreePaymentFragment {
            return PasswordFreePaymentFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleBar?.text = "免密支付"
        addDisposable(btn_back.clicks().subscribe { pop() })

        // Sets up the recycler's layout before the adapter is attached.
        ArmsUtils.configRecyclerView(rv_free_payment, XLinearLayoutManager(mContext))
        rv_free_payment?.adapter = passwordFreePaymentAdapter
        // Two hard-coded entries in display order; the fourth argument is true only for the second
        // one.
        var data = arrayListOf<PasswordFreePaymentBean>()
        data.add(PasswordFreePaymentBean(R.drawable.password_free_wechat,"微信授权扣款",0,false))
        data.add(PasswordFreePaymentBean(R.drawable.password_free_ali,"支付宝授权扣款",1,true))
        passwordFreePaymentAdapter.setList(data)
        // No action on item click
        passwordFreePaymentAdapter.setOnItemClickListener(OnItemClickListener { _, _, _ -> })

        // SpanUtils applies each setter to the piece appended just before it, so only the
        // bracketed agreement title gets the color and the click.
        val freePaymentMsg = SpanUtils.with(tv_free_payment_msg_bottom)
        freePaymentMsg.append("开通并同意").
            append("《示例代扣协议》").
            setForegroundColor(Color.parseColor("#007AFF")).
            setClickSpan(ArmsUtils.getColor(_mActivity,R.color.color_text_press),false, View.OnClickListener {
                showMessage("示例代扣协议")
            });
        // Writes the built text into tv_free_payment_msg_bottom; without this call the spans are
        // never shown.
        freePaymentMsg.create();
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_password_free_payment, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Must run before the presenter is used; the module receives this fragment as its view.
        DaggerPasswordFreePaymentComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .passwordFreePaymentModule(PasswordFreePaymentModule(this))
            .build()
            .inject(this)
    }

    override fun killMyself() {
    }
}
