/*
 * Shows one registered luggage item's details and lets the user switch its lost status. initData
 * reads the item id from the arguments and the member id from local storage, then asks the
 * presenter for details; the presenter answers through showBaggageDetail. That callback stores
 * detailStatus, which both the submit button and showCancelResult read to pick their branch.
 * Navigation works by popping or replacing fragments on the same stack.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.utils.LuggageCardUtil
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogSingleClickListener
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.data.local.AppHelper as StoreManager
import com.fenvolia.train.di.component.DaggerCreateArchiveComponent
import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.mvp.presenter.CreateArchivePresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_create_archive.*
import java.util.ArrayList

/**
 * 创建一个显示注册物和找物信息的界面
 * 丢失信息图片列表
 */
class CreateArchiveFragment : BaseFragment<CreateArchivePresenter>(), CreateArchiveView  {

    private lateinit var baggageId: String//注册物主键ID
    private var memberId = 0L//用户ID
    private lateinit var luggageImageAdapter: LuggageImageAdapter
    private val imagePaths = ArrayList<String>()
    /**
     * Stays "-1" until showBaggageDetail runs, so submit taps before the details arrive match no
     * branch and do nothing.
     */
    private var detailStatus: String = "-1"
    companion object {
        /**
         * The id is stored under the "baggageId" key, which initData reads back.
         */
        fun newInstance(baggageId: String): CreateArchiveFragment {
            val fragment = CreateArchiveFragment()
            fragment.arguments = Bundle().apply {
                putString("baggageId", baggageId)
            }
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCreateArchiveComponent.builder().appComponent(appComponent).archiveViewModule(
            ArchiveViewModule(this)
        ).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_archive, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // The id must be numeric text, since every presenter call converts it with toLong; a
        // missing argument falls back to "0".
        baggageId = arguments?.getString("baggageId", "0")!!
        // The member id is kept as a string in storage and converted to Long here, defaulting to 0
        // when absent.
        memberId = StoreManager.instance.storage.getString("member_id", "0")!!.toLong()
        // The result comes back through showBaggageDetail.
        mPresenter?.getBaggageDetail(memberId, baggageId.toLong())

        // The callback is assigned on the LuggageCardUtil type rather than an instance, so it
        // replaces any callback set earlier. Confirming the dialog calls the presenter's
        // createArchive for this member and item.
        LuggageCardUtil.deleteCallback = {
            CustomDialog.showDeleteCenterDialog(mContext, getString(R.string.l_confirm_del), getString(R.string.l_del_msg)) {
                mPresenter?.createArchive(mContext, memberId, baggageId.toLong())
            }
        }

        luggageImageAdapter = LuggageImageAdapter(imagePaths)
        // Shows item photos in a three-column grid.
        rv_lost_property_image?.layoutManager = GridLayoutManager(mContext, 3)
        rv_lost_property_image?.adapter = luggageImageAdapter
        // Opens the image viewer with the full path list, starting at the tapped position.
        luggageImageAdapter.setOnItemClickListener { adapter, view, position ->
            start(ImageSwitcherFragment.newInstance(imagePaths, position, true))
        }

        addDisposable(
            btn_create_archive_submit.clicks().subscribe {
                // Maps status to an update code: "1" sends 1 and "0" sends 2.
                when(detailStatus) {
                    "1" -> mPresenter?.updateBaggage(memberId, baggageId.toLong(), 1)
                    "0" -> mPresenter?.updateBaggage(memberId, baggageId.toLong(), 2)
                }
            })

        addDisposable(
            btn_back.clicks().subscribe { pop() })
    }


    /**
     * description:展示注册或者找物界面
     */
    override fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse) {
        // Saved for the submit button and showCancelResult, which branch on it after the update
        // finishes.
        detailStatus = baggageDetailResponse.detailStatus
        // Status "0" gets title state 0 and the l_lost_cancel label; any other value gets title
        // state 1 and l_cancel_lost. Both branches use info mode 0.
        if (baggageDetailResponse.detailStatus == "0"){
            btn_create_archive_submit?.text = getString(R.string.l_lost_cancel)
            //显示正常状态的数据
            val util = LuggageCardUtil(mContext, luggage_title_parent, ll_luggage_user_info)
            util.showTitleState(0)
            util.setInfoMode(0)
        }else{
            val util = LuggageCardUtil(mContext, luggage_title_parent, ll_luggage_user_info)
            util.showTitleState(1)
            util.setInfoMode(0)
            btn_create_archive_submit?.text = getString(R.string.l_cancel_lost)
        }
        tv_info_data_name?.text = baggageDetailResponse.userName
        // The phone number comes from local storage, not from the response.
        tv_info_data_phone?.text = StoreManager.instance.storage.getString("phone_num", "0")
        tv_lost_property_baggage_name?.text = baggageDetailResponse.baggageName
        luggageImageAdapter.setList(baggageDetailResponse.photos)
    }

    override fun showCancelResult() {
        // Status "1" shows a toast and pops back; status "0" opens the success dialog; other
        // values do nothing.
        when(detailStatus) {
            "1" -> {
                showMessage(getString(R.string.l_cancel_success))
                pop()
            }
            "0" -> {
                showCancelSuccess(baggageId)
            }
        }
    }

    private fun showCancelSuccess(baggageId:String) {
        CustomDialog.showSingleButtonDialog(
            mContext,
            getString(R.string.l_loss_of_success),
            getString(R.string.l_address),
            getString(R.string.l_know),
            object : DialogSingleClickListener {
                override fun singleClick() {
                   // Replaces this fragment with FindingFragment for the same item, so back
                   // navigation skips this page.
                   startWithPop(FindingFragment.newInstance(baggageId))
                }
            })
    }

    override fun killMyself() {

    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
    }

    /**
     * The presenter calls this to leave the page by popping this fragment.
     */
    override fun closePage() {
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
