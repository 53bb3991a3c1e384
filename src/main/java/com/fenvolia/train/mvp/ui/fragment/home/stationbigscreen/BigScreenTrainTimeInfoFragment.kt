/*
 * Shows one train's station timetable with delay details on a dark page. newInstance packs the
 * train code and date into the arguments, and initData reads them back. initData then wires the
 * back button, turns the header labels white, writes the title and asks the presenter to load the
 * station list. setTrainInfoTable takes the resulting rows and binds them to the RecyclerView.
 * initData looks widgets up through view and requireView, so it must run after initView has
 * inflated the layout.
 */
package com.fenvolia.train.mvp.ui.fragment.home.stationbigscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.di.component.DaggerBigScreenComponent
import com.fenvolia.train.di.module.BigScreenModule
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoView
import com.fenvolia.train.mvp.presenter.BigScreenTrainTimeInfoPresenter
import com.fenvolia.train.mvp.ui.adapter.bigscreen.BigScreenTrainTimeTableAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class BigScreenTrainTimeInfoFragment : BaseFragment<BigScreenTrainTimeInfoPresenter>(),
		BigScreenTrainTimeInfoView {

	companion object {
		/**
		 * 获取 BigScreenTrainTimeInfoFragment 实例
		 *
		 * @return BigScreenTrainTimeInfoFragment
		 */
		fun newInstance(trainCode: String, trainDate: String): BigScreenTrainTimeInfoFragment {
			val fragment = BigScreenTrainTimeInfoFragment()
			val bundle = Bundle()
			// These keys must match the ones initData reads; otherwise its non-null assertions
			// throw.
			bundle.putString("trainCode", trainCode)
			bundle.putString("trainDate", trainDate)
			fragment.arguments = bundle
			return fragment
		}
	}

	private fun setTextWhite(view: TextView, s: String) {
		view.setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
		view.text = s
	}

	override fun initData(bundle: Bundle?) {

		// 设置 Back 按钮
		val backButton: Button? = view?.findViewById(R.id.btn_back)
		backButton?.setStartDrawableImage(com.fenvolia.traintravel.R.drawable.icon_back_white)

		// The !! throws if the layout has no btn_back. A click pops this fragment through
		// killMyself.
		addDisposable(backButton!!.clicks().subscribe {
			killMyself()
		})

		// 设置列表标题 颜色
		setTextWhite(requireView().findViewById(R.id.tv_inc_train_num), getString(com.fenvolia.traintravel.R.string.docked_at_the_station))
		setTextWhite(requireView().findViewById(R.id.tv_inc_end_station), getString(com.fenvolia.traintravel.R.string.is_late))
		setTextWhite(requireView().findViewById(R.id.tv_inc_start_time), getString(com.fenvolia.traintravel.R.string.to_this_site))
		setTextWhite(requireView().findViewById(R.id.tv_inc_ticket_check), getString(com.fenvolia.traintravel.R.string.set_out))
		setTextWhite(requireView().findViewById(R.id.tv_inc_train_state), getString(com.fenvolia.traintravel.R.string.stay))

		val trainCode: String = arguments?.getString("trainCode")!!
		val dateStr: String = arguments?.getString("trainDate")!!
		// The date must have at least 8 characters, or substring throws; an 8-character value
		// ending in "0315" gives month "03" and day "15".
		val month: String = dateStr.substring(4, 6)
		val day: String = dateStr.substring(6, 8)

		view?.findViewById<TextView>(R.id.titleBar)
			?.setTextColor(ColorUtils.getColor(com.fenvolia.traintravel.R.color.white))
		// With that value the title reads "03月15日 " followed by the train code.
		view?.findViewById<TextView>(R.id.titleBar)?.text = "$month" + "月$day" + "日 $trainCode"


		// The request carries the unsplit date string, and the call is skipped if no presenter was
		// injected.
		mPresenter?.loadStationTrains(mContext, StationTrainReq(trainCode, dateStr))
	}

	override fun setData(data: Any?) {}

	override fun initView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(
			com.fenvolia.traintravel.R.layout.fragment_big_screen_train_time_info,
			container,
			false
		)
	}

	override fun setTrainInfoTable(trainInfoTableList: ArrayList<AccurateDelayInfo>) {
		// Each call builds a new adapter, so a later result replaces the earlier rows rather than
		// appending to them.
		val displayTimeAdapter = BigScreenTrainTimeTableAdapter(trainInfoTableList)

		val displayTimeList: RecyclerView? = view?.findViewById(R.id.rv_screen_time_list)
		displayTimeList?.adapter = displayTimeAdapter
	}

	override fun killMyself() {
		pop()
	}

	override fun launchActivity(intent: android.content.Intent) {
		ArmsUtils.startActivity(intent)
	}

	override fun setupFragmentComponent(appComponent: AppComponent) {
		// This injection assigns mPresenter; initData's load request depends on it.
		DaggerBigScreenComponent.builder().appComponent(appComponent)
			.bigScreenModule(BigScreenModule(this)).build().inject(this)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
