/*
 * Shows a form for publishing a new lost-item record or editing an existing one, then hands the
 * entered data to CreateLostInfoPresenter and reacts to the presenter's view callbacks. In create
 * mode the screen loads location levels, then that level's child locations. In edit mode it first
 * loads the record's detail, which prefills the form and then triggers the property list and
 * location levels. Submitting validates every required field and shows a confirmation dialog. For
 * a train location it first queries train info; for a station it goes straight to the dialog.
 * Confirming sends either a create or an update request, and the fields below carry state between
 * these asynchronous callbacks.
 */
package com.fenvolia.train.mvp.ui.fragment.found

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.LostIncRequest
import com.fenvolia.train.app.entity.request.LostUpdateRequest
import com.fenvolia.train.app.entity.request.Prop
import com.fenvolia.train.app.entity.request.TrainInfoRequest
import com.fenvolia.train.app.entity.response.CategoryBoxResponse
import com.fenvolia.train.app.entity.response.LocLevelChildResponse
import com.fenvolia.train.app.entity.response.LocLevelResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.entity.response.LostIncResponse
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import com.fenvolia.train.app.utils.FoundTitleUtil
import com.fenvolia.train.app.utils.LuggageCardUtil
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setTrainNumberLengthSpaceFilter
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.date.SelectBeforeDateDialog
import com.fenvolia.train.core.contract.CreateLostInfoView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.di.component.DaggerFoundComponent
import com.fenvolia.train.di.module.FoundFragmentModule
import com.fenvolia.train.mvp.presenter.CreateLostInfoPresenter
import com.fenvolia.train.mvp.ui.adapter.luggage.LostLocationAdapter
import com.fenvolia.train.mvp.ui.adapter.luggage.PropListAdapter
import com.fenvolia.traintravel.R
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.fragment_create_lost_info.*

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Description: 发布失物信息页面
 *
 */
class CreateLostInfoFragment : BaseFragment<CreateLostInfoPresenter>(), CreateLostInfoView {
    /**
     * Set to true once the user opens the category picker, and nothing here sets it back. From
     * then on, showPropList stops copying the edited record's saved values into a freshly loaded
     * property list.
     */
    private var categoryPending = false
    /**
     * Indexes into locationNames that showLocLevelChildren pre-selects in edit mode. Both radio
     * buttons clear it so an old selection is not reapplied to a different level.
     */
    private val selectedLocPositions: MutableSet<Int> = HashSet()
    /**
     * The property list most recently returned by the server. Submit compares its size with the
     * adapter's rows to detect an incomplete form.
     */
    private var propList: ArrayList<PropListResponse> = ArrayList()
    private lateinit var lostLocationAdapter: LostLocationAdapter
    private lateinit var selectBeforeDateDialog: SelectBeforeDateDialog
    private lateinit var propListAdapter: PropListAdapter
    /**
     * Kept after sendCreateRequest builds it and hands it to the presenter.
     */
    private var lostIncRequest: LostIncRequest? = null
    /**
     * Kept after sendUpdateRequest builds it and hands it to the presenter.
     */
    private var lostUpdateRequest: LostUpdateRequest? = null
    /**
     * Also chooses the submit path: 0 queries train info before confirming, 1 shows the
     * confirmation dialog directly.
     */
    private var locationType = 0 //0-列车，1-车站

    /**
     * Read from the arguments in initData before setupViews runs, because setupViews and several
     * callbacks branch on it.
     */
    private var isUpdate = false
    //被编辑的失物id
    private var lostId: Long = 0
    /**
     * When true, onDestroyView posts an EVENT_CREATE_LOST message on leaving this screen.
     */
    private var isEventPost = false
    /**
     * Each argument read uses !!, so the fragment must be built through newInstance. The flags
     * must be read before setupViews and bindClicks, which depend on them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isUpdate = arguments!!.getBoolean(LOST_IS_UPDATE, false)
        lostId = arguments!!.getLong(LOST_ID, 0L)
        isEventPost = arguments!!.getBoolean(IS_EVENT_POST)
        setupViews()
        bindClicks()
    }

    /**
     * keyboardEnable(true) lets ImmersionBar adjust the layout when the soft keyboard opens over
     * the form fields.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont(), 0.5f)
            .keyboardEnable(true)
            .init()
    }

    /**
     * Only inflates the layout, with attachToRoot false; the fragment framework attaches the
     * returned view.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_create_lost_info, container, false)
        return rootView
    }

    /**
     * "-1" means no category has been chosen yet. Submit rejects it, and showLostDetail maps an
     * empty server catId back to it.
     */
    private var catId = "-1"
    /**
     * After showLocLevels runs, this holds the server's locId for the chosen level. That value
     * goes into the requests and, via toLong, into getLocLevelChildren.
     */
    private var locId = "1" //1-列车,2-车站
    /**
     * Filled by showLocLevels. The code reads index 0 for the train button and index 1 for the
     * station button, so both radio handlers rely on it having at least two entries.
     */
    private var locLevels = ArrayList<LocLevelResponse>()
    /**
     * Builds labels, the property list adapter and input limits, then starts the first server load
     * that matches the current mode.
     */
    private fun setupViews() {
        FoundTitleUtil(
            mContext,
            lost_article_parent, 0
        ).setTitle()
        // This form never offers the delete button; deletion goes through
        // LuggageCardUtil.deleteCallback instead.
        ib_lost_article_delete?.visibility = View.GONE
        btn_lost_info_submit?.text =
            getString(R.string.found_submit_info)
        if (isUpdate) {
            titleBar?.text =
                getString(R.string.found_edit_lost_info)
        } else {
            titleBar?.text =
                getString(R.string.found_submit_lost_info)
        }
        // Each required field's label is the string resource followed by a red " *". The same
        // pattern repeats for the labels below and in the radio handlers.
        val lostNameSp = SpanUtils.with(tv_lost_info_name_label)
        lostNameSp.append(getString(R.string.found_lost_name))
        lostNameSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostNameSp.create()

        val lostItemTypeSp = SpanUtils.with(tv_lost_info_item_type_label)
        lostItemTypeSp.append(getString(R.string.lost_res_type_label))
        lostItemTypeSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostItemTypeSp.create()

        val lostTimeSp = SpanUtils.with(tv_create_lost_info_date_label)
        lostTimeSp.append(getString(R.string.found_lost_time_label))
        lostTimeSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostTimeSp.create()

        val lostAreaSp = SpanUtils.with(tv_create_lost_info_place_label)
        lostAreaSp.append(getString(R.string.found_lost_area_label))
        lostAreaSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostAreaSp.create()

        val lostTrainNumberSp = SpanUtils.with(tv_lost_info_trip_info_label)
        lostTrainNumberSp.append(getString(R.string.found_lost_train_number))
        lostTrainNumberSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostTrainNumberSp.create()

        val lostUserSp = SpanUtils.with(tv_lost_info_user_name_label)
        lostUserSp.append(getString(R.string.name))
        lostUserSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
        lostUserSp.create()

        // Starts empty; showPropList fills it once a category's properties arrive.
        val list = arrayListOf<PropListResponse>()
        propListAdapter = PropListAdapter(list)
        rv_lost_info_list?.adapter = propListAdapter
        et_lost_info_trip?.hint = getString(R.string.found_input_train_number)
        // The train filter is the default because the train option is the initial location type.
        et_lost_info_trip
            ?.setTrainNumberLengthSpaceFilter(
                6
            )
        // Edit mode loads the record first, and showLostDetail then calls getLocLevels itself.
        // Create mode goes straight to getLocLevels. member_id falls back to "0", so a missing
        // preference is sent as member 0.
        if (isUpdate) {
            mPresenter?.getLostDetail(
                mContext,
                AppHelper.getInstance()
                    .getPreferences().getString("member_id", "0")!!
                    .toLong(), lostId
            )
        } else {
            mPresenter?.getLocLevels()
        }

        // Tapping the field makes it focusable again, so the keyboard can appear. The Sensors
        // helper records the click for analytics.
        et_lost_info_trip?.setOnClickListener { v: View ->
            et_lost_info_trip?.isFocusable = true
            et_lost_info_trip?.isFocusableInTouchMode = true
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The limits are 13 characters for the item name, 300 for the remark and 10 for the user
        // name.
        et_lost_info_name?.setLengthFilter(13)
        et_lost_info_remark?.setLengthFilter(300)
        et_lost_info_user_name
            ?.setLengthFilter(10)
    }

    private fun bindClicks() {
        // When the remark has more lines than maxLines, the parent is told not to intercept
        // touches, so the EditText scrolls its own text. On ACTION_UP the parent may intercept
        // again. Returning false leaves normal EditText handling in place.
        et_lost_info_remark?.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.et_lost_info_remark) {
                if (et_lost_info_remark.lineCount > et_lost_info_remark.maxLines) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            view.performClick()
            false
        }
        // The returned disposable is handed to addDisposable so the subscription can be released
        // with the fragment.
        addDisposable(btn_back.clicks().subscribe { pop() })
        // Assigns a callback on LuggageCardUtil. When it runs, it asks for confirmation with
        // deleteTip and then asks the presenter to remove the record identified by lostId.
        LuggageCardUtil.deleteCallback = {
            CustomDialog.showDeleteCenterDialog(
                mContext,
                getString(R.string.found_define_delete_lost_info),
                deleteTip
            ) {
                mPresenter?.removeLostInfo(
                    mContext,
                    AppHelper.getInstance()
                        .getPreferences().getString("member_id", "0")!!
                        .toLong(), lostId
                )
            }
        }
        //设置时间
        selectBeforeDateDialog = SelectBeforeDateDialog(mContext)
        // One dialog instance is created and reused for every tap on the date row.
        addDisposable(
            rl_create_lost_info_date.clicks()
                .subscribe {
                    XPopup.Builder(mContext).asCustom(selectBeforeDateDialog).show()
                }
        )
        // The picked date is parsed and re-formatted as yyyy-MM-dd, the same pattern submit parses
        // back. The text color change marks the field as filled.
        selectBeforeDateDialog.selectedClickListener = { date: String ->
            tv_create_lost_info_date
                ?.setTextColor(Color.parseColor("#3C3C3C"))
            val dateDate = TimeUtils.string2Date(date, "yyyy-MM-dd")
            tv_create_lost_info_date
                ?.text = TimeUtils.date2String(dateDate, "yyyy-MM-dd")
        }
        //设置失物类型
        addDisposable(
            rl_lost_info_item_type.clicks()
                .subscribe {
                    // Marks this property load as user-initiated, so showPropList will not
                    // overwrite the new category's values with the old record's values.
                    categoryPending = true
                    mPresenter?.getCategoryBoxes()
                }
        )
        // The two radio buttons are kept mutually exclusive by hand. Switching to train discards
        // the chosen locations and reloads the children of locLevels[0]. It also restores the
        // train-number label and hint, empties the field and reapplies the 6-character train
        // filter.
        rb_create_lost_info_place_train
            ?.setOnClickListener { v: View ->
                rb_create_lost_info_place_train?.isChecked =
                    true
                rb_create_lost_info_place_station?.isChecked =
                    false
                locationType = 0
                locId = locLevels[0].locId
                selectedLocPositions.clear()
                specLocs.clear()
                mPresenter?.getLocLevelChildren(
                    locLevels[0].locId
                        .toLong()
                )
                val lostInfoTrainHintSp = SpanUtils.with(tv_lost_info_trip_info_label)
                lostInfoTrainHintSp.append(getString(R.string.found_lost_train_number))
                lostInfoTrainHintSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
                lostInfoTrainHintSp.create()
                et_lost_info_trip?.hint = getString(R.string.found_input_train_number)
                et_lost_info_trip
                    ?.text =
                    Editable.Factory.getInstance().newEditable("")
                et_lost_info_trip
                    ?.setTrainNumberLengthSpaceFilter(
                        6
                    )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        // Switching to station mirrors the train handler but uses locLevels[1]. It allows 8
        // characters of plain text instead of the train-number filter.
        rb_create_lost_info_place_station
            .setOnClickListener { v: View ->
                rb_create_lost_info_place_station?.isChecked =
                    true
                rb_create_lost_info_place_train?.isChecked =
                    false
                locationType = 1
                locId = locLevels[1].locId
                selectedLocPositions.clear()
                specLocs.clear()
                mPresenter?.getLocLevelChildren(
                    locLevels[1].locId
                        .toLong()
                )
                val lostInfoTrainHintSp = SpanUtils.with(tv_lost_info_trip_info_label)
                lostInfoTrainHintSp.append(getString(R.string.found_lost_train))
                lostInfoTrainHintSp.append(" *").setForegroundColor(Color.parseColor("#F9533A"))
                lostInfoTrainHintSp.create()
                et_lost_info_trip?.hint = getString(R.string.found_input_train)
                et_lost_info_trip
                    ?.text =
                    Editable.Factory.getInstance().newEditable("")
                et_lost_info_trip
                    ?.setLengthFilter(
                        8
                    )
                et_lost_info_trip?.inputType =
                    InputType.TYPE_CLASS_TEXT

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        // Property values are taken from the adapter rows as they stand when the button is tapped.
        addDisposable(
            btn_lost_info_submit.clicks()
                .subscribe {
                    val propList = ArrayList<Prop>()
                    for (propListResponse in propListAdapter.data) {
                        propList.add(
                            Prop(
                                propListResponse.propName,
                                propListResponse.propType,
                                propListResponse.selectValue
                            )
                        )
                    }
                    // Any failed check shows the same message. The checks cover: no category, an
                    // empty name, a date still showing the placeholder, fewer rows than the server
                    // list, a location adapter not yet built or with nothing selected, and an
                    // empty trip or user name.
                    if (catId.isEmpty() || catId == "-1"
                        || et_lost_info_name?.text.toString()
                            .isEmpty()
                        || tv_create_lost_info_date?.text.toString()
                            .isEmpty()
                        || getString(R.string.found_choose) == tv_create_lost_info_date?.text.toString()
                        || locId.isEmpty()
                        || propList.size != this.propList.size
                        || !::lostLocationAdapter.isInitialized
                        || lostLocationAdapter.getSelectedLocNames().isEmpty()
                        || (et_lost_info_trip?.text.toString()
                            .isEmpty())
                        || et_lost_info_user_name?.text.toString()
                            .isEmpty()
                    ) {
                        showMessage(getString(R.string.found_complete_edit_info))
                    } else {
                        // A row whose value is still empty also stops submission. return@subscribe
                        // leaves only this click's handling.
                        for (p in propList) {
                            if (p.propValue.isEmpty()) {
                                showMessage(getString(R.string.found_complete_edit_info))
                                return@subscribe
                            }
                        }
                        //验证输入的信息
                        val selectedTime =
                            TimeUtils.string2Date(tv_create_lost_info_date?.text.toString(), "yyyy-MM-dd")
                        // The field holds yyyy-MM-dd. It is sent to the train query as yyyyMMdd
                        // and shown in dialogs in the 年月日 form.
                        when (locationType) {
                            0 -> {
                                mPresenter?.queryTrainInfo(
                                    TrainInfoRequest(
                                        et_lost_info_trip?.text.toString(),
                                        TimeUtils.date2String(selectedTime, "yyyyMMdd")
                                    )
                                )
                            }

                            1 -> {
                                // Mode 2 with an empty TrainInfoResponse shows the station
                                // confirmation without any train lookup.
                                CustomDialog.showLuggageTrainContentDialog(
                                    mContext,
                                    2,
                                    et_lost_info_trip.text.toString()
                                        .trim(),
                                    TimeUtils.date2String(selectedTime, "yyyy年MM月dd日"),
                                    TrainInfoResponse(),
                                    {
                                        // In edit mode, a record whose detailStatus is "107" is
                                        // submitted as a new record, not an update. The same rule
                                        // appears in showTrainInfoDialog.
                                        if (isUpdate) {
                                            if ("107" == lostDetail.lostInfo.detailStatus) {
                                                sendCreateRequest()
                                            } else {
                                                sendUpdateRequest()
                                            }
                                        } else {
                                            sendCreateRequest()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
        )
    }

    /**
     * Called when the train query fails. Mode 1 with an empty confirm callback only informs the
     * user, and no request is sent.
     */
    override fun showTrainInfoFailDialog() {
        val selectedTime =
            TimeUtils.string2Date(tv_create_lost_info_date?.text.toString(), "yyyy-MM-dd")
        CustomDialog.showLuggageTrainContentDialog(
            mContext,
            1,
            et_lost_info_trip.text.toString().trim(),
            TimeUtils.date2String(selectedTime, "yyyy年MM月dd日"),
            TrainInfoResponse()
        ) { }
    }

    /**
     * Called with the train query result. Mode 0 shows the train details, and confirming applies
     * the same create-or-update choice as the station path.
     */
    override fun showTrainInfoDialog(trainInfoResponse: TrainInfoResponse) {
        val selectedTime = TimeUtils.string2Date(tv_create_lost_info_date?.text.toString(), "yyyy-MM-dd")
        CustomDialog.showLuggageTrainContentDialog(
            mContext,
            0,
            et_lost_info_trip?.text.toString().trim(),
            TimeUtils.date2String(selectedTime, "yyyy年MM月dd日"),
            trainInfoResponse
        ) {
            if (isUpdate) {
                if ("107" == lostDetail.lostInfo.detailStatus) {
                    sendCreateRequest()
                } else {
                    sendUpdateRequest()
                }
            } else {
                sendCreateRequest()
            }
        }
    }

    /**
     * Rebuilds the properties from the adapter and strips every space from the text fields except
     * the date; for example "K 12 34" becomes "K1234". catId.toLong and lostLocationAdapter depend
     * on submit's checks having passed.
     */
    private fun sendCreateRequest() {
        val propList = ArrayList<Prop>()
        for (propListResponse in propListAdapter.data) {
            propList.add(
                Prop(
                    propListResponse.propName,
                    propListResponse.propType,
                    propListResponse.selectValue
                )
            )
        }
        lostIncRequest = LostIncRequest(
            AppHelper.getInstance()
                .getPreferences().getString("member_id", "0")!!.toLong(),
            catId.toLong(),
            et_lost_info_name?.text.toString().replace(" ", ""),
            tv_create_lost_info_date?.text.toString(),
            locId,
            propList,
            et_lost_info_remark?.text.toString().replace(" ", ""),
            lostLocationAdapter.getSelectedLocNames(),
            et_lost_info_trip?.text.toString().replace(" ", ""),
            et_lost_info_user_name?.text.toString().replace(" ", "")
        )
        // A successful create comes back through onLostIncSuccess.
        mPresenter?.addLostInfo(lostIncRequest!!)
    }

    /**
     * Builds the same fields as sendCreateRequest plus lostId, which identifies the record being
     * edited.
     */
    private fun sendUpdateRequest() {
        val propList = ArrayList<Prop>()
        propList.clear()
        for (propListResponse in propListAdapter.data) {
            propList.add(
                Prop(
                    propListResponse.propName,
                    propListResponse.propType,
                    propListResponse.selectValue
                )
            )
        }
        lostUpdateRequest = LostUpdateRequest(
            AppHelper.getInstance()
                .getPreferences().getString("member_id", "0")!!.toLong(),
            lostId,
            catId.toLong(),
            et_lost_info_name?.text.toString().replace(" ", ""),
            tv_create_lost_info_date?.text.toString(),
            locId,
            propList,
            et_lost_info_remark?.text.toString().replace(" ", ""),
            lostLocationAdapter.getSelectedLocNames(),
            et_lost_info_trip?.text.toString().replace(" ", ""),
            et_lost_info_user_name?.text.toString().replace(" ", "")
        )
        mPresenter?.updateLostInfo(lostUpdateRequest!!)
    }

    /**
     * Continues to the article screen for the record already being edited. startWithPop removes
     * this form from the back stack.
     */
    override fun jumpToPostArticle() {
        startWithPop(PostLostArticleFragment.newInstance(lostId))
    }

    /**
     * After a create, the new record's id from the server is used instead of lostId, which is 0 in
     * create mode.
     */
    override fun onLostIncSuccess(lostInc: LostIncResponse) {
        startWithPop(PostLostArticleFragment.newInstance(lostInc.lostId.toLong()))
    }

    /**
     * Names are added in the same order as boxs, so the wheel's index i maps straight back to
     * boxs[i]. Picking one stores its catId, shows its name and loads that category's properties.
     */
    override fun showCategoryBoxes(boxs: ArrayList<CategoryBoxResponse>) {
        val stringList: ArrayList<String> =
            ArrayList()
        stringList.clear()
        for (box in boxs) {
            stringList.add(box.catName)
        }
        CustomDialog.showWheelDialogByObject(
            mContext,
            stringList
        ) { i: Int ->
            catId = boxs[i].catId
            tv_lost_info_item_type
                ?.text =
                boxs[i].catName
            tv_lost_info_item_type?.setTextColor(Color.parseColor("#171717"))
            mPresenter?.getPropList(
                boxs[i].catId.toLong()
            )
        }
    }

    /**
     * Stays the default instance in create mode. In edit mode it is replaced by showLostDetail and
     * later read by showLocLevels, showPropList and the "107" checks.
     */
    private var lostDetail = LostDetailResponse()
    private var deleteTip = "删除后信息无法恢复"
    /**
     * Prefills the form from the server record. It sets locId to onTrain only until showLocLevels
     * swaps in the server's locId, and it keeps specLocs for preselection. Only after that does it
     * request properties (prefilled, since categoryPending is still false) and location levels.
     */
    override fun showLostDetail(lostDetailResponse: LostDetailResponse) {
        lostDetail = lostDetailResponse
        catId =
            if (lostDetailResponse.lostInfo.catId.length == 0) "-1" else lostDetailResponse.lostInfo.catId
        et_lost_info_name
            ?.text =
            Editable.Factory.getInstance().newEditable(lostDetailResponse.lostInfo.lostName)
        tv_lost_info_item_type
            ?.text =
            lostDetailResponse.lostInfo.catName
        tv_lost_info_item_type?.setTextColor(Color.parseColor("#171717"))
        et_lost_info_remark
            ?.text =
            Editable.Factory.getInstance().newEditable(lostDetailResponse.lostInfo.remark)
        tv_create_lost_info_date?.text = lostDetailResponse.lostTime
        tv_create_lost_info_date?.setTextColor(Color.parseColor("#3C3C3C"))
        // "1" restores the train-number filter; "2" removes all filters and allows plain text. Any
        // other value leaves the filter set by setupViews.
        when (lostDetailResponse.onTrain) {
            "1" -> {
                //需要重新设定列车搜索状态
                et_lost_info_trip
                    ?.setTrainNumberLengthSpaceFilter(
                        6
                    )
            }

            "2" -> {
                //需要重新设定列车搜索状态
                et_lost_info_trip?.filters =
                    arrayOf<InputFilter>()
                et_lost_info_trip?.inputType =
                    InputType.TYPE_CLASS_TEXT
            }
        }
        et_lost_info_trip?.text =
            Editable.Factory.getInstance().newEditable(lostDetailResponse.trainCode)
        et_lost_info_user_name?.text =
            Editable.Factory.getInstance().newEditable(lostDetailResponse.lostInfo.userName)

        // The old list is cleared, then the field is pointed at the record's own list of location
        // names.
        specLocs.clear()

        locId = lostDetailResponse.onTrain
        specLocs = lostDetailResponse.lostInfo.specLoc
        lostDetailResponse.trainCode

        // An empty category was stored as "-1", so that value is what reaches getPropList in that
        // case.
        mPresenter?.getPropList(catId.toLong())
        if (isUpdate) {
            mPresenter?.getLocLevels()
        }
    }

    /**
     * Reused across loads: it is cleared and refilled, then wrapped in a new adapter each time.
     */
    private var locationNames = arrayListOf<String>()
    /**
     * The map links each location name to its position. With duplicate names the last index wins:
     * for ["A","B","A"], "A" maps to 2. A new adapter is built on every call, so any earlier
     * on-screen selection is dropped.
     */
    override fun showLocLevelChildren(locLevelChild: ArrayList<LocLevelChildResponse>) {
        locationNames.clear()
        val map = HashMap<String, Int>()
        for (i in locLevelChild.indices) {
            locationNames.add(locLevelChild[i].locName)
            map[locLevelChild[i].locName] = i
        }

        lostLocationAdapter = LostLocationAdapter(locationNames)
        flow_lost_info?.adapter = lostLocationAdapter
        lostLocationAdapter.getSelectedLocNames().clear()
        // Only edit mode pre-selects. A saved name that is missing from the current child list is
        // skipped.
        if (isUpdate && specLocs.isNotEmpty()) {
            for (code in specLocs) {
                if (map[code] != null) {
                    selectedLocPositions.add(map[code]!!)
                }
            }
            lostLocationAdapter.setSelectedList(selectedLocPositions)
        }
    }

    override fun closePage() {
        pop()
    }

    /**
     * Labels the two radio buttons with the server's names for levels 0 and 1. It then works out
     * locId and requests that level's children, which leads to showLocLevelChildren.
     */
    override fun showLocLevels(locLevel: ArrayList<LocLevelResponse>) {
        //设定地点提示
        rb_create_lost_info_place_train?.visibility =
            View.VISIBLE
        rb_create_lost_info_place_station?.visibility =
            View.VISIBLE
        locLevels = locLevel
        rb_create_lost_info_place_train
            ?.text =
            locLevel[0].locName
        rb_create_lost_info_place_station
            ?.text =
            locLevel[1].locName
        // In edit mode the record's onTrain value picks the level: 1 selects train (locationType
        // 0) and 2 selects station (locationType 1). For any other value, locId stays as the raw
        // onTrain string.
        if (isUpdate) {
            locId = lostDetail.onTrain
            when (lostDetail.onTrain.toInt()) {
                1 -> {
                    locationType = 0
                    val lostInfoTrainNumberSp =
                        SpanUtils.with(tv_lost_info_trip_info_label)
                    lostInfoTrainNumberSp.append(getString(R.string.found_lost_train_number))
                    lostInfoTrainNumberSp.append(" *")
                        .setForegroundColor(Color.parseColor("#F9533A"))
                    lostInfoTrainNumberSp.create()
                    rb_create_lost_info_place_train
                        ?.isChecked = true

                    rb_create_lost_info_place_station
                        ?.isChecked = false
                    locId = locLevel[0].locId
                }

                2 -> {
                    locationType = 1
                    val lostInfoTrainSp =
                        SpanUtils.with(tv_lost_info_trip_info_label)
                    lostInfoTrainSp.append(getString(R.string.found_lost_train))
                    lostInfoTrainSp.append(" *")
                        .setForegroundColor(Color.parseColor("#F9533A"))
                    lostInfoTrainSp.create()
                    rb_create_lost_info_place_train
                        ?.isChecked = false
                    rb_create_lost_info_place_station
                        ?.isChecked = true
                    locId = locLevel[1].locId
                }

                else -> {}
            }
        } else {
            // Create mode defaults to the first level. This sets isSelected rather than isChecked
            // on the train button.
            locId = locLevel[0].locId
            rb_create_lost_info_place_train?.isSelected =
                true
        }
        mPresenter?.getLocLevelChildren(
            locId.toLong()
        )
    }

    /**
     * Names of the locations saved on the edited record, matched by name in showLocLevelChildren.
     */
    private var specLocs: ArrayList<String> = ArrayList()
    /**
     * When the list was loaded by showLostDetail and not by a category pick, each row i takes the
     * edited record's i-th saved value as its default. This relies on both lists sharing the same
     * order.
     */
    override fun showPropList(propList: ArrayList<PropListResponse>) {
        this.propList.clear()
        this.propList = propList
        propListAdapter.data.clear()
        if (!categoryPending) {
            for (i in 0 until lostDetail.lostInfo.propertyList.size) {
                propList[i].defaultValue =
                    lostDetail.lostInfo.propertyList[i].propValue.toString()
            }
        }
        rv_lost_info_list?.visibility =
            View.VISIBLE
        propListAdapter.setList(propList)
    }

    /**
     * The event is posted after the view is torn down, for whatever screen listens for
     * EVENT_CREATE_LOST.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isEventPost) {
            EventBusManager.getInstance().post(EventMessage("EVENT_CREATE_LOST"))
        }
    }

    /**
     * The toolbar is looked up at runtime, so layouts without tool_bar simply skip the title-bar
     * setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //如果xml里面添加了沉浸式标题栏 以下代码是必要的
        if (view.findViewById<Toolbar>(R.id.tool_bar) != null) {
            ImmersionBar.setTitleBar(_mActivity, view.findViewById(R.id.tool_bar))
        }
    }

    /**
     * Builds the Dagger component with this fragment as the module's view and injects the
     * presenter used through mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFoundComponent
            .builder()
            .appComponent(appComponent)
            .foundFragmentModule(FoundFragmentModule(this))
            .build()
            .inject(this)
    }

    /**
     * Argument keys shared by newInstance and initData.
     */
    companion object {
        private const val LOST_ID = "LOST_ID"
        private const val LOST_IS_UPDATE = "LOST_IS_UPDATE"
        private const val IS_EVENT_POST = "IS_EVENT_POST"

        /**
         * lostId defaults to 0, which create mode uses. Edit mode must pass the id of the record
         * to load.
         */
        fun newInstance(
            isEventPost: Boolean,
            isUpdate: Boolean,
            lostId: Long = 0
        ): CreateLostInfoFragment {
            val fragment = CreateLostInfoFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_EVENT_POST, isEventPost)
            bundle.putBoolean(LOST_IS_UPDATE, isUpdate)
            bundle.putLong(LOST_ID, lostId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
