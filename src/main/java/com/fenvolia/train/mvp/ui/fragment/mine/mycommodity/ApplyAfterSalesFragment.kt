/*
 * Lets the user fill in an after-sales request for one commodity: a fixed list of spec tags, a
 * reason picked from a popup, a description of at most 130 characters, and up to three photos
 * taken with the camera or picked from the gallery. The photos list of paths is the shared state
 * behind the picker grid, and an empty string in it marks the add slot. Camera, gallery, the image
 * viewer and delete each rewrite that list and push it back to the adapter with setList. Picking
 * goes through a proxied TakePhoto whose permission checks land in invoke. onCreate and
 * onSaveInstanceState carry imgUri and TakePhoto state across recreation, and submit hands the
 * whole list to the presenter for upload.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.train.app.utils.FlowLayoutUtils
import com.fenvolia.train.app.utils.PhotoPathUtils
import com.fenvolia.train.app.utils.ViewDrawableUtils
import com.fenvolia.train.app.widget.dialog.CancelOrderReasonDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.contract.view.ApplyAfterSalesView
import com.fenvolia.train.di.component.ApplyAfterSalesComponent
import com.fenvolia.train.di.module.ApplyAfterSalesModule
import com.fenvolia.train.mvp.presenter.ApplyAfterSalesPresenter
import com.fenvolia.train.mvp.ui.adapter.ImageSelecterAdapter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.AddLuggageFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.fragment_apply_after_sales.*
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

class ApplyAfterSalesFragment : BaseFragment<ApplyAfterSalesPresenter>(), ApplyAfterSalesView,
    TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Built lazily by getTakePhoto, so read it only through that method; onCreate and the result
     * callbacks may run before any pick has started.
     */
    private lateinit var mTakePhoto: TakePhoto
    /**
     * Picture paths shown in the grid, at most three entries, with "" for the add slot. It is
     * first assigned in initViews, so clicks and results rely on initData having run.
     */
    private lateinit var photos: ArrayList<String>
    /**
     * Grid index of the slot being filled. It is set on an iv_select click and read when the
     * camera or gallery result arrives.
     */
    private var position: Int = 0
    private val commodityAdapter: ProductNormShowAdapter = ProductNormShowAdapter(arrayListOf())
    private lateinit var imageSelecterAdapter: ImageSelecterAdapter
    /**
     * Target of the current camera capture. It is saved in onSaveInstanceState because
     * onActivityResult reads it, possibly after the activity was recreated.
     */
    private lateinit var imgUri: Uri

    override fun takeCancel() {
        Log.e(TAG, "cancle")
    }

    override fun takeFail(result: TResult?, msg: String?) {
        Log.e(TAG, "takeFail:$msg")
    }

    /**
     * Overwrites the chosen slot with the returned path, then refreshPhotos re-adds an add slot
     * while below three. Example: ["a",""] with a pick at index 1 becomes ["a","b"], then
     * ["a","b",""].
     */
    override fun takeSuccess(result: TResult?) {
        photos[position] = result!!.image.originalPath
        refreshPhotos()
    }

    private fun getTakePhoto(): TakePhoto {
        // The proxy is built once and reused; binding through the handler routes permission checks
        // to invoke().
        if (!::mTakePhoto.isInitialized) {
            mTakePhoto =
                TakePhotoInvocationHandler.of(this).bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return mTakePhoto
    }

    override fun onImagesSelected(images: ArrayList<String>) {
        Log.e("GaoLvHttpLog", images.toString())
    }

    /**
     * A new Uri is created for each capture and kept in imgUri, so the no-data branch of
     * onActivityResult can resolve the written file.
     */
    override fun openCamera() {
        imgUri = PhotoPathUtils.createImageUri(mContext)!!
        getTakePhoto().onPickFromCapture(imgUri)
    }

    override fun openGallery() {
        getTakePhoto().onPickFromGallery()
    }

    /**
     * initViews must run first, because initClick attaches listeners to imageSelecterAdapter,
     * which initViews creates.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        initClick()
    }

    private fun initClick() {
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        imageSelecterAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_delete)
        // The lambda's position shadows the field, and assigning this.position records which slot
        // the pending pick should fill.
        imageSelecterAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_select -> {
                    this.position = position
                    // An empty slot offers camera or album through the presenter. A filled slot
                    // opens the image viewer on all photos starting at this index, and its result
                    // comes back in onFragmentResult.
                    if ("" == photos[this.position]) {
                        CustomDialog.showStratifiedDialog(mContext,
                            topButtonText = getString(R.string.l_aking_pictures),
                            centerButtonText = getString(R.string.l_photo_album),
                            cancelable = false,
                            onTopClick = {
                                mPresenter?.requestCamera()
                            }, onCenterClick = {
                                mPresenter?.requestGallery()
                            })
                    } else {
                        startForResult(
                            ImageSwitcherFragment.newInstance(photos, position, true),
                            AddLuggageFragment.RESULT_IMAGES
                        )
                    }
                }
                R.id.iv_delete -> {
                    // Deleting keeps exactly one add slot. If one already exists the entry is just
                    // removed; if the grid was full, a new "" is appended. Example: ["a","b","c"]
                    // with index 1 deleted becomes ["a","c",""].
                    if (photos.contains("")) {
                        photos.removeAt(position)
                        imageSelecterAdapter.setList(photos)
                    } else {
                        photos.removeAt(position)
                        photos.add("")
                        imageSelecterAdapter.setList(photos)
                    }
                }
            }
        }
        addDisposable(cl_apply_after_sales_reason.clicks().subscribe {
            // The reason list is rebuilt on every click with nothing selected. The chosen text
            // replaces the label and switches it to a dark color.
            val reasons = ArrayList<CancelReasonResponse>()
            reasons.add(CancelReasonResponse(getString(R.string.time_of_delivery), false))
            reasons.add(CancelReasonResponse(getString(R.string.merchandise_address), false))
            reasons.add(CancelReasonResponse(getString(R.string.repeat_order), false))
            reasons.add(CancelReasonResponse(getString(R.string.lower_prices), false))
            reasons.add(CancelReasonResponse(getString(R.string.no_buy), false))
            reasons.add(CancelReasonResponse(getString(R.string.other_reasons), false))
            val builder = XPopup.Builder(mContext)
            val dialog: BasePopupView = CancelOrderReasonDialog(mContext,
                reasons,
                getString(R.string.not_cancel),
                getString(R.string.sure_refund),
                false,
                reasonItemClickListener = { it: String ->
                    tv_apply_after_sales_reason?.text = it
                    tv_apply_after_sales_reason?.setTextColor(Color.parseColor("#171717"))
                })
            builder.asCustom(dialog)
            dialog.show()
        })

        addDisposable(btn_apply_after_sales_submit_form.clicks().subscribe {
            // The list is passed as it stands, including any trailing "" add slot.
            mPresenter?.uploadImages(mContext, photos)
        })
    }

    private fun initViews() {
        titleBar?.text = getString(R.string.after_sales)
        // The commodity summary layout is restyled for this screen, with its price and
        // refund-state views hidden.
        commodity_message?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        commodity_message?.setPadding(ConvertUtils.dp2px(20f), 0, ConvertUtils.dp2px(20f), 0)
        iv_commodity_msg_price_label?.visibility = View.GONE
        tv_commodity_msg_price?.visibility = View.GONE
        tv_commodity_msg_refund_state?.visibility = View.GONE

        et_apply_after_sales_description?.let {
            ViewDrawableUtils.setupInput(it)
        }
        et_apply_after_sales_description?.let {
            // Caps the description at 130 characters.
            ViewDrawableUtils.setMaxLength(it, 130)
        }

        rv_flow_commodity_msg_format?.layoutManager =
            FlowLayoutUtils.createLayoutManager(mContext)
        rv_flow_commodity_msg_format?.adapter = commodityAdapter
        commodityAdapter.setList(
            arrayListOf(
                "\u89c4\u683c:1\u76d2",
                "\u989c\u8272:\u7ea2",
                "\u56de\u590d\u7684\u662f\u98de\u864e\u961f\u76d2",
                "\u989c\u8272\u591a\u5c11\u554a:\u7ea2",
                "\u56de\u590d\u7684\u662f\u98de\u864e\u961f\u76d2",
                "\u989c\u8272\u5927\u5927d:\u7ea2",
                "\u89c4\u683c\u6492:1\u76d2"
            )
        )
        // The grid starts with only the add slot.
        photos = arrayListOf("")
        imageSelecterAdapter =
            ImageSelecterAdapter(mContext, R.layout.image_selecter, photos)
        // Three columns, matching the three-photo limit used in refreshPhotos and
        // onActivityResult.
        rv_apply_after_sales_select_image?.layoutManager = GridLayoutManager(mContext, 3)
        rv_apply_after_sales_select_image?.adapter = imageSelecterAdapter
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_apply_after_sales, container, false)
    }


    override fun setData(data: Any?) {

    }

    /**
     * TakePhoto's invocation handler calls this for its operations. The permission type from
     * PermissionManager for the invoked method is returned to it.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type =
            PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
        }
        return type
    }

    /**
     * Builds the injection component with this view, which supplies mPresenter used by the click
     * handlers.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        ApplyAfterSalesComponent.builder().appComponent(appComponent)
            .applyAfterSalesModule(ApplyAfterSalesModule(this)).build().inject(this)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    override fun getFragment(): Fragment = this

    /**
     * Results that carry data go to TakePhoto, which reports back through takeSuccess or takeFail.
     * A cancelled result without data changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data)
        } else if (resultCode != Activity.RESULT_CANCELED) {
            // A camera capture returns no data; the picture was written to imgUri
            photos[position] = PhotoPathUtils.getRealPath(mContext, imgUri)!!
            // An add slot is appended only while fewer than three entries exist and the last one
            // is not already empty. Example: ["a"] after a capture becomes ["a",""], while
            // ["a","b","c"] stays as it is.
            if (photos.size < 3) {
                if ("" != photos.last()) {
                    photos.add("")
                }
            }
            imageSelecterAdapter.setList(photos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // imgUri is restored before TakePhoto reads its saved state, so a capture started before
        // recreation can still be resolved in onActivityResult.
        savedInstanceState?.getParcelable<Uri>("imgUri")?.let { imgUri = it }
        getTakePhoto().onCreate(savedInstanceState)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The image viewer returns the edited list under "newImgs", and that list replaces photos
        // entirely. refreshPhotos then re-adds the add slot when fewer than three remain.
        if (requestCode == AddLuggageFragment.RESULT_IMAGES && resultCode == Activity.RESULT_OK) {
            photos = data?.getStringArrayList("newImgs")!!
            refreshPhotos()
        }
    }

    // Appends an empty slot for adding a picture while fewer than 3 are shown
    private fun refreshPhotos() {
        if (photos.size < 3) {
            photos.add("")
        }
        imageSelecterAdapter.setList(photos)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // imgUri is lateinit and only assigned once a capture starts, so it is saved only after
        // that.
        if (::imgUri.isInitialized) {
            outState.putParcelable("imgUri", imgUri)
        }
        getTakePhoto().onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
