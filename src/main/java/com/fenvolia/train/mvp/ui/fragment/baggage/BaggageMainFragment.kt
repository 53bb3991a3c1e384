/*
 * Hosts the baggage information screen: it reads a QrcodeInfoResponse from its arguments, wires
 * the back button and title bar, then loads a single child fragment into frame_baggage_main,
 * chosen by the record's status and isBelong flag. Child fragments start image screens through
 * this fragment with request code 1030. The image list that comes back is passed on through the
 * callback given to setResultCallback. Create it with newInstance so the info argument exists;
 * without it no child is loaded.
 */
package com.fenvolia.train.mvp.ui.fragment.baggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.entity.response.QrcodeInfoResponse
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.contract.mvp.BaggageMainView
import com.fenvolia.train.di.component.BaggageMainComponent
import com.fenvolia.train.di.module.BaggageMainModule
import com.fenvolia.train.mvp.presenter.BaggageMainPresenter
import com.jess.arms.di.component.AppComponent

class BaggageMainFragment : BaseFragment<BaggageMainPresenter>(), BaggageMainView {
    /**
     * Receives the image list returned for request 1030; stays null until setResultCallback is
     * called, and then results are dropped.
     */
    private var resultCallback: ((ArrayList<Any>) -> Unit)? = null

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.fenvolia.traintravel.R.layout.fragment_baggage_main, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        view?.findViewById<android.widget.Button>(R.id.btn_back)?.setSafeOnClick {
            pop()
        }
        view?.findViewById<android.widget.TextView>(R.id.titleBar)?.text("行李物品信息")
        // Copies the lazy property into a local so the null check smart-casts it for the branches
        // below.
        val info = info
        if (info != null) {
            // Status 0 or 1 picks the child by ownership; status 2 always shows the owner's view;
            // any other status loads nothing.
            when (info.status) {
                0, 1 -> {
                    if (info.isBelong == true) {
                        // Reuses an existing child before loading a new root, so initData running
                        // again does not stack a second copy.
                        findChildFragment(OneSelfBaggageFragment::class.java) ?: loadRootFragment(
                            com.fenvolia.traintravel.R.id.frame_baggage_main,
                            OneSelfBaggageFragment.newInstance(info)
                        )
                    } else {
                        // Not the owner, or isBelong is null: the read-only view for another user
                        // is shown.
                        findChildFragment(OtherUserBaggageFragment::class.java) ?: loadRootFragment(
                            com.fenvolia.traintravel.R.id.frame_baggage_main,
                            OtherUserBaggageFragment.newInstance(info)
                        )
                    }
                }
                // Status 2 ignores isBelong and always gives the owner's view.
                2 -> {
                    findChildFragment(OneSelfBaggageFragment::class.java) ?: loadRootFragment(
                        com.fenvolia.traintravel.R.id.frame_baggage_main,
                        OneSelfBaggageFragment.newInstance(info)
                    )
                }
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 1030 is the request code OtherUserBaggageFragment passes when it starts
        // ImageSwitcherFragment through this fragment.
        if(requestCode == 1030){
            // -1 is the platform's RESULT_OK value; any other result code is ignored.
            if(resultCode == -1){
                // A null Bundle or a missing "newImgs" key becomes an empty list, so the callback
                // then gets [] rather than nothing.
                val imgs = data?.getStringArrayList("newImgs") ?: arrayListOf<String>()
                val result = arrayListOf<Any>()
                result.addAll(imgs)
                resultCallback?.invoke(result)
            }
        }
    }

    /**
     * Passing null removes a callback that was set earlier.
     */
    fun setResultCallback(callback: ((ArrayList<Any>) -> Unit)?) {
        resultCallback = callback
    }

    /**
     * Read once, on first access, from the Bundle that newInstance filled; stays null if the
     * fragment was built without arguments.
     */
    private val info: QrcodeInfoResponse? by lazy {
        arguments?.getParcelable<QrcodeInfoResponse>("key_baggage_info")
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        val builder = BaggageMainComponent.builder()
        builder.appComponent(appComponent)
        builder.baggageMainModule(BaggageMainModule(this))
        builder.build().inject(this)
    }

    companion object {
        fun newInstance(info: QrcodeInfoResponse): BaggageMainFragment {
            val fragment = BaggageMainFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_baggage_info", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
