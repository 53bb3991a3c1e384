/*
 * Station-to-station search form for trains, holding a departure city, an arrival city, a travel
 * date and a set of train types, and opening a train list in the parent fragment when the search
 * button is tapped. initData wires every control, and locateCurrentCity may replace the default
 * start city from a location fix or a cached city name. The startCity/endCity fields, the swapped
 * flag and the two city view references are shared by the swap animation and the four city-picker
 * handlers, which use swapped to decide which field and which view a pick updates. onDestroyView
 * cancels the date-sheet coroutine and stops the location service.
 */
package com.fenvolia.train.mvp.ui.fragment.home.passepart

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.fenvolia.train.R as TrainR
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.DateVO
import com.fenvolia.train.app.utils.CityDataHolder
import com.fenvolia.train.app.utils.CitySelectUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.LocationManager
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.app.widget.dialog.CarModelSelectDialog
import com.fenvolia.train.app.widget.dialog.SingleDateSelectBottomSheetView
import com.fenvolia.train.app.widget.ext.getDateResult
import com.fenvolia.train.mvp.contract.Station2StationContract.View as Station2StationView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerStation2StationComponent
import com.fenvolia.train.di.module.Station2StationModule
import com.fenvolia.train.mvp.presenter.Station2StationPresenter
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class Station2StationFragment : BaseFragment<Station2StationPresenter>(), Station2StationView {
    companion object {
        /**
         * Builds the fragment with no argument bundle; all state starts from the field defaults
         * below.
         */
        fun newInstance(): Station2StationFragment {
            val fragment = Station2StationFragment()
            return fragment
        }
    }

    /**
     * Default departure city, kept until a location fix, the cached location or a picker replaces
     * it.
     */
    private var startCity = NewCity(
        "济南", "JNK", "jna", "jinan", "JNK", "jn", "jinan"
    )
    private var endCity = NewCity(
        "上海", "SHH", "sha", "shanghai", "SHH", "sh", "shanghai"
    )
    /**
     * After every swap animation these two references trade views, so startCityView always names
     * the view currently anchored on the left.
     */
    private lateinit var startCityView: TextView
    private lateinit var endCityView: TextView
    /**
     * Flips on every swap; true means the view with id startCityView1 now sits on the right and
     * shows endCity.
     */
    private var swapped: Boolean = false
    private var dateSelectSheet: SingleDateSelectBottomSheetView? = null
    /**
     * Kept so onDestroyView can cancel a date sheet still waiting on getDateResult.
     */
    private var dateSelectJob: Job? = null

    //出发日期
    private var travelDate: Date?= null

    //返程日期
    private var returnDate: Date? =null

    //车型
    private var selectedTrainTypes = ArrayList<String>()
    /**
     * Eight entries, matching the size == 8 "all types" check in the dialog callback; each label
     * ends with a full-width comma that the callback strips from the end of the joined text.
     */
    val trainTypeNames = mapOf("0" to "高速，", "1" to "动车，", "2" to "直快，", "3" to "特快，", "4" to "快速，", "5" to "城际，", "6" to "城郊，", "7" to "其他，")

    /**
     * Assigned in initData; the car_model click handler reads it, so it must not run before
     * initData.
     */
    private lateinit var carModelDialog: CarModelSelectDialog

    /**
     * Every call builds a new sheet on the main dispatcher, suspends on getDateResult("3") for the
     * pre-sale window, and falls back to 30 days when the result or its numOfPreSaleDaysSpan is
     * null.
     */
    private fun initDateSheet() {
        dateSelectJob = GlobalScope.launch(Dispatchers.Main) {
            dateSelectSheet = SingleDateSelectBottomSheetView(requireContext())
            var numOfPreSaleDaysSpan = 30
            val data = getDateResult("3")
            // getDateResult swallows the cancellation; a view destroyed meanwhile ends it here.
            ensureActive()
            if (data != null) {
                numOfPreSaleDaysSpan = data.numOfPreSaleDaysSpan ?: 30
            }
            dateSelectSheet!!.setDateRangeDay(numOfPreSaleDaysSpan)
            dateSelectSheet!!.setTrainTipsVisible(data?.title)
            dateSelectSheet!!.setOnOkButtonClickListener(object : SingleDateSelectBottomSheetView.OnOkButtonClickListener {
                override fun onOkClick(dateVO: DateVO) {
                    // With no return date any picked date is taken; otherwise the gap to the
                    // return date must not be negative, so picking the same day (gap 0) is
                    // accepted.
                    if (returnDate != null) {
                        val gapDay = DateUtil.daysBetween(dateVO.startDate, returnDate!!)
                        if (gapDay >= 0) {
                            updateDateViews(dateVO.startDate)
                        } else {
                            showMessage(getString(R.string.p_cannot_be_after))
                        }
                    } else {
                        updateDateViews(dateVO.startDate)
                    }
                }
            })
            // The sheet was just created, so this normally shows it; the check only skips show()
            // if it is already visible.
            if (dateSelectSheet != null && dateSelectSheet?.isShowing == false) {
                dateSelectSheet?.show()
            }
        }
    }

    /**
     * Stores the chosen date and writes it with the mmdd pattern resource plus DateUtil's day
     * label; requireView() throws if the view is already gone.
     */
    private fun updateDateViews(date: Date) {
        // 更新出发日期
        travelDate = date
        val sdf = SimpleDateFormat(getString(R.string.mmdd))
        requireView().findViewById<TextView>(TrainR.id.tv_start_date).text = sdf.format(travelDate)
        requireView().findViewById<TextView>(TrainR.id.tv_today).text = DateUtil.getDayString(travelDate!!)
        SimpleDateFormat(getString(R.string.yyyymmdd)).format(travelDate)
    }

    /**
     * The permission check compares with 0, PERMISSION_GRANTED; without the fine-location
     * permission, or when the fix has no city ending in "市", the cached city is used instead.
     */
    private fun locateCurrentCity() {
        val allCities = CityDataHolder.getCites() as ArrayList<NewCity>
        if (ContextCompat.checkSelfPermission((AppHelper.AppConfig.getInstance().getContext()), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            LocationManager.getInstance().startService({ bdLocation ->
                if (!TextUtils.isEmpty(bdLocation.city) && bdLocation.city!!.endsWith("市")) {
                    // Cuts at the first "市", e.g. "济南市" becomes "济南", then compares it with each
                    // city's getName(); with no match startCity keeps its previous value but its
                    // showName is still written.
                    var location1 = bdLocation.city?.substring(0, bdLocation.city .indexOf("市"))
                    for (city in allCities) {
                        if (location1.equals(city.getName())) {
                            startCity = city
                            break
                        }
                    }
                    startCityView.text = startCity.showName
                } else selectLocatedCity(allCities)
            })
        } else selectLocatedCity(allCities)
    }

    /**
     * City fields are exchanged at once, before the animation runs, so a search started
     * mid-animation already uses the swapped cities. The parameters shadow the fields; the
     * listener reads the fields through this@Station2StationFragment.
     */
    private fun animateCitySwap(startCityView: TextView, endCityView: TextView) {
        swapped = !swapped
        val tempCity = startCity
        startCity = endCity
        endCity = tempCity
        val animatorSet = AnimatorSet()
        // With the left view at x 0, width 60, and the right view at x 300, width 80, the left
        // view moves to 320, lining up its right edge with the right view's right edge at 380.
        val startCityAnimator = ObjectAnimator.ofFloat(
            startCityView, View.TRANSLATION_X,
            startCityView.translationX, endCityView.x + (endCityView.width - startCityView.width)
        )
        // Moving by minus its own x brings the right view's left edge to the parent's left edge,
        // e.g. 300 to 0.
        val endCityAnimator = ObjectAnimator.ofFloat(
            endCityView, View.TRANSLATION_X,
            endCityView.translationX, -endCityView.x
        )
        animatorSet.playTogether(startCityAnimator, endCityAnimator)
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Swaps the view references first, then re-anchors each view to its new side with
            // fresh RelativeLayout rules and clears translationX, so the views stay put at their
            // new sides instead of keeping an offset.
            override fun onAnimationEnd(animation: Animator) {
                val tempView = this@Station2StationFragment.startCityView
                this@Station2StationFragment.startCityView = this@Station2StationFragment.endCityView
                this@Station2StationFragment.endCityView = tempView
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                this@Station2StationFragment.startCityView.layoutParams = layoutParams
                this@Station2StationFragment.startCityView.translationX = 0f
                val layoutParams1 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL)
                this@Station2StationFragment.endCityView.layoutParams = layoutParams1
                this@Station2StationFragment.endCityView.translationX = 0f
                this@Station2StationFragment.startCityView.isClickable = true
                this@Station2StationFragment.endCityView.isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            // Clicks on both city views are blocked while they move and re-enabled only in
            // onAnimationEnd.
            override fun onAnimationStart(animation: Animator) {
                this@Station2StationFragment.startCityView.isClickable = false
                this@Station2StationFragment.endCityView.isClickable = false
            }
        })
        animatorSet.start()
    }

    /**
     * Reads the city name cached under "location_city"; an empty value or no name match leaves
     * startCity unchanged, and this path writes name, not showName, to the view.
     */
    private fun selectLocatedCity(allCities: ArrayList<NewCity>) {
        val locationCity =
            AppHelper.AppConfig
                .getInstance()
                .getCache()
                .getString("location_city")
        if (!TextUtils.isEmpty(locationCity)) {
            for (city in allCities) {
                if (locationCity == city.name) {
                    startCity = city
                    break
                }
            }
        }
        startCityView.text = startCity.name
    }

    /**
     * Both city views come from the activity and the !! makes a missing view throw; they must be
     * assigned before locateCurrentCity, whose callbacks write startCityView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        startCityView = activity?.findViewById<TextView>(R.id.startCityView1)!!
        endCityView = activity?.findViewById<TextView>(R.id.endCityView1)!!
        startCityView.text = startCity.showName
        endCityView.text = endCity.showName
        locateCurrentCity()
        val ivChange = requireView().findViewById<LottieAnimationView>(TrainR.id.iv_changeIconView)
        addDisposable(ivChange.throttleClicks().subscribe {
            // The swap uses the reference fields as they stand at tap time, which the previous
            // animation may already have exchanged.
            val ivChange = view?.findViewById<LottieAnimationView>(TrainR.id.iv_changeIconView)
            ivChange?.playAnimation()
            animateCitySwap(startCityView, endCityView)
        })
        val builder = XPopup.Builder(context)
        // Receives the selected type codes: all eight shows the all-types label; otherwise labels
        // join in selection order, e.g. ["0","2"] gives "高速，直快，", trimmed to "高速，直快"; an empty
        // list also shows the all-types label.
        val carModelSelectDialog = CarModelSelectDialog(mContext) { selectedTrainTypes ->
            this@Station2StationFragment.selectedTrainTypes = selectedTrainTypes
            if (selectedTrainTypes.size == 8) {
                view?.findViewById<TextView>(TrainR.id.tv_car_model)?.text = getString(R.string.p_all_train_type)
            } else {
                var selectStr = ""
                for (trainType in selectedTrainTypes) {
                    selectStr += trainTypeNames[trainType]
                }
                if (selectStr != "") {
                    view?.findViewById<TextView>(TrainR.id.tv_car_model)?.text = selectStr.substring(0, selectStr.length - 1)
                } else {
                    view?.findViewById<TextView>(TrainR.id.tv_car_model)?.text = getString(R.string.p_all_train_type)
                }
            }
        }
        builder.asCustom(carModelSelectDialog)
        carModelDialog = carModelSelectDialog
        // The travel date starts as the current day and changes only through updateDateViews.
        travelDate = Date()
        val sdf = SimpleDateFormat(getString(R.string.mmdd))
        requireView().findViewById<TextView>(TrainR.id.tv_start_date).text = sdf.format(travelDate)
        val yyyyMMddDate = SimpleDateFormat(getString(R.string.yyyymmdd)).format(travelDate) // 格式化后的日期字符
        // Values are read at tap time; the as cast throws if the parent is not a
        // PassepartoutFragment.
        addDisposable(requireView().findViewById<Button>(TrainR.id.bt_find_to_list).throttleClicks().subscribe {
            //首页Fragment添加TrainListFragment
            (parentFragment as PassepartoutFragment).start(TrainListFragment.newInstanceWithTypes(0, travelDate, selectedTrainTypes, startCity, endCity))
        })
        requireView().findViewById<ConstraintLayout>(TrainR.id.car_model).setOnClickListener {
            carModelDialog.show()
        }
        // Each tap runs initDateSheet, which launches a new coroutine and overwrites
        // dateSelectJob.
        requireView().findViewById<ConstraintLayout>(TrainR.id.start_date).setSafeOnClick {
            initDateSheet()
        }
        // This button always sets startCity and writes whichever view is on the left:
        // startCityView1 normally, endCityView1 once swapped.
        requireView().findViewById<View>(TrainR.id.startCityButton).setOnClickListener {
            CitySelectUtil.show(this, getString(R.string.p_selected_city),
                selectListener = {
                    if (swapped) {
                        startCity = it
                        requireView().findViewById<TextView>(TrainR.id.endCityView1).text = it.showName
                    } else {
                        startCity = it
                        requireView().findViewById<TextView>(TrainR.id.startCityView1).text = it.showName
                    }
                })
        }
        // startCityView1 shows startCity until a swap moves it to the right, where it shows
        // endCity, so the field it updates follows swapped.
        requireView().findViewById<TextView>(TrainR.id.startCityView1).setOnClickListener {
            CitySelectUtil.show(this, getString(R.string.p_selected_city),
                selectListener = {
                    if (swapped) {
                        endCity = it
                        requireView().findViewById<TextView>(TrainR.id.startCityView1).text = it.showName
                    } else {
                        startCity = it
                        requireView().findViewById<TextView>(TrainR.id.startCityView1).text = it.showName
                    }
                })

        }

        // This button always sets endCity and writes whichever view is on the right: endCityView1
        // normally, startCityView1 once swapped.
        requireView().findViewById<View>(TrainR.id.endCityButton).setOnClickListener {
            CitySelectUtil.show(this, getString(R.string.p_selected_city),
                selectListener = {
                    if (swapped) {
                        endCity = it
                        requireView().findViewById<TextView>(TrainR.id.startCityView1).text = it.showName
                    } else {
                        endCity = it
                        requireView().findViewById<TextView>(TrainR.id.endCityView1).text = it.showName
                    }
                })
        }

        // Mirror of the startCityView1 handler: endCityView1 shows endCity on the right, or
        // startCity once swapped to the left.
        requireView().findViewById<TextView>(TrainR.id.endCityView1).setOnClickListener {
            CitySelectUtil.show(this, getString(R.string.p_selected_city),
                selectListener = {
                    if (swapped) {
                        startCity = it
                        requireView().findViewById<TextView>(TrainR.id.endCityView1).text = it.showName
                    } else {
                        endCity = it
                        requireView().findViewById<TextView>(TrainR.id.endCityView1).text = it.showName
                    }
                })
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_station2_station, container, false)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Builds the Dagger component from the app component and a module bound to this view, and
     * injects the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerStation2StationComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .station2StationModule(Station2StationModule(this))
            .build()
            .inject(this)
    }

    /**
     * The job is cancelled before the view is torn down so the pending date sheet stops at
     * ensureActive instead of touching a dead view; the location service started in
     * locateCurrentCity is stopped here too.
     */
    override fun onDestroyView() {
        dateSelectJob?.cancel()
        dateSelectJob = null
        super.onDestroyView()
        LocationManager.getInstance().stopService()
    }
}
