/*
 * Builds the user's "mine" page: a banner of ads, coupon and wallet figures, a member-level card
 * with an optional countdown, and three four-item shortcut grids whose clicks are routed by item
 * title. createObserver connects ViewModel LiveData to the views, and initView sets up the grids.
 * onResume resets the wallet text, reloads the stored profile and the luggage-card item, and
 * passes advertService to the ViewModel's getAllService. A level popup is shown on the first ads
 * emission, or when the member level differs from the one stored in mmkv under
 * "key_mine_level_num"; "key_mine_guide" records that the first showing happened. The countdown
 * timer is shared state: it is cancelled before each restart, when its value reaches zero, and in
 * onDestroyView.
 */
package com.fenvolia.train.mine.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getFormatTimeNoZero
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.replaceWithStar
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.adapter.MineItemNewAdapter
import com.fenvolia.train.mine.app.MineCardType
import com.fenvolia.train.mine.app.widget.UserVipPop
import com.fenvolia.train.mine.databinding.MinePageNewFragmentBinding
import com.fenvolia.train.mine.viewmodel.MinePageNewViewModel
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import mineitem.MineItem

@Route(path = "/mine/MinePageFragment")
class MinePageNewFragment : BaseFragmentNew<MinePageNewViewModel, MinePageNewFragmentBinding>() {
    companion object {
        /**
         * Plain factory; no arguments are put in a Bundle.
         */
        fun create() = MinePageNewFragment()
    }

    /**
     * Holds the running member-activity countdown, if any; every start cancels the old one first,
     * so only one timer writes mmbInfoEndText.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Each service is nullable and every use goes through ?., so a null service means the matching
     * banner, web-chain, card or customer-service action is skipped.
     */
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    @JvmField
    var advertService: IAdvertService? = null

    @Autowired(name = "/home/service/HomeServiceImpl")
    @JvmField
    var homeService: IHomeService? = null

    @Autowired(name = "/card/service/ICardServiceImpl")
    @JvmField
    var cardService: ICardService? = null

    @Autowired(name = "/udsk//service/UDeskImpl")
    @JvmField
    var udeskService: IUDesk? = null

    /**
     * Order shortcuts; the titles here double as routing keys in initOrderList, so a changed title
     * must be changed in both places.
     */
    private val orderAdapter: MineItemNewAdapter by lazy {
        MineItemNewAdapter(
            arrayListOf(
                MineItem(
                    R.drawable.mine_new_train_icon,
                    "火车票"
                ),
                MineItem(
                    R.drawable.mine_new_meal_icon,
                    "高铁订餐"
                ),
                MineItem(
                    R.drawable.mine_new_hotel_icon,
                    "酒店"
                ),
                MineItem(
                    R.drawable.mine_new_order_icon,
                    "严选商品"
                )
            )
        )
    }

    /**
     * Function shortcuts; index 1 ("列车停运") is the slot whose badge number the outOfServiceNum
     * observer updates by position, so reordering this list moves the badge.
     */
    private val functionAdapter: MineItemNewAdapter by lazy {
        MineItemNewAdapter(
            arrayListOf(
                MineItem(
                    R.drawable.my_trip,
                    "我的行程"
                ),
                MineItem(
                    R.drawable.train_stop,
                    "列车停运"
                ),
                MineItem(
                    R.drawable.time_table,
                    "时刻表"
                ),
                MineItem(
                    R.drawable.big_screen,
                    "车站大屏"
                )
            )
        )
    }

    /**
     * The first item's mutiType is set from globalBleDeviceList when the adapter is first used;
     * onResume rewrites data[0] afterwards, so the luggage-card item must stay at index 0.
     */
    private val functionNextAdapter: MineItemNewAdapter by lazy {
        MineItemNewAdapter(
            arrayListOf(
                MineItem(
                    R.drawable.mine_new_card_icon,
                    "智能行李卡",
                    mutiType = if (CollectionUtils.isNotEmpty(globalBleDeviceList.value)) MineCardType.HAS_CARD else MineCardType.NO_CARD
                ),
                MineItem(
                    R.drawable.mine_new_address_icon,
                    "地址管理"
                ),
                MineItem(
                    R.drawable.mine_new_desk_icon,
                    "联系客服"
                ),
                MineItem(
                    R.drawable.mine_new_help_icon,
                    "意见反馈"
                )
            )
        )
    }

    /**
     * Each observer pushes one ViewModel value into the views, with this fragment as lifecycle
     * owner; the ads observer also runs the level-popup check, and the longData observer closes
     * the countdown loop by re-fetching level info at zero.
     */
    override fun createObserver() {
        super.createObserver()
        // BannerUtil.getBannerAd picks the banner ads out of the emission; the banner view is
        // hidden when none remain, and initBanner is only called for a non-empty list.
        mViewModel.ads.observe(this) { ads ->
            val adList = BannerUtil.getBannerAd(ads)
            mDatabind.bannerMineNew.visibleOrGone(adList.isNotEmptyObj())
            if (adList.isNotEmptyObj()) {
                advertService?.initBanner(
                    this,
                    mDatabind.bannerMineNew,
                    adList,
                    getString(R.string.mine_wd),
                    getString(R.string.mine_lb),
                    callback = { ad, _ ->
                        advertService?.onClickBanner(mViewModel, ad.id)
                        ad.jumpUrl?.apply {
                            // A banner click is reported first; then a non-null jumpUrl is opened
                            // through startWebChain, whose trailing lambda runs the same Bluetooth
                            // permission check as the luggage-card entry.
                            homeService?.startWebChain(
                                requireActivity(),
                                appViewModel,
                                this,
                                udesk = udeskService
                            ) {
                                checkBleDevice()
                            }
                        }
                    })
            }
            //判断是否第一次进入，然后比较等级
            val isFirst = mmkv.decodeBool("key_mine_guide", false)
            // The level check runs after every ads emission. Example: guide already shown, stored
            // level 2, current level 3, so 3 is stored and the popup is shown; the next emission
            // with level 3 shows nothing.
            val preLevelNum = mmkv.decodeInt("key_mine_level_num", 0)
            if (!isFirst) {
                // First visit: the work is posted to the banner view's queue on the UI thread, and
                // the stored level is the current one, or 0 when level info has not arrived.
                mDatabind.bannerMineNew?.post {
                    mmkv.encode("key_mine_level_num", mViewModel.userLevelInfo.value?.level ?: 0)
                    markGuideShown()
                }
            } else {
                // A null current level also counts as a change; 0 is then stored, and
                // showLevelPopup shows nothing because there is no popUpImage to read.
                val currentLevelNum = mViewModel.userLevelInfo.value?.level
                if (currentLevelNum == null || preLevelNum != currentLevelNum) {
                    mmkv.encode("key_mine_level_num", mViewModel.userLevelInfo.value?.level ?: 0)
                    showLevelPopup()
                }
            }
        }

        mViewModel.couponCount.observe(this) {
            // Null values are ignored, so the previous text stays.
            if (it == null) return@observe
            // Builds "<count> 张未使用" with the count bold, coloured _171717 and set to 14sp, and the
            // suffix at 12sp; the second argument of setFontSize selects sp units.
            SpanUtils.with(mDatabind.newCouponNum).append(it.UNUSED).setForegroundColor(
                getColor(
                    R.color._171717
                )
            ).setFontSize(14, true).setBold().append(" 张未使用").setFontSize(12, true).create()
        }

        // Any change of headerUrl re-reads the profile from mmkv instead of using the emitted
        // value.
        appViewModel.headerUrl.observe(this) {
            showUserInfo()
        }

        mViewModel.walletDetail.observe(this) {
            // A null wallet or balance shows "0.00", the same text onResume writes before the data
            // arrives.
            SpanUtils.with(mDatabind.newStrokeNum).append(it?.balance ?: "0.00").setBold().append(" 元")
                .setForegroundColor(
                    Color.parseColor(
                        "#868F95"
                    )
                ).setFontSize(12, true).create()
        }

        mViewModel.outOfServiceNum.observe(this) {
            if (it == null) return@observe
            // Only the num of item 1 changes, and R.id.iv_mine_item_new_num is passed as the
            // payload to notifyItemChanged so the adapter can rebind just that item.
            functionAdapter.data[1].num = it.toInt()
            functionAdapter.notifyItemChanged(
                1,
                R.id.iv_mine_item_new_num
            )
        }

        mViewModel.userLevelInfo.observe(this) {
            // Null level info hides the member card and shows the spacer; onRequestError sets the
            // same state when the level request fails. The rest of this observer only runs for
            // non-null info.
            mDatabind.mineMember?.visibleOrGone(it != null)
            mDatabind.spaceMineNew?.visibleOrGone(it == null)
            if (it == null) return@observe
            // Missing image URLs are passed as empty strings.
            loadImage(
                mDatabind.ivMineMemberBg,
                it.rightsBackgroundImage ?: "",
                if (it.activityIconLeft == null) {
                    // The third argument is SizeUtils.dp2px(2f) only when there is no left activity icon,
                    // otherwise 0.
                    SizeUtils.dp2px(2f)
                } else {
                    0
                }
            )
            loadImage(
                mDatabind.ivMineMemberTop,
                it.levelImage ?: "",
                isFitCenter = true
            )
            loadImage(
                mDatabind.ivMineMemberMiddle,
                it.rightsImage ?: "",
                isFitCenter = true
            )
            // The bottom activity strip appears only when there is a left activity icon, the same
            // case in which the background's third argument is 0.
            mDatabind.mineMemberBottom?.visibleOrGone(it.activityIconLeft !== null)
            loadImage(
                mDatabind.ivMmbBg,
                it.activityBackgroundImage ?: ""
            )
            loadImage(
                mDatabind.ivMmbIcon,
                it.activityIconLeft ?: "",
                isFitCenter = true
            )
            loadImage(
                mDatabind.ivMmbArrow,
                it.activityIconRight ?: "",
                isFitCenter = true
            )
            // Missing colours default to white for both info texts.
            mDatabind.mmbInfoText?.setTextColor(
                Color.parseColor(
                    it.activityShowInfoColorLeft ?: "#FFFFFF"
                )
            )
            mDatabind.mmbInfoEndText?.setTextColor(
                Color.parseColor(
                    it.activityShowInfoColorRight ?: "#FFFFFF"
                )
            )
            mDatabind.mmbInfoText?.text(it.activityShowInfoLeft ?: "")
            //倒计时
            it.activityDeadline?.let { activityDeadline ->
                if (activityDeadline > 0) {
                    // Cancelling before restarting stops an older timer from also writing
                    // mmbInfoEndText when level info is emitted again.
                    countDownTimer?.cancel()
                    // activityDeadline is divided by 1000 before it is passed, so 90000 becomes
                    // 90. Each tick writes activityShowInfoRight followed by the formatted
                    // leftSeconds, using the level info captured when the timer started.
                    countDownTimer = countDownTimer(activityDeadline / 1000, 1) { leftSeconds ->
                        //更新时间
                        mDatabind.mmbInfoEndText?.text(
                            "${it.activityShowInfoRight}${
                                getFormatTimeNoZero(leftSeconds)
                            }"
                        )
                        // postValue hands each leftSeconds value to the longData observer, which
                        // acts when it reaches 0.
                        mViewModel.longData.postValue(leftSeconds)
                    }
                } else {
                    // A deadline of 0 or less stops any timer and shows the right-hand text with
                    // no time appended.
                    countDownTimer?.cancel()
                    mDatabind.mmbInfoEndText?.text(
                        it.activityShowInfoRight
                    )
                }
            } ?: apply {
                // A missing deadline is handled like an expired one: the timer stops and only
                // activityShowInfoRight is shown.
                countDownTimer?.cancel()
                mDatabind.mmbInfoEndText?.text(
                    it.activityShowInfoRight
                )
            }
        }

        mViewModel.longData.observe(this) {
            // When the countdown reports 0, the timer is cancelled and level info is requested
            // again; this re-enters the userLevelInfo observer and may start a new countdown.
            if (it == 0L) {
                countDownTimer?.cancel()
                mViewModel.getUserLevelInfo()
            }
        }

    }

    /**
     * Marks initView as needing API 23 (M) or higher.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        // Placeholder name; showUserInfo replaces it when a stored profile exists.
        mDatabind.newName?.text("我是姓名")
        // The title, avatar, settings icon and scroll view are handed to the ViewModel together;
        // how scrolling affects them is decided there.
        mViewModel.bindScrollLayout(
            mDatabind.mineTitle,
            mDatabind.ivMineAvatar,
            mDatabind.settingImage,
            mDatabind.contentScrollView
        )
        // Each grid gets its own layout manager and its lazily created adapter, which is first
        // built here.
        initOrderList()
        initFunctionList()
        initFunctionNextList()
    }

    override fun onBindViewClick() {
        // Enlarges the touch areas of the settings icon and the card button by 20 on every side
        // without changing their layout.
        ClickUtils.expandClickArea(mDatabind.settingImage, 20)
        ClickUtils.expandClickArea(mDatabind.tvCardBgNew, 20)
        // One listener serves all nine views and dispatches on the clicked view's id.
        setOnclickNoRepeat(
            mDatabind.ivMineAvatar,
            mDatabind.settingImage,
            mDatabind.tvCardBgNew,
            mDatabind.cardBgNewImage,
            mDatabind.mineNewCoupon,
            mDatabind.mineNewStroke,
            mDatabind.ivMineMemberTop,
            mDatabind.ivMineMemberMiddle,
            mDatabind.mineMemberBottom
        ) {
            when (it.id) {
                mDatabind.ivMineAvatar.id -> {
                    "/setting/SelfInfoActivity".navigation(requireActivity())
                }

                mDatabind.settingImage.id -> {
                    "/setting/SettingActivity".navigation(requireActivity())
                }

                // Both card entries tag tvCardBgNew for analytics and end in the same
                // checkBlePermission call, one directly and one through checkBleDevice.
                mDatabind.tvCardBgNew.id -> {
                    //埋点
                    ScDataAPIUtil.setViewProperties(
                        mDatabind.tvCardBgNew,
                        "我的页面"
                    )
                    homeService?.checkBlePermission(requireActivity(), cardService, mViewModel)
                }
                mDatabind.cardBgNewImage.id -> {
                    //埋点
                    ScDataAPIUtil.setViewProperties(
                        mDatabind.tvCardBgNew,
                        "我的页面"
                    )
                    checkBleDevice()
                }

                mDatabind.mineNewCoupon.id -> {
                    "/coupon/CouponManagerActivity".navigation(requireActivity())
                }

                mDatabind.mineNewStroke.id -> {
                    "/wallet/WalletActivity".navigation(requireActivity())
                }

                // The top image opens the member center page.
                mDatabind.ivMineMemberTop.id -> {
                    "/web/WebViewActivity".navigation(
                        context,
                        bundleOf("web_url" to mViewModel.userLevelInfo.value?.memberCenterUrl)
                    )
                }

                // As with the top image, the URL is read from the current level info at click time
                // and is null if level info has not loaded.
                mDatabind.ivMineMemberMiddle.id -> {
                    "/web/WebViewActivity".navigation(
                        context,
                        bundleOf("web_url" to mViewModel.userLevelInfo.value?.rightsUrl)
                    )
                }

                mDatabind.mineMemberBottom.id -> {
                    "/web/WebViewActivity".navigation(
                        context,
                        bundleOf("web_url" to mViewModel.userLevelInfo.value?.activityUrl)
                    )
                }
            }
        }
    }

    private fun initOrderList() {
        // A Flexbox row with SPACE_BETWEEN spreads the four items across the width and centres
        // them vertically; the other two grids use the same settings.
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_BETWEEN
            alignItems = AlignItems.CENTER
        }
        mDatabind.myOrderRecycler?.layoutManager = flexBoxLayoutManager
        mDatabind.myOrderRecycler?.adapter = orderAdapter
        // Routing matches the clicked item's title, so an item whose title matches no branch does
        // nothing.
        orderAdapter.setNbOnItemClickListener { adapter, view, position ->
            when ((adapter.getItem(position) as MineItem).title) {
                "火车票" -> {
                    "/ticket_order/TicketOrderActivity".navigation(requireActivity())
                }

                "高铁订餐" -> {
                    "/web/WebViewActivity".navigation(
                        requireActivity(),
                        bundleOf("web_url" to "/gf-h5-order/#/mine/order")
                    )
                }

                "酒店" -> {
                    "/hotel/HotelOrderListActivity".navigation(requireActivity())
                }

                "严选商品" -> {
                    "/good/GoodActivity".navigation(requireActivity())
                }
            }
        }
    }

    private fun initFunctionList() {
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_BETWEEN
            alignItems = AlignItems.CENTER
        }
        mDatabind.myFunctionRecycler?.layoutManager = flexBoxLayoutManager
        mDatabind.myFunctionRecycler?.adapter = functionAdapter
        // Routes the same way as initOrderList; "列车停运" opens a web page given a relative path in
        // web_url.
        functionAdapter.setNbOnItemClickListener { adapter, view, position ->
            when ((adapter.getItem(position) as MineItem).title) {
                "我的行程" -> {
                    "/travel/TravelActivity".navigation(requireActivity())
                }

                "列车停运" -> {
                    "/web/WebViewActivity".navigation(
                        context,
                        bundleOf("web_url" to "/gf-h5-activity/#/shutdown")
                    )
                }

                "时刻表" -> {
                    "/time/TimeTableActivity".navigation(requireActivity())
                }

                "车站大屏" -> {
                    "/SCREEN/StationBigScreenActivity".navigation(requireActivity())
                }
            }
        }
    }

    private fun initFunctionNextList() {
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_BETWEEN
            alignItems = AlignItems.CENTER
        }
        mDatabind.myFunctionNextRecycler?.layoutManager = flexBoxLayoutManager
        mDatabind.myFunctionNextRecycler?.adapter = functionNextAdapter
        // The luggage-card branch tags the view at position 0 for analytics, which is the card
        // item because it is first in the list.
        functionNextAdapter.setNbOnItemClickListener { adapter, view, position ->
            when ((adapter.getItem(position) as MineItem).title) {
                "智能行李卡" -> {
                    //埋点
                    adapter.getViewByPosition(0, view.id)?.let { itemView ->
                        ScDataAPIUtil.setViewProperties(
                            itemView,
                            "我的页面"
                        )
                    }
                    homeService?.checkBlePermission(requireActivity(), cardService, mViewModel)
                }

                "地址管理" -> {
                    "/address/AddressManagerActivity".navigation(requireActivity())
                }

                "联系客服" -> {
                    // Customer service opens through the udesk service instead of a route.
                    udeskService?.initUDsk()
                }

                "意见反馈" -> {
                    "/mine/FeedBackActivity".navigation(requireActivity())
                }

            }
        }
    }

    /**
     * Shared by the banner callback and the card image click.
     */
    private fun checkBleDevice() {
        homeService?.checkBlePermission(
            requireActivity(), cardService, mViewModel
        )
    }

    /**
     * Shows the popup first, then records in mmkv that the first-visit showing happened, so later
     * checks compare levels instead.
     */
    private fun markGuideShown() {
        //显示用户等级弹窗
        showLevelPopup()
        mmkv.encode("key_mine_guide", true)
    }

    /**
     * requestCode identifies the failed request. When the ad request fails, the ads observer never
     * runs, so checkMineGuide performs the level check here instead.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        if (loadStatus.requestCode == "/v1/operation/app/api/ad/get") {
            checkMineGuide()
        } else if (loadStatus.requestCode == "/member/v1/app/member/level/info") {
            //隐藏会员信息，显示占位空白
            mDatabind.mineMember?.gone()
            mDatabind.spaceMineNew?.visible()
        }
    }

    /**
     * Same logic as the ads observer: on the first visit it stores the level and marks the guide
     * shown; otherwise a null or changed level is stored and the popup shown.
     */
    private fun checkMineGuide() {
        val isFirst = mmkv.decodeBool("key_mine_guide", false)
        val preLevelNum = mmkv.decodeInt("key_mine_level_num", 0)
        if (!isFirst) {
            mDatabind.bannerMineNew?.post {
                mmkv.encode("key_mine_level_num", mViewModel.userLevelInfo.value?.level ?: 0)
                markGuideShown()
            }
        } else {
            val currentLevelNum = mViewModel.userLevelInfo.value?.level
            if (currentLevelNum == null || preLevelNum != currentLevelNum) {
                mmkv.encode("key_mine_level_num", mViewModel.userLevelInfo.value?.level ?: 0)
                showLevelPopup()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the wallet text to "0.00" on each resume, until walletDetail emits again.
        SpanUtils.with(mDatabind.newStrokeNum).append("0.00").setBold().append(" 元")
            .setForegroundColor(Color.parseColor("#868F95")).setFontSize(12, true).create()
        mViewModel.apply {
            // The ViewModel receives advertService for its requests.
            getAllService(advertService)
        }
        showUserInfo()
        //刷新智能行李卡item
        if (CollectionUtils.isNotEmpty(globalBleDeviceList.value)) {
            functionNextAdapter.data[0].mutiType = MineCardType.HAS_CARD

            functionNextAdapter.notifyItemChanged(
                0,
                R.id.iv_mine_item_new_trip
            )
        } else {
            functionNextAdapter.data[0].mutiType = MineCardType.NO_CARD
            functionNextAdapter.notifyItemChanged(
                0,
                R.id.iv_mine_item_new_trip
            )
        }
    }

    private fun showUserInfo() {
        // The profile comes from the "user_info" JSON in mmkv; an empty string skips all updates,
        // leaving the placeholder name and the current avatar.
        val userInfoJson = mmkv.decodeString("user_info", "")
        if (userInfoJson.isNotEmpty()) {
            val userInfo = GsonUtils.fromJson(userInfoJson, UserInfo::class.java)
            // The avatar URL is a fixed image-host prefix plus the stored avatar path, drawn as a
            // circle with the default head as placeholder.
            loadImage(
                mDatabind.ivMineAvatar,
                "https://images.example" + userInfo.avatar,
                placeholder = R.drawable.icon_mine_default_head,
                isCircle = true,
            )
            // memberName is preferred; otherwise the telephone is shown through replaceWithStar.
            if (!userInfo.memberName.isNullOrEmpty()) {
                mDatabind.newName?.text(userInfo.memberName)
            } else {
                mDatabind.newName?.text(userInfo.telephone.replaceWithStar())
            }
        }
    }


    private fun showLevelPopup() {
        // Reads level info at call time; nothing is shown when popUpImage is null or empty. The
        // width and height go to UserVipPop, and a click on the popup opens memberCenterUrl as
        // read at click time.
        val userInfo = mViewModel.userLevelInfo.value
        if (!TextUtils.isEmpty(userInfo?.popUpImage)) {
            val popupView = UserVipPop(
                requireContext(),
                userInfo?.popUpImage,
                userInfo?.popUpImageWide,
                userInfo?.popUpImageHigh,
            ) {
                "/web/WebViewActivity".navigation(
                    context,
                    bundleOf("web_url" to mViewModel.userLevelInfo.value?.memberCenterUrl)
                )
            }
            popupView.showPopupView(
                requireContext(),
                false,
                false
            ).toggle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its ticks no longer write to the binding or post to longData
        // after the view is gone.
        countDownTimer?.cancel()
    }

    /**
     * Layout resource for this fragment's binding.
     */
    override fun layoutId(): Int = R.layout.mine_page_new_fragment
}
