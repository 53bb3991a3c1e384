/*
 * Shows and edits the user's profile. On start it requests the user record from SelfInfoViewModel
 * and renders it. The user can change the avatar, real name, nickname and sex through dialogs, or
 * open a separate phone-number screen. Each edit changes the cached UserInfo in place and asks the
 * view model to save it, and the view model's LiveData results then re-render that same object.
 * mineService must be injected before an avatar upload, because it is passed to the upload call.
 */
package com.fenvolia.train.setting.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.replaceWithStar
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.photo.simple2UsePhoto4Crop
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.mine.service.IMineService
import com.fenvolia.train.commonservice.user.PopViewInputBean
import com.fenvolia.train.setting.R
import com.fenvolia.train.setting.app.widget.CenterInputDialog
import com.fenvolia.train.setting.app.widget.ChoseSexDialog
import com.fenvolia.train.setting.databinding.ActivitySelfInfoBinding
import com.fenvolia.train.setting.viewmodel.SelfInfoViewModel
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.util.loge

/**
 *@description 个人信息
 **/
@Route(path = "/setting/SelfInfoActivity")
class SelfInfoActivity : BaseActivityNew<SelfInfoViewModel, ActivitySelfInfoBinding>() {

    /**
     * Filled in by the router injector from this service path. It stays null until injection runs,
     * and is passed unchanged to uploadImage.
     */
    @Autowired(name = "/mine/service/MineServiceImpl")
    @JvmField
    var mineService: IMineService? = null

    /**
     * Maps sex codes from UserInfo.sex to display labels. A code that is not in the map, such as
     * "2", gives null and so shows no text.
     */
    private val sexMap = mapOf("1" to "男", "0" to "女", "3" to "未知")

    /**
     * 选择性别dialog
     */
    private val choseSexDialog by lazy { ChoseSexDialog(this) }

    /**
     * The only copy of the user record on this screen. Edit handlers change its fields directly
     * before sending it, so an edit shows on screen only after resultLiveData fires.
     */
    private var userInfo: UserInfo? = null

    override fun createObserver() {
        mViewModel.imageUrlsLiveData.observe(this) {
            loge("上传成功", TAG)
            userInfo?.run {
                // The first uploaded URL becomes the avatar, and the record is then saved with
                // isLoading = true.
                avatar = it[0]
                mViewModel.updateUserInfo(this, isLoading = true)
            }
        }

        mViewModel.userInfoLiveData.observe(this) {
            userInfo = it
            // Setting this flag lets showUserInfo load the avatar image. Without it, only the text
            // fields refresh.
            mViewModel.loadingLiveData.value = true
            showUserInfo(userInfo)
        }
        mViewModel.resultLiveData.observe(this) {
            // Re-renders the locally changed record instead of the result payload, which this
            // observer ignores.
            showUserInfo(userInfo)
        }
    }

    override fun layoutId(): Int = R.layout.activity_self_info

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = this.getString(R.string.setting_grxx))
        )
        // Only starts the request. The screen is drawn later, in the userInfoLiveData observer.
        mViewModel.getInfoByPhoneReq()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mDatabind.tvHead.onClick {
            changeHeaderIcon()
        }
        mDatabind.iconHead.onClick {
            changeHeaderIcon()
        }
        mDatabind.arrowRight.onClick {
            changeHeaderIcon()
        }
        mDatabind.tvName.onClick {
            CenterInputDialog(this, PopViewInputBean(
                titleText = StringUtils.getString(R.string.enter_your_name),
                messageText = userInfo?.realName,
                inputHint = StringUtils.getString(R.string.enter_your_name),
                submitAction = { text ->
                    userInfo?.run {
                        realName = text
                        mViewModel.updateUserInfo(this, isLoading = false)
                    }
                }
            )
            ).showPopupView(this).toggle()
        }
        mDatabind.tvNickName.onClick {
            //输入框dialog
            CenterInputDialog(this, PopViewInputBean(
                getString(R.string.setting_qsrnc),
                userInfo?.memberName,
                inputHint = getString(R.string.setting_qsrnc),
                submitAction = { text ->
                    userInfo?.run {
                        memberName = text
                        mViewModel.updateUserInfo(this, isLoading = false)
                    }
                }
            )
            ).showPopupView(this).toggle()
        }

        mDatabind.tvSex.onClick {
            //选择性别弹框
            if (userInfo.isNotEmptyObj()) {
                // The dialog starts on the current code, and the chosen value comes back through
                // actionBack below.
                choseSexDialog.setSex(userInfo!!.sex)
                choseSexDialog
                    .showPopupView(this).toggle()
            } else {
                showMessage("未查询到用户信息")
            }
        }

        mDatabind.tvPhone.onClick {
            if (userInfo?.telephone.isNotEmpty()) {
                val bundle = Bundle()
                // The full unmasked number is passed under the key setting_telephone to the
                // phone-number route.
                bundle.putString("setting_telephone", userInfo?.telephone)
                "/setting/UpdatePhoneNumActivity".navigation(this, bundle)
            } else {
                showMessage("未查询到用户信息")
            }
        }

        choseSexDialog.actionBack = setActionBack@{
            // Code "2" is refused with a prompt and nothing is saved. Any other code is written to
            // sex, and the record is saved without a loading state.
            if (it == "2") {
                showMessage(getString(R.string.setting_qsrxb))
                return@setActionBack
            }
            userInfo?.run {
                sex = it
                mViewModel.updateUserInfo(this, isLoading = false)
            }
        }
    }

    private fun showUserInfo(user: UserInfo?) {
        if (user.isNotEmptyObj()) {
            // Each render of a non-empty record also stores it as JSON under the key user_info.
            mmkv.encode("user_info", GsonUtils.toJson(user))
            //渲染界面
            mDatabind.tvName.text(user!!.realName)
            mDatabind.tvNickName.text(user.memberName)
            mDatabind.tvSex.text = sexMap[user.sex]
            // The phone number is shown masked, while userInfo keeps the full value.
            mDatabind.tvPhone.text = user.telephone.replaceWithStar()

            // The avatar is loaded and published to appViewModel.headerUrl only when
            // loadingLiveData holds true. The stored avatar is a path that is appended to the
            // image host.
            if (mViewModel.loadingLiveData.value == true) {
                loadImage(
                    mDatabind.iconHead,
                    "https://img.app.example${user.avatar}",
                    placeholder = R.drawable.icon_mine_default_head,
                    isCircle = true
                )
                appViewModel.headerUrl.value = user.avatar
            }

        } else {
            // Shown when the record is missing, for example when the fetch returned nothing.
            showMessage(this.getString(R.string.setting_hqxxsb))
        }
    }

    /**
     * 修改头像
     */
    private fun changeHeaderIcon() {
        // Opens the crop photo picker on the avatar view. A non-null path is uploaded with
        // mineService, and the upload result comes back through imageUrlsLiveData.
        mDatabind.iconHead
            .simple2UsePhoto4Crop(this, photoResult = { _, path, _ ->
                path?.let { mViewModel.uploadImage(this, it, mineService) }
            }) {
                // The second callback sets the avatar to an empty string and saves with isLoading
                // = true.
                userInfo?.run {
                    avatar = ""
                    mViewModel.updateUserInfo(this, isLoading = true)
                }
            }
    }
}
