/*
 * Screen for registering one piece of luggage: it checks the name, phone and baggage-name fields,
 * gathers up to three photos from the camera (TakePhoto) or the gallery (Matisse), hands them to
 * the presenter for upload, and sends a BaggageIncRequest once submitLuggage is called back. The
 * photos list is shared by every path; it holds file paths plus a trailing "" entry that acts as
 * the add slot while fewer than three images exist. After a successful add, a dialog either loads
 * the baggage detail, which showBaggageDetail routes by status, or returns to capture. initData
 * must run updateUI before initClicks, because updateUI creates photos and the adapter.
 */
package com.fenvolia.train.mvp.ui.fragment.home.luggage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.throttleClicks
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.BaggageIncRequest
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageIncResponse
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.utils.ImageFileUtils
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.listeners.DialogDoubleClickListener
import com.fenvolia.train.contract.api.LuggageView
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.di.component.DaggerLuggageComponent
import com.fenvolia.train.di.module.LuggageFragmentModule
import com.fenvolia.train.mvp.presenter.AddLuggagePresenter
import com.fenvolia.train.mvp.ui.adapter.ImageSelecterAdapter
import com.fenvolia.train.mvp.ui.fragment.MyHomeFragment
import com.fenvolia.train.mvp.ui.fragment.home.CaptureFragment
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.fragment_add_luggage.*
import me.shaohui.advancedluban.Luban
import rx.functions.Action1
import java.io.File
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * Implements LuggageView for the presenter, and TakeResultListener plus InvokeListener so
 * TakePhoto can report results and ask for permission checks.
 */
class AddLuggageFragment : BaseFragment<AddLuggagePresenter>(), LuggageView,
    TakePhoto.TakeResultListener, InvokeListener {

  /**
   * Camera output target; set before capture and saved and restored across instance state so the
   * null-data result branch can still read it.
   */
  private lateinit var imgUri: Uri
  private lateinit var imageSelecterAdapter: ImageSelecterAdapter
  private lateinit var baggageInfo: BaggageInfoResponse
  private lateinit var photos: ArrayList<String>
  /**
   * Adapter position of the tapped slot; the camera result overwrites photos at this index.
   */
  private var selectedPosition: Int = 0 // 当前选择的图片位置
  private lateinit var mTakePhoto: TakePhoto
  /**
   * Gallery limit, recomputed from the free slots each time the add slot is tapped.
   */
  private var maxSelectable: Int = 3

  companion object {
    val RESULT_IMAGES: Int = 110
    val REQUEST_PICK_IMAGE: Int = 111

    /**
     * The argument key "baggageInfo" must match the one read with !! in initData, or initData
     * throws.
     */
    fun newInstance(baggageInfo: BaggageInfoResponse): AddLuggageFragment {
      val addLuggageFragment = AddLuggageFragment()
      val args = Bundle()
      args.putParcelable("baggageInfo", baggageInfo)
      addLuggageFragment.arguments = args
      return addLuggageFragment
    }
  }

  private fun openImagePicker() {
    Matisse.from(this)
        .choose(MimeType.ofImage(), true)
        .maxSelectable(maxSelectable)
        .restrictOrientation(-1)
        .thumbnailScale(0.85f)
        .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
        .forResult(AddLuggageFragment.REQUEST_PICK_IMAGE)
  }

  private fun initClicks() {
    addDisposable(btn_back.throttleClicks().subscribe {
      pop()
    })
    addDisposable(btn_luggage_submit.throttleClicks().subscribe {
      // The name, phone and baggage name are checked here. Images are uploaded first and
      // submitLuggage runs with the resulting list.
      if (TextUtils.isEmpty("${et_luggage_name?.text}")) {
        showMessage(getString(R.string.l_no_name))
        return@subscribe
      }
      // toLongOrNull rejects empty or non-digit input such as "+86…", which lets submitLuggage
      // parse the phone with toLong.
      if ("${et_luggage_phone?.text}".toLongOrNull() == null) {
        showMessage("请输入联系方式")
        return@subscribe
      }
      if (TextUtils.isEmpty("${et_luggage_baggage_name?.text}")) {
        showMessage(getString(R.string.l_msg))
        return@subscribe
      }
      mPresenter?.uploadPhotos(mContext, photos)
    })
  }

  private fun updateUI() {
    // Pre-fills the phone from baggageInfo; the user can still edit it.
    et_luggage_phone?.setText(Editable.Factory.getInstance().newEditable(baggageInfo.phoneNum))
    titleBar?.text = getString(R.string.luggage_add)
    SpanUtils.with(tv_luggage_name_label)
      .append("姓名")
      .append(" ")
      .append("*")
      .setForegroundColor(ColorUtils.string2Int("#F9533A"))
      .create()
    SpanUtils.with(tv_luggage_phone_label)
      .append("联系方式")
      .append(" ")
      .append("*")
      .setForegroundColor(ColorUtils.string2Int("#F9533A"))
      .create()
    SpanUtils.with(tv_luggage_baggage_name)
      .append("行李名称")
      .append(" ")
      .append("*")
      .setForegroundColor(ColorUtils.string2Int("#F9533A"))
      .create()
    et_luggage_name?.setSpaceFilter()
    et_luggage_name?.setLengthFilter(10)
    et_luggage_baggage_name?.setSpaceFilter()
    et_luggage_baggage_name?.setLengthFilter(13)
    // Starts with only the add slot, so the label reads 0/3 (size 1 minus 1).
    photos = arrayListOf("")
    imageSelecterAdapter = ImageSelecterAdapter(mContext, R.layout.image_selecter, photos)
    recycler_luggage?.layoutManager = GridLayoutManager(mContext, 3)
    recycler_luggage?.adapter = imageSelecterAdapter
    // Only these two child views get click callbacks; other taps fall to the empty else branch.
    imageSelecterAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_delete)
    imageSelecterAdapter.setOnItemChildClickListener { _, view, position ->
      run {
        when (view.id) {
          R.id.iv_delete -> {
            // With an add slot present the list simply shrinks; with three real images, e.g.
            // [a,b,c] and deleting b, the result is [a,c,""] so an add slot comes back, and the
            // label shows 2/3.
            if (photos.contains("")) {
              photos.removeAt(position)
              imageSelecterAdapter.setList(photos)
              tv_luggage_baggage_img?.text = "行李图片（${photos.size - 1}/3）"
            } else {
              photos.removeAt(position)
              photos.add("")
              imageSelecterAdapter.setList(photos)
              tv_luggage_baggage_img?.text = "行李图片（${photos.size - 1}/3）"
            }
          }
          R.id.iv_select -> {
            selectedPosition = position
            // The empty string marks the add slot, so tapping it picks new photos while tapping a
            // real image opens the viewer.
            if ("" == photos[position]) {
              // Free slots, counting the add slot itself: for photos [a,""] (size 2) this gives 3
              // - 2 + 1 = 2.
              maxSelectable = 3 - photos.size + 1
              CustomDialog.showStratifiedDialog(
                  mContext,
                  getString(R.string.l_aking_pictures),
                  getString(R.string.l_photo_album), "", false,
                  { mPresenter?.checkCameraPermission() }, { mPresenter?.checkAlbumPermission() })
            } else {
              // The viewer returns an edited list under "newImgs" with RESULT_IMAGES, which
              // onFragmentResult handles.
              startForResult(ImageSwitcherFragment.newInstance(photos, position, false, true), RESULT_IMAGES)
            }
          }
          else -> {
          }
        }
      }
    }
  }

  override fun openPhotoPicker() {
    openImagePicker()
  }

  override fun showAddSuccess(response: BaggageIncResponse) {
    // Sets the "key_baggage_status" flag in the app store as soon as a baggage is added.
    AppConfig.getInstance().getStore().put("key_baggage_status", true)
    CustomDialog.showDoubleButtonDialog(mContext,
        getString(R.string.l_add_success),
        "",
        getString(R.string.l_check),
        getString(R.string.l_continue_to_add),
        object : DialogDoubleClickListener {
          override fun leftClick() {
            super.leftClick()
            // Parses member_id from the store, defaulting to "0"; a non-numeric stored value makes
            // toLong throw.
            mPresenter?.loadBaggageDetail(
                AppConfig.getInstance().getStore().getString("member_id", "0")!!.toLong(),
                response.baggageId.toLong()
            )
          }

          override fun rightClick() {
            super.rightClick()
            // Opens a new capture screen with argument 1 and pops back to MyHomeFragment.
            startWithPopTo(CaptureFragment.newInstance(1), MyHomeFragment::class.java, false)
          }
        }, true, false, false)
  }

  override fun showBaggageDetail(result: BaggageDetailResponse) {
    // Maps the detail status to a follow-up screen, e.g. 3 opens LogisticsPostFragment; statuses
    // outside 0..8 open nothing, and this fragment stays.
    when (result.detailStatus.toInt()) {
      0 -> startWithPop(CreateArchiveFragment.newInstance(result.baggageId))
      1 -> startWithPop(FindingFragment.newInstance(result.baggageId))
      2, 3 -> startWithPop(LogisticsPostFragment.newInstance(result.baggageId))
      4 -> startWithPop(FindingFragment.newInstance(result.baggageId))
      5, 6, 7 -> startWithPop(LogisticsSignFragment.newInstance(result.baggageId))
      8 -> startWithPop(FindingFragment.newInstance(result.baggageId))
    }
  }

  /**
   * 提交行李
   */
  override fun submitLuggage(images: ArrayList<String>) {
    // Request fields come from the store, the text fields and baggageInfo; the phone toLong relies
    // on the earlier toLongOrNull check in the submit click.
    mPresenter?.addBaggage(
        BaggageIncRequest(
            AppConfig.getInstance().getStore().getString("member_id", "0")!!.toLong(),
            et_luggage_baggage_name?.text.toString(),
            baggageInfo.baggageNo.toLong(),
            et_luggage_phone?.text.toString().toLong(),
            images,
            et_luggage_name?.text.toString()
        )
    )
  }

  override fun initData(savedInstanceState: Bundle?) {
    super.initData(savedInstanceState)
    baggageInfo = arguments?.getParcelable("baggageInfo")!!
    updateUI()
    initClicks()
  }

  override fun initView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_add_luggage, container, false)
  }

  override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
    // TakePhotoInvocationHandler consults this before running a TakePhoto method; both branches
    // return the checked type unchanged.
    val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
    return if (PermissionManager.TPermissionType.WAIT === type) {
      PermissionManager.TPermissionType.WAIT
    } else type
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (data != null) {
      // Gallery result: the picked paths are compressed as a batch, then appended after removing
      // the add slot.
      if (AddLuggageFragment.REQUEST_PICK_IMAGE == requestCode && resultCode == Activity.RESULT_OK) {
        val files = arrayListOf<File>()
        Matisse.obtainPathResult(data).forEach { files.add(FileUtils.getFileByPath(it)) }
        // Luban runs with max size 50 and gear 4, the same settings as the camera path below.
        Luban.compress(mContext, files)
          .setMaxSize(50)
          .putGear(4)
          .asListObservable()
          .subscribe(object : Action1<MutableList<File>> {
            override fun call(t: MutableList<File>) {
              // List and adapter changes are posted to the main thread because they touch views.
              ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                  photos.remove("")
                  t.forEach {
                    photos.add(it.absolutePath)
                  }
                  refreshPhotoView()
                }
              })
            }
          }, MultiCompressErrorHandler)
      } else {
        // Other requests that carry data go to TakePhoto, which reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data)
      }
    } else {
      // A null-data, non-cancelled result is treated as the camera capture written to imgUri, so
      // imgUri must already be set.
      if (resultCode != Activity.RESULT_CANCELED) {
        val uri = ImageFileUtils.getPath(mContext, imgUri)!!
        Luban.compress(mContext, FileUtils.getFileByPath(uri))
          .setMaxSize(50)
          .putGear(4)
          .asObservable()
          .subscribe(object : Action1<File> {
            override fun call(t: File) {
              // Fills the tapped slot directly; e.g. [a,""] with position 1 becomes [a,b], then
              // gains a new add slot below.
              photos[selectedPosition] = t.absolutePath
              ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                  // Re-adds an add slot only if fewer than three entries remain and the last is a
                  // real path: [a,b] becomes [a,b,""] (2/3), while [a,b,c] stays and shows 3/3.
                  if (photos.size < 3) {
                    if ("" != photos.last()) photos.add("")
                    tv_luggage_baggage_img?.text = "行李图片（${photos.size - 1}/3）"
                  } else {
                    tv_luggage_baggage_img?.text = "行李图片（${photos.size}/3）"
                  }
                  imageSelecterAdapter.setList(photos)
                }
              })
            }
          }, SingleCompressErrorHandler)
      }
    }
  }

  override fun onBackPressedSupport(): Boolean {
    // Posts "event_login_fail" on back, then returns false so normal back handling still runs.
    EventBusManager.getInstance().post(EventMessage("event_login_fail"))
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the camera target before TakePhoto restores its own state, so a result arriving
    // after recreation can resolve the file.
    savedInstanceState?.getParcelable<Uri>("imgUri")?.let { imgUri = it }
    getTakePhoto().onCreate(savedInstanceState)
  }

  override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    super.onFragmentResult(requestCode, resultCode, data)
    when {
      requestCode == RESULT_IMAGES && resultCode == Activity.RESULT_OK -> {
        // Replaces the whole list with the viewer's result; a missing bundle or key throws on !!.
        photos = data?.getStringArrayList("newImgs")!!
        refreshPhotoView()
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The isInitialized guard skips saving when no camera capture was started.
    if (::imgUri.isInitialized) outState.putParcelable("imgUri", imgUri)
    getTakePhoto().onSaveInstanceState(outState)
  }

  override fun setupFragmentComponent(appComponent: AppComponent) {
    DaggerLuggageComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .luggageFragmentModule(LuggageFragmentModule(this))
        .build()
        .inject(this)
  }

  override fun takeCancel() {
    Log.e(TAG, "takeCancel")
  }

  override fun takeFail(result: TResult?, msg: String?) {
    Log.e(TAG, "takeFail:" + msg)
  }

  override fun takeSuccess(result: TResult?) {
    // Removes the add slot first, since refreshPhotoView appends a fresh one whenever the size is
    // under three.
    photos.remove("")
    result!!.images.forEach {
      // Stores each image's originalPath.
      photos.add(it.originalPath)
    }
    refreshPhotoView()
  }

  override fun takePhotoFromCamera() {
    // Keeps the URI in a field so onActivityResult and onSaveInstanceState can reach it after the
    // camera returns.
    imgUri = ImageFileUtils.createImageUri(mContext)!!
    getTakePhoto().onPickFromCapture(imgUri)
  }

  override fun getFragment(): Fragment {
    return this
  }

  private fun getTakePhoto(): TakePhoto {
    // The TakePhoto is built once and reused, so lifecycle and result calls share one
    // instance configured with the 800 px / 50 KB compression.
    if (::mTakePhoto.isInitialized) return mTakePhoto
    mTakePhoto = TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
    /**
     * 压缩图片 大小 50KB
     * 像素 800 * 800 像素
     */
    val config = CompressConfig.Builder()
        .setMaxPixel(800)
        .setMaxSize(50 * 1024)
        .create()
    // Turns on TakePhoto's compression with the config above for this shared instance.
    mTakePhoto.onEnableCompress(config, true)
    return mTakePhoto
  }


  /**
   * Expects the add slot to be removed already: [a,b] becomes [a,b,""] with label 2/3, while
   * [a,b,c] is left as is with label 3/3.
   */
  private fun refreshPhotoView() {
    if (photos.size < 3) {
      photos.add("")
      tv_luggage_baggage_img?.text = "行李图片（${photos.size - 1}/3）"
    } else {
      tv_luggage_baggage_img?.text = "行李图片（${photos.size}/3）"
    }
    imageSelecterAdapter.setList(photos)
  }

  /**
   * On compression failure the stack trace is printed and photos stays unchanged; a null throwable
   * would throw on !!.
   */
  private object SingleCompressErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable?) {
      t!!.printStackTrace()
    }
  }

  /**
   * Same handling as the single-file handler, for the gallery batch.
   */
  private object MultiCompressErrorHandler : Action1<Throwable> {
    override fun call(t: Throwable?) {
      t!!.printStackTrace()
    }

  }

}
