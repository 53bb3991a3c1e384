/*
 * Builds the passenger-selection screen and picks which passenger list to embed in fl_ps_main from
 * the "type" argument and, for type 1, from the account result the presenter returns. newInstance
 * packs the arguments, initData reads them back into fields, and each onSupportVisible runs
 * updateContent. Type 0 embeds Passenger12306ListFragment at once. Type 1 calls the presenter and
 * waits for onAccount12306OnSuccess or showMessage2, and type 2 goes straight to showMessage2.
 * EventBus login events clear defaultPassengers and rerun the same path, and a child list is only
 * loaded when no child of that class exists yet.
 */
package com.fenvolia.train.mvp.ui.fragment.about12306.passenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.utils.setStartDrawableImageAndText
import com.fenvolia.train.app.widget.ext.checkUrl
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.contract.mvp.PassengerMainView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerFragmentComponent
import com.fenvolia.train.di.module.FragmentModule
import com.fenvolia.train.mvp.presenter.PassengerMainPresenter
import com.fenvolia.train.mvp.ui.fragment.PassengerListFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.AccountManager12306Fragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import kotlinx.android.synthetic.main.fragment_passenger_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PassengerMain12306Fragment : BaseFragment<PassengerMainPresenter>(), PassengerMainView {

    /**
     * The bundle keys must match the strings initData reads. A null list is stored as null, and
     * every later load then passes an empty list instead.
     */
    companion object Factory {
        fun newInstance(
            type: Int,
            defaultPassengers12306s: ArrayList<TrainPassengerResponse>? = null,
            isStudent: Boolean = false,
            isRob: Boolean = false,
        ): PassengerMain12306Fragment {
            val fragment = PassengerMain12306Fragment()
            val bundle = Bundle()
            bundle.putInt("key_ps_main_type", type)
            bundle.putParcelableArrayList("key_ps_main_default_list_gl", defaultPassengers12306s)
            bundle.putBoolean("key_ps_main_gl_student", isStudent)
            bundle.putBoolean("key_ps_main_gl_rob", isRob)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when the fragment has no arguments, and then updateContent and onLoginSuccess
     * match no branch and load nothing.
     */
    private var type: Int? = null

    private var student: Boolean = false

    private var rob: Boolean = false

    /**
     * Cleared by the login events below, so a child list loaded later starts from an empty
     * selection.
     */
    private var defaultPassengers: ArrayList<TrainPassengerResponse>? = null

    /**
     * Set from outside and run by the refresh button. When it is unset, the click does nothing.
     */
    var refreshCallback: (() -> Unit)? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent.builder()
            .appComponent(appComponent)
            .fragmentModule(FragmentModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_passenger_main, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every later method reads these fields, so they are filled before any view logic runs.
        type = arguments?.getInt("key_ps_main_type", 0)
        defaultPassengers = arguments?.getParcelableArrayList("key_ps_main_default_list_gl")
        student = arguments?.getBoolean("key_ps_main_gl_student", false) ?: false
        rob = arguments?.getBoolean("key_ps_main_gl_rob", false) ?: false
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        titleBar?.text = "选择乘客"
        btn_right?.setEndDrawableImage(R.drawable.refresh_black)
        addDisposable(btn_right.clicks().subscribe {
            refreshCallback?.invoke()
        })
        addDisposable(tv_ps_un_login.clicks().subscribe {
            navigateToLogin()
        })
        addDisposable(cl_ps_has_login.clicks().subscribe {
            start(AccountManager12306Fragment.newInstance())
        })
    }

    /**
     * 已登录时跳转12306登录页，否则发送登录超时事件
     */
    private fun navigateToLogin() {
        if (isLogin()) {
            start(Login12306Fragment.newInstance())
        } else {
            // This message code is not one that on12306LoginSuccess handles, so this fragment
            // ignores its own event.
            EventBusManager.getInstance().post(EventMessage("EVENT_LOGIN_TIME_OUT"))
        }
    }

    override fun onAccount12306OnSuccess(result: Account12306Response) {
        // Caches the login flag before the views change, whichever branch follows.
        AppHelper.AppConfig.instance().cache().put("is_login_12306", result.loginType)
        if (result.loginType) {
            ll_ps_login_content?.visibility = View.VISIBLE
            tv_ps_un_login?.visibility = View.GONE
            cl_ps_has_login?.visible()
            // Glide's submit().get() blocks, so the avatar load runs on the IO dispatcher. Any
            // failure falls back to the default head drawable, so the name is always set with an
            // icon.
            launch {
                val drawable = withContext(Dispatchers.IO) {
                    try {
                        val drawableHead = Glide.with(mContext).load(checkUrl(result.imgPath)).placeholder(R.drawable.icon_mine_default_head).submit().get()
                        drawableHead
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ResourceUtils.getDrawable(R.drawable.icon_mine_default_head)
                    }
                }
                tv_ps_login_name?.setStartDrawableImageAndText(drawable, result.username.orEmpty())
            }
            // The account is reloaded on each visibility, so this check stops a second list from
            // being loaded on top of the first.
            if (findChildFragment(Passenger12306ListFragment::class.java) == null) {
                loadRootFragment(R.id.fl_ps_main, Passenger12306ListFragment.newInstance(defaultPassengers
                    ?: arrayListOf(),
                    student,
                    rob))
            }
        } else {
            ll_ps_login_content?.visibility = View.VISIBLE
            tv_ps_un_login?.visibility = View.VISIBLE
            cl_ps_has_login?.visibility = View.GONE
            if (findChildFragment(PassengerListFragment::class.java) == null) {
                loadRootFragment(R.id.fl_ps_main, PassengerListFragment.newInstance(defaultPassengers
                    ?: arrayListOf(),
                    student,
                    rob))
            }
        }
    }

    /**
     * Ignores msg. Hides all three login header views and shows the plain PassengerListFragment.
     * It is called here for type 2 and, as a PassengerMainView callback, can also come from the
     * presenter.
     */
    override fun showMessage2(msg: String) {
        ll_ps_login_content?.visibility = View.GONE
        tv_ps_un_login?.visibility = View.GONE
        cl_ps_has_login?.visibility = View.GONE
        if (findChildFragment(PassengerListFragment::class.java) == null) {
            loadRootFragment(R.id.fl_ps_main, PassengerListFragment.newInstance(defaultPassengers
                ?: arrayListOf(),
                student,
                rob))
        }
    }

    /**
     * Because this runs on each return to the screen, type 1 fetches the account again after the
     * user leaves the login or account pages.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updateContent()
    }

    /**
     * 更新跟布局界面
     */
    private fun updateContent() {
        // For example, type 2 hides the refresh button and calls showMessage2(""). Any type other
        // than 0, 1 or 2 does nothing.
        when (type) {
            0 -> {
                ll_ps_login_content?.visibility = View.GONE
                // Type 0 hides the login header and never asks the presenter for the account.
                if (findChildFragment(Passenger12306ListFragment::class.java) == null) {
                    loadRootFragment(R.id.fl_ps_main,
                        Passenger12306ListFragment.newInstance(defaultPassengers
                            ?: arrayListOf(),
                            student,
                            rob))
                }
            }
            1 -> mPresenter?.loadAccount()
            2 -> {
                btn_right?.gone()
                showMessage2("")
            }
        }
    }

    /**
     * Login and logout clear the preselected passengers and rebuild the content. A delete only
     * clears the list and leaves the current views as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on12306LoginSuccess(event: EventMessage) {
        when (event.code) {
            "login_success_12306", "login_out_success_12306" -> {
                defaultPassengers?.clear()
                updateContent()
            }
            "delete_success_12306" -> {
                defaultPassengers?.clear()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: EventLoginState) {
        launch {
            // The 500 ms wait runs before the visibility check, so an event that arrives while
            // another screen is on top is dropped.
            delay(500)
            if (!isSupportVisible) {
                return@launch
            }

            when (type) {
                0 -> {
                    // On this path type 0 opens the 12306 login page with SINGLETOP, so a repeated
                    // event does not stack a second copy when one is already on top.
                    start(Login12306Fragment.newInstance(), ISupportFragment.SINGLETOP)
                }
                1 -> mPresenter?.loadAccount()
                2 -> {
                    btn_right?.gone()
                    showMessage2("")
                }
            }

        }
    }


}
