/*
 * Base for MVP fragments that brings together a main-thread coroutine scope, an RxJava disposable
 * bag, a LoadSir page-state service and an XPopup loading dialog. onCreate builds the loading
 * dialog. bindLoadSir must run before the page-state calls (showSuccess, showErrorLoading,
 * showEmptyView, showInitialLoading), or those calls do nothing. onDestroy cancels the coroutines
 * and clears the disposables. When the fragment becomes visible it styles the status bar; when it
 * is hidden it closes the keyboard and any open popupView. getDialogDate loads the pre-sale and
 * booking day spans into public fields, then runs a caller's action.
 */
package com.fenvolia.train.app.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.callback.EmptyCallback
import com.fenvolia.train.app.callback.ErrorCallback
import com.fenvolia.train.app.callback.LoadingCallback
import com.fenvolia.train.app.entity.DateIntervalResponse
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.widget.dialog.LoadingViewDialog
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.traintravel.R
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.ArmsBaseFragment
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope by delegating to its own MainScope, so launch and cancel() called on
 * this fragment act on that scope.
 */
abstract class BaseFragment<P : IPresenter> : ArmsBaseFragment<P>(), IView, CoroutineScope  {
    override fun setData(data: Any?) {
    }

    /**
     * Created lazily by addDisposable and null until the first subscription is added.
     */
    private var disposables: CompositeDisposable? = null
    var popupView: BasePopupView? = null
    private var loadingDialog: BasePopupView? = null

    protected var loadService: LoadService<*>? = null

    private var viewCache: HashMap<*, *>? = null

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob. Once onDestroy cancels it, new
     * launches do not run.
     */
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // 预售天数
    var preSaleDaysSpan: Int = 30

    // 订票天数
    var appointmentDaysSpan: Int = 30

    // 选择出发日期
    var selectedDate: String = ""

    // 是否是第一次加载
    private var isFirstLoad = true

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancel() is the CoroutineScope extension on this fragment, so it stops
        // coroutineScope along with any getDialogDate request still pending.
        cancel()
        clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //关联沉浸式标题栏
        if (view.findViewById<Toolbar>(R.id.tool_bar) != null)
            // Only layouts that contain a tool_bar get status-bar padding; all other layouts are
            // left as they are.
            ImmersionBar.setTitleBar(_mActivity, view.findViewById<View>(R.id.tool_bar))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showErrorDialog(event: EventMessage) {
        // Only the EVENT_ERROR_MESSAGE code is handled. The toast shows only while this fragment
        // is the visible one, so fragments hidden in the stack do not repeat it.
        when (event.code) {
            "EVENT_ERROR_MESSAGE" -> {
                if (isSupportVisible)
                    ToastUtils.showShort(event.content.toString())
            }
        }
    }

    /**
     * 是否支持沉浸式
     */
    open fun isImmersionEnabled(): Boolean = true

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Leaving the screen closes the keyboard and dismisses any popupView still showing, so
        // neither stays over the next fragment.
        hideSoftInput()
        popupView?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time the fragment becomes visible again, not only the first time. A subclass
        // that returns false leaves the bar styling as it is.
        if (isImmersionEnabled())
            initImmersionBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.tag("当前页面").d(javaClass.simpleName)
        // 创建加载弹窗
        if (loadingDialog == null) {
            val builder = XPopup.Builder(mContext)
            builder.dismissOnBackPressed(false)
            builder.isClickThrough(false)
            val dialog = LoadingViewDialog(mContext)
            builder.asCustom(dialog)
            loadingDialog = dialog
        }
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            // The 0.5f is the status-bar alpha used when the device cannot draw dark status-bar
            // text.
            statusBarDarkFont(isStatusBarDarkFont(), 0.5f)
            navigationBarColor(R.color.transparent)
            // ImmersionBar does not resize the layout for the soft keyboard here.
            keyboardEnable(false)
            init()
        }
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun addDisposable(disposable: Disposable?) {
        // Creates the bag on first use. A null argument throws at the !!.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable!!)
    }


    /**
     * Only works when the parent fragment is a MyHomeFragment; any other parent, or no parent,
     * throws at the cast.
     */
    open fun startInHomeFragment(fragment: SupportFragment) {
        (parentFragment as MyHomeFragment).start(fragment)
    }

    open fun clearDisposables() {
        // clear() disposes every held subscription but keeps the bag usable, so addDisposable
        // still works afterwards.
        disposables?.clear()
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun showMessage(message: String) {
        ToastUtils.showShort(message)
    }

    override fun showSuccess() {
        // Does nothing until bindLoadSir has registered a view, and the same holds for the error
        // and empty callbacks below.
        loadService?.showSuccess()
    }

    override fun showLoading(message: String) {

    }

    override fun showErrorLoading(message: String) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showEmptyView() {
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun hideLoading() {
        // Dismisses only while the dialog is showing, so extra calls do nothing.
        loadingDialog?.takeIf { it.isShow }?.dismiss()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            // Shows only when the dialog is hidden, so repeated true calls do not stack it. A
            // false argument does nothing, leaving hideLoading to close the dialog.
            loadingDialog?.takeIf { it.isShow.not() }?.show()
        }
    }

    override fun killMyself() {
    }

    open fun getDialogDate(action: (() -> Unit)?) {
        coroutineScope.launch(Dispatchers.Main) {
            val response: DateIntervalResponse? = getDateResult("1")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            // A null response falls back to 30 days for both spans.
            preSaleDaysSpan = response?.numOfPreSaleDaysSpan ?: 30
            appointmentDaysSpan = response?.numOfAppointmentDaysSpan ?: 30
            selectedDate = selectedDate
            // The action runs only after both spans are set, and not at all if the scope was
            // cancelled first.
            action?.invoke()
        }
    }

    /**
     * 绑定 Loadsir
     */
    open fun bindLoadSir(view: View) {
        // Wraps the given view. Tapping a LoadSir callback page calls onReload2 with the tapped
        // view.
        loadService = LoadSir.getDefault().register(view) { v: View -> onReload2(v) }
    }

    /**
     * 仅第一次加载时显示加载页
     */
    open fun showInitialLoading() {
        // The flag flips even when loadService is null, so calling this before bindLoadSir uses up
        // the one-time loading page.
        if (isFirstLoad) {
            loadService?.showCallback(LoadingCallback::class.java)
            isFirstLoad = false
        }
    }

    open fun onReload2(v: View) {

    }

    /**
     * 是否登陆
     */
    open fun isLogin(): Boolean {
        // Same check as the activity: a missing or empty key_token counts as not logged in.
        val token = AppHelper.AppConfig.getInstance().getStorage().getString("key_token")
        return !TextUtils.isEmpty(token)
    }
}
