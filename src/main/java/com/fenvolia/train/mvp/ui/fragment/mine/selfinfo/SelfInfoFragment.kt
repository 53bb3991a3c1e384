/*
 * Shows and edits the signed-in user's profile: avatar, real name, sex and phone. initData asks
 * the presenter for the user found by the stored phone number, and the presenter answers through
 * showUserInfo, which caches the UserInfo that every later edit changes in place and sends back
 * through updateUserInfo. Avatar changes go through TakePhoto: the presenter checks permissions,
 * then calls openCamera or openGallery, and TakePhoto hands the cropped, compressed file to
 * takeSuccess for upload. Most edit handlers act only after that first load, because they skip
 * work while userInfo is null.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.selfinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.CircleImageView
import com.bumptech.glide.Priority
import com.fenvolia.traintravel.R
import com.fenvolia.train.R as TrainR
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.response.UserInfo
import com.fenvolia.train.app.utils.PhoneFormatUtils
import com.fenvolia.train.app.widget.dialog.ChoseSexDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.contract.mvp.SelfInfoContract.SelfInfoView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerSelfInfoComponent
import com.fenvolia.train.di.module.SelfInfoModule
import com.fenvolia.train.mvp.presenter.SelfInfoPresenter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import java.io.File
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.CropOptions
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * As TakeResultListener it receives TakePhoto's results, and as InvokeListener it runs TakePhoto's
 * permission checks.
 */
class SelfInfoFragment : BaseFragment<SelfInfoPresenter>(), SelfInfoView, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily by getTakePhoto, so the lifecycle callbacks below can forward to it before
     * the view exists.
     */
    private var takePhoto: TakePhoto? = null
    /**
     * Kept only while a permission request is pending (type WAIT), so onRequestPermissionsResult
     * can resume the stored TakePhoto call.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * Set in initData, so openGallery and openCamera must not run before it, or the lateinit read
     * throws.
     */
    private lateinit var imgUri: Uri
    /**
     * Stays null until showUserInfo runs; edit handlers change this object directly before sending
     * it.
     */
    private var userInfo: UserInfo? = null
    /**
     * A code missing from this map yields null, which leaves the sex label empty.
     */
    private val sexMap = mapOf("1" to "男", "0" to "女", "3" to "未知")
    private lateinit var sexDialog: ChoseSexDialog


    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSelfInfoComponent
            .builder()
            .appComponent(appComponent)
            .selfInfoModule(SelfInfoModule(this))
            .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_self_info, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(TrainR.id.titleBar)?.text="个人信息"

        // Uses a timestamped name under travelapp on external storage, so each initData picks a
        // fresh target that the camera and gallery crops below then share.
        val file = File(Environment.getExternalStorageDirectory(), "/travelapp/" + System.currentTimeMillis() + ".jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        imgUri = Uri.fromFile(file)
        // The reply arrives asynchronously in showUserInfo; until then the name, sex and phone
        // handlers do nothing.
        mPresenter?.queryUserInfo(QueryInfoByPhoneReq(AppConfig.instance.mmkv.decodeString("phone_num")))
        val btnBack = requireView().findViewById<Button>(TrainR.id.btn_back)
        addDisposable(btnBack.throttleClicks().subscribe {
            killMyself()
        })
        requireView().findViewById<TextView>(TrainR.id.tv_head).setOnClickListener {
            onHeadIconClicked()
        }
        requireView().findViewById<CircleImageView>(TrainR.id.icon_head).setOnClickListener {
            onHeadIconClicked()
        }
        requireView().findViewById<ImageView>(TrainR.id.arrow_right).setOnClickListener {
            onHeadIconClicked()
        }
        // Binds the dialog to an XPopup builder before the tv_sex handler calls show().
        val builder = XPopup.Builder(_mActivity)
        val dialog = ChoseSexDialog(_mActivity)
        builder.asCustom(dialog)
        sexDialog = dialog
        // The code "2" counts as no choice and only shows a prompt; any other code is saved with
        // notify false, since sex is not the avatar.
        sexDialog.luggageDeleteClickListener = { sex ->
            if (sex == "2") {
                showMessage("请选择性别")
            } else {
                userInfo?.sex = sex
                userInfo?.let { mPresenter?.updateUserInfo(it, false) }
            }
        }
        requireView().findViewById<TextView>(TrainR.id.tv_name).setOnClickListener {
            // The input dialog is prefilled with the name currently on screen, and the entered
            // text replaces realName before saving.
            CustomDialog.showCenterInputDialog(_mActivity, message = requireView().findViewById<TextView>(TrainR.id.tv_name).text.toString()) {
                userInfo?.realName = it
                userInfo?.let { mPresenter?.updateUserInfo(it, false) }
            }
        }
        requireView().findViewById<TextView>(TrainR.id.tv_sex).setOnClickListener {
            userInfo?.run {
                // Presets the dialog to the cached sex so it opens on the current value.
                sexDialog.setSex(sex)
                sexDialog.show()
            }
        }
        requireView().findViewById<TextView>(TrainR.id.tv_phone).setOnClickListener {
            userInfo?.run {
                if (telephone != null || telephone != "") {
                    start(UpdatePhoneNumFragment.newInstance(telephone))
                }
            }
        }
    }

    private fun onHeadIconClicked() {
        // Three options, in order: camera, album, and reset. Reset clears avatar to an empty path
        // and saves with notify true, so other screens update their head image.
        CustomDialog.showStratifiedDialog(mContext, getString(R.string.l_aking_pictures), getString(R.string.l_photo_album), "恢复默认", false, {
            mPresenter?.checkCameraPermission(this)
        }, {
            mPresenter?.checkPhotoPermission(this)
        }, {
            userInfo?.run {
                avatar = ""
                mPresenter?.updateUserInfo(this, true)
            }
        })
    }

    private fun uploadHeadIcon(path: String) {
        // The upload result returns through onAvatarSelected, which stores the path and saves the
        // profile.
        mPresenter?.uploadAvatar(mContext, path)
    }

    /**
     * The notify flag is true for avatar changes and false for name or sex edits. Only a true
     * value posts head_image_update after the view is refreshed.
     */
    override fun showUserInfo(userInfo: UserInfo, notify: Boolean) {
        this.userInfo = userInfo
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        imageLoader.loadImage(
            mContext, ImageLoadConfig.builder()
                .url("https://img.example${userInfo.avatar}")
                .priority(Priority.HIGH)
                .placeholder(R.drawable.icon_mine_default_head)
                .isCircle(true)
                .imageView(requireView().findViewById<CircleImageView>(TrainR.id.icon_head))
                .build()
        )
        requireView().findViewById<TextView>(TrainR.id.tv_name).text = userInfo.realName
        requireView().findViewById<TextView>(TrainR.id.tv_sex).text = sexMap[userInfo.sex]
        requireView().findViewById<TextView>(TrainR.id.tv_phone).text = PhoneFormatUtils.maskPhone(userInfo.telephone)
        if (notify) {
            EventBusManager.getInstance().post(EventMessage("head_image_update"))
        }
    }

    override fun onAvatarSelected(data: ArrayList<String>) {
        // Only the first returned path is used, and data must not be empty or indexing throws.
        userInfo?.avatar = data[0]
        userInfo?.let { mPresenter?.updateUserInfo(it, true) }
    }

    override fun openGallery() {
        // Equal aspect values, 30 by 30, give a square 1:1 crop, and the output is written to
        // imgUri.
        val build = CropOptions.Builder().setAspectX(30).setAspectY(30).setWithOwnCrop(false).create()
        getTakePhoto()?.onPickFromGalleryWithCrop(imgUri, build)
    }

    override fun openCamera() {
        val build = CropOptions.Builder().setAspectX(30).setAspectY(30).setWithOwnCrop(false).create()
        getTakePhoto()?.onPickFromCaptureWithCrop(imgUri, build)
    }

    override fun killMyself() {
        pop()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun takeSuccess(result: TResult?) {
        // Only the first image's compressed path is uploaded, because getTakePhoto enables
        // compression.
        uploadHeadIcon(result?.images?.get(0)?.compressPath.toString())
    }

    override fun takeFail(result: TResult?, msg: String?) {

    }

    override fun takeCancel() {
    }

    private fun getTakePhoto(): TakePhoto? {
        // TakePhotoImpl is wrapped in TakePhotoInvocationHandler's proxy so its calls first pass
        // through invoke below for permission checks.
        if (takePhoto == null) {
            takePhoto =
                TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        // A default CompressConfig is applied again on each access, so even the first proxy
        // returned has compression on.
        val builder = CompressConfig.Builder()
        takePhoto?.onEnableCompress(builder.create(), false)
        return takePhoto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // TakePhoto must see the saved bundle, which is why this is forwarded before
        // super.onCreate.
        getTakePhoto()?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getTakePhoto()?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and gallery results come back to the fragment, so they are forwarded for
        // TakePhoto to crop and then call takeSuccess.
        getTakePhoto()?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Converts the raw grant results into a permission type, then replays or drops the call
        // stored in invokeParam.
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, this)
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // invokeParam must be non-null here, or the !! throws.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }


    companion object {
        /**
         * Takes no arguments; all data is loaded in initData from the stored phone number.
         */
        fun newInstance() = SelfInfoFragment()
    }
}
