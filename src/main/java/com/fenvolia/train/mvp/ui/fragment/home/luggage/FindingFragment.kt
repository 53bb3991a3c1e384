/*
 * Shows one lost-luggage record and lets the member act on it. initData reads the baggage id from
 * the arguments, asks the injected CreateArchivePresenter for the baggage detail, and wires the
 * photo grid and buttons. showBaggageDetail, the view callback for that detail, picks one of three
 * layouts by status and sets the dialog tip. The submit button and the delete callback on
 * LuggageCardUtil call the same presenter with the member id from preferences and the baggage id.
 * initData must run before showBaggageDetail, because the adapter and baggageId are first set
 * there.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventFindToList
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.utils.LuggageCardUtil
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.core.contract.CreateArchiveView
import com.fenvolia.train.core.contract.FindingView
import com.fenvolia.train.data.local.AppHelper as StorageManager
import com.fenvolia.train.di.component.DaggerFindingComponent
import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.FindingModule
import com.fenvolia.train.mvp.presenter.CreateArchivePresenter
import com.fenvolia.train.mvp.presenter.FindingPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LuggageImageAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_finding.*

class FindingFragment : BaseFragment<FindingPresenter>(),
  FindingView, CreateArchiveView {

  // Filled by the component built in setupFragmentComponent; this fragment is passed as the view
  // to both modules.
  @Inject
  lateinit var createArchivePresenter: CreateArchivePresenter

  // Set in initData and parsed with toLong() on every presenter call, so a non-numeric id throws
  // NumberFormatException.
  private lateinit var baggageId: String

  private lateinit var luggageImageAdapter: LuggageImageAdapter

  // The same list object is handed to the adapter and, on a tap, to ImageSwitcherFragment.
  private var imageList = ArrayList<String>()

  // Read only when the delete dialog opens, so it shows the text for the last status shown; it
  // stays empty before any detail arrives and for status 8.
  private var tipText: String = ""

  companion object {
    /**
     * Stores the id under "baggageId", the key initData reads back.
     */
    fun newInstance(baggageId: String): FindingFragment {
      val fragment = FindingFragment()
      val bundle = Bundle()
      bundle.putString("baggageId", baggageId)
      fragment.arguments = bundle
      return fragment
    }
  }

  // Passes this to both modules so each presenter gets this fragment as its view, then injects the
  // fields.
  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerFindingComponent.builder().appComponent(appComponent)
      .findingModule(FindingModule(this)).archiveViewModule(ArchiveViewModule(this)).build()
      .inject(this)
  }

  override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.fragment_finding, container, false)

  @SuppressLint("CheckResult")
  override fun initData(savedInstanceState: Bundle?) {
    // A missing key yields "", which fails later in toLong(); null arguments throw here through
    // !!.
    baggageId = arguments?.getString("baggageId", "")!!
    // A member id absent from preferences falls back to "0", so the request is sent with member 0.
    createArchivePresenter.getBaggageDetail(
      StorageManager.getInstance().getPreferences().getString("member_id", "0")!!.toLong(),
      baggageId.toLong()
    )

    luggageImageAdapter = LuggageImageAdapter(imageList)
    // Photos show in a three-column grid.
    rv_lost_property_image?.layoutManager = GridLayoutManager(mContext, 3)
    rv_lost_property_image?.adapter = luggageImageAdapter

    // Opens the full-screen switcher at the tapped photo.
    luggageImageAdapter.setOnItemClickListener { _, _, position ->
      start(ImageSwitcherFragment.newInstance(imageList, position, true))
    }

    // deleteCallback is set on the class, not on an instance, so the last fragment to run initData
    // owns it; the confirm action calls createArchive.
    LuggageCardUtil.deleteCallback = {
      CustomDialog.showDeleteCenterDialog(
        mContext,
        getString(R.string.l_confirm_lost),
        tipText
      ) {
        createArchivePresenter.createArchive(
          mContext,
          StorageManager.getInstance().getPreferences().getString("member_id", "0")!!.toLong(),
          baggageId.toLong()
        )
      }
    }

    // Sends 1 as the third argument; clicks are disposed with the fragment through addDisposable.
    addDisposable(btn_finding_submit.clicks().subscribe {
      createArchivePresenter.updateBaggage(
        StorageManager.getInstance().getPreferences().getString("member_id", "0")!!.toLong(),
        baggageId.toLong(),
        1
      )
    })

    addDisposable(btn_back.clicks().subscribe {
      pop()
    })
  }

  override fun showBaggageDetail(baggageDetailResponse: BaggageDetailResponse) {
    tv_info_data_name?.text = baggageDetailResponse.userName
    // The phone number comes from local preferences, not from the response.
    tv_info_data_phone?.text = StorageManager.getInstance().getPreferences().getString("phone_num", "0")!!
    tv_lost_property_baggage_name?.text = baggageDetailResponse.baggageName
    //照片数据
    luggageImageAdapter.setList(baggageDetailResponse.photos)

    // Only statuses 1, 4 and 8 change the view; any other value leaves the layout as inflated and
    // tipText unchanged.
    when (baggageDetailResponse.detailStatus.toInt()) {
      //找到了
      1 -> {
        //更新标签区
        LuggageCardUtil(
          mContext, luggage_title_parent,
          ll_luggage_user_info
        )
          .apply {
            showTitleState(1)
            setInfoMode(0)
          }
        showFoundState()
        tipText = getString(R.string.l_find_luggage)
        cl_finding_lost_info?.visibility = View.GONE
      }
      //正在寻找
      4 -> {
        LuggageCardUtil(
          mContext, luggage_title_parent,
          ll_luggage_user_info
        )
          .apply {
            showTitleState(1)
            setInfoMode(0)
          }
        showNotFoundState()
        tipText = getString(R.string.l_hope_you_can_wait)
        cl_finding_lost_info?.visibility = View.GONE
      }

      //该件行李已无法查找
      8 -> {
        LuggageCardUtil(
          mContext, luggage_title_parent,
          ll_luggage_user_info
        )
          .apply {
            showTitleState(4)
            setInfoMode(0)
          }
        showUnavailableState()
        tipText = ""
        cl_finding_lost_info?.visibility = View.VISIBLE
        // An onTrain of "1" picks the train label; any other non-empty value picks the station
        // label.
        if (TextUtils.isEmpty(baggageDetailResponse.onTrain))
          group_finding_place?.visibility = View.GONE
        else {
          tv_finding_lost_place?.text =
            getString(if ("1" == baggageDetailResponse.onTrain) R.string.l_train else R.string.l_station)
          group_finding_place?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(baggageDetailResponse.specLoc))
          group_finding_specific_place?.visibility = View.GONE
        else {
          tv_finding_specific_place?.text = baggageDetailResponse.specLoc
          group_finding_specific_place?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(baggageDetailResponse.trainCode))
          group_finding_car_trip?.visibility = View.GONE
        else {
          // The same onTrain flag picks the label for the trip code, so "1" pairs the train label
          // with the train-trip label.
          tv_finding_car_trip_logo?.text =
            getString(if ("1" == baggageDetailResponse.onTrain) R.string.l_perform_trains else R.string.l_bus_station)
          tv_finding_car_trip?.text = baggageDetailResponse.trainCode
          group_finding_car_trip?.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(baggageDetailResponse.catName))
          group_finding_type?.visibility = View.GONE
        else {
          tv_finding_lost_type?.text = baggageDetailResponse.catName
          group_finding_type?.visibility = View.VISIBLE
        }
      }
    }
  }

  //未找的行李
  private fun showUnavailableState() {
    // Like showNotFoundState it hides user info and submit, but it also hides the second line of
    // text.
    ll_luggage_user_info.visibility = View.GONE
    btn_finding_submit.visibility = View.GONE
    cl_finding_unFind.visibility = View.VISIBLE

    tv_finding_un_other?.visibility = View.GONE
    tv_finding_un_bg?.text = getString(R.string.l_no_longer_available)
  }

  //找到的行李
  private fun showFoundState() {
    ll_luggage_user_info.visibility = View.VISIBLE
    btn_finding_submit.visibility = View.VISIBLE
    cl_finding_unFind.visibility = View.GONE
  }

  //未找的行李
  private fun showNotFoundState() {
    ll_luggage_user_info.visibility = View.GONE
    btn_finding_submit.visibility = View.GONE
    cl_finding_unFind.visibility = View.VISIBLE

    tv_finding_un_other?.visibility = View.VISIBLE
    tv_finding_un_bg?.text = getString(R.string.l_not_been_found)
    tv_finding_un_other?.text = getString(R.string.l_you_the_first_time)
  }

  // Posts EventFindToList(0) to the event bus before popping, so listeners learn of the cancel.
  override fun showCancelResult() {
    showMessage(getString(R.string.l_cancel_success))
    EventBusManager.getInstance().post(EventFindToList(0))
    pop()
  }

  override fun closePage() {
    pop()
  }

  // Left empty, so a presenter calling killMyself has no effect here.
  override fun killMyself() {

  }

  override fun hideLoading() {
    super<BaseFragment>.hideLoading()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun launchActivity(intent: Intent) {
    ArmsUtils.startActivity(intent)
  }

}
