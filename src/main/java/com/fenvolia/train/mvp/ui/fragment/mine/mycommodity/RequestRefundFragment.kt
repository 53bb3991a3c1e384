/*
 * Runs the screen where a buyer asks for a refund or after-sales service on one ordered item.
 * initData reads the order id, type and goods from the arguments. setupViews then fills the goods
 * summary and creates the photo list and its adapter, and bindClicks wires the reason picker,
 * photo slots and submit button; this order matters because bindClicks uses the adapter that
 * setupViews creates. Photos come from the camera (via TakePhoto or a file Uri) or the album (via
 * Matisse), are compressed with Luban and stored in the shared photos list. Submitting passes that
 * list to the presenter, and its callbacks build the RefundSalesRequest.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Priority
import com.fenvolia.train.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.request.GoodsInfo
import com.fenvolia.train.app.entity.request.RefundInfo
import com.fenvolia.train.app.entity.request.RefundSalesRequest
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.train.app.entity.response.GoodsOderInfo
import com.fenvolia.train.app.utils.ImageFileUtils
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.dialog.CancelOrderReasonDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.core.contract.RequestRefundView as RequestRefundContract2
import com.fenvolia.train.di.component.DaggerRequestRefundComponent
import com.fenvolia.train.di.module.RequestRefundModule
import com.fenvolia.train.mvp.presenter.RequestRefundPresenter
import com.fenvolia.train.mvp.ui.adapter.ImageSelecterAdapter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.AddLuggageFragment
import com.fenvolia.traintravel.R as IR
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import me.shaohui.advancedluban.Luban
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler

/**
 * @desc: 订单/商品订单 - 申请退款
 */
class RequestRefundFragment: BaseFragment<RequestRefundPresenter>(), RequestRefundContract2, TakePhoto.TakeResultListener , InvokeListener {

    /**
     * Shows goods.skuAttr as its single entry in the spec list.
     */
    private val normAdapter = ProductNormShowAdapter(arrayListOf())

    /**
     * Stays -1 until initData copies the argument; it is sent as the order id in GoodsInfo.
     */
    private var orderId: Long = -1

    /**
     * 0 means refund and 1 means after-sales. It picks the title and the reason list, and it is
     * sent in RefundInfo.
     */
    private var refundType: Int = -1

    private lateinit var goods: GoodsOderInfo

    private lateinit var imageAdapter: ImageSelecterAdapter

    /**
     * Image paths shown in the grid. An empty string marks the "add" slot, which sits at the end
     * while fewer than three images are held, so the list never exceeds three entries.
     */
    private lateinit var photos: ArrayList<String>

    /**
     * The slot a camera result is written into. It is set when a photo slot is tapped.
     */
    private var selectedIndex: Int = 0

    private lateinit var takePhoto: TakePhoto

    /**
     * Album picking limit handed to Matisse. It is recomputed from the free slots each time an
     * empty slot is tapped.
     */
    private var maxSelectCount = 3

    /**
     * Target file for a camera capture. It is saved across recreation so the capture result can
     * still be located.
     */
    private lateinit var imgUri: Uri

    companion object {

        private const val ARG_ORDER_ID = "orderId"

        private const val ARG_TYPE = "type"

        private const val ARG_GOODS = "goods"

        /**
         * newInstance writes the bundle and initData reads it through these getters, so both use
         * the same keys.
         */
        fun getOrderIdKey() = ARG_ORDER_ID

        fun getTypeKey() = ARG_TYPE

        fun getGoodsKey() = ARG_GOODS

        /**
         * @param orderId 订单编号
         * @param type 退款类型：0:退款 1:售后
         * @param goods 商品信息
         */
        fun newInstance(
            orderId: Long, type: Int, goods: GoodsOderInfo
        ): RequestRefundFragment {
            val fragment = RequestRefundFragment()
            fragment.arguments = Bundle().apply {
                putLong(getOrderIdKey(), orderId)
                putInt(getTypeKey(), type)
                putParcelable(getGoodsKey(), goods)
            }
            return fragment
        }

    }

    /**
     * Builds the Dagger graph with a module bound to this view, which injects mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRequestRefundComponent
            .builder()
            .appComponent(appComponent)
            .requestRefundModule(RequestRefundModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(IR.layout.fragment_request_refund, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // A null arguments bundle throws here, so the fragment must be created through
        // newInstance.
        orderId = arguments?.getLong(getOrderIdKey())!!
        refundType = arguments?.getInt(getTypeKey())!!
        goods = arguments?.getParcelable(getGoodsKey())!!

        // setupViews must run first: it initialises the lateinit photos and imageAdapter that
        // bindClicks uses.
        setupViews()
        bindClicks()
    }

    private fun bindClicks() {
        addDisposable(requireView().findViewById<Button>(R.id.btn_back).clicks().subscribe({pop()}))
        imageAdapter.addChildClickViewIds(IR.id.iv_select, IR.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                IR.id.iv_delete -> {
                    // If an "add" slot is present, only the item is removed. Otherwise the list
                    // was full, so a slot is restored; for example, ["a","b","c"] minus "b"
                    // becomes ["a","c",""].
                    if (photos.contains("")) {
                        photos.removeAt(position)
                        imageAdapter.setList(photos)
                    } else {
                        photos.removeAt(position)
                        photos.add("")
                        imageAdapter.setList(photos)
                    }
                }
                IR.id.iv_select -> {
                    selectedIndex = position
                    // An empty slot asks for camera or album. The album limit counts the free
                    // slots including this one: with ["a",""], 3 - 2 + 1 = 2.
                    if ("" == photos[selectedIndex]) {
                        maxSelectCount = 3 - photos.size + 1
                        CustomDialog.showStratifiedDialog(
                            mContext, getString(IR.string.l_aking_pictures),
                            getString(IR.string.l_photo_album), "", false, { mPresenter?.checkCameraPermission() }
                        ) { mPresenter?.checkAlbumPermission() }
                    } else {
                        // A filled slot opens the preview instead. Its edited list comes back in
                        // onFragmentResult under RESULT_IMAGES.
                        startForResult(ImageSwitcherFragment.newInstance(photos, position, true), AddLuggageFragment.RESULT_IMAGES)
                    }
                }
            }
        }
        // Both branches open the same dialog and differ only in the reason list: order-level
        // reasons for a refund, goods-quality reasons for after-sales.
        if (refundType == 0) {
            addDisposable(
                requireView().findViewById<ConstraintLayout>(R.id.cl_request_refund_reason).clicks().subscribe({
                    val cancelReasons = arrayListOf<CancelReasonResponse>()
                    cancelReasons.add(CancelReasonResponse("多拍/拍错/不想要", false))
                    cancelReasons.add(CancelReasonResponse("快递一直未送到", false))
                    cancelReasons.add(CancelReasonResponse("未按约定时间发货", false))
                    cancelReasons.add(CancelReasonResponse("快递无跟踪记录", false))
                    cancelReasons.add(CancelReasonResponse("空包裹", false))
                    cancelReasons.add(CancelReasonResponse("其他", false))
                    val dialog = CancelOrderReasonDialog(
                        mContext,
                        cancelReasons,
                        "暂不退款",
                        "确定退款",
                        false,
                        "请选择退款原因") {
                        // The chosen reason replaces the placeholder text in the label, and the
                        // submit check later reads that text back.
                        requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.text = it
                        requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.setTextColor(Color.parseColor("#171717"))
                    }
                    XPopup.Builder(mContext).asCustom(dialog)
                    dialog.show()
                })
            )
        } else {
            addDisposable(
                requireView().findViewById<ConstraintLayout>(R.id.cl_request_refund_reason).clicks().subscribe({
                    val cancelReasons = arrayListOf<CancelReasonResponse>()
                    cancelReasons.add(CancelReasonResponse("尺寸拍错/不喜欢/效果不好", false))
                    cancelReasons.add(CancelReasonResponse("卖家承诺的服务费用不符", false))
                    cancelReasons.add(CancelReasonResponse("质量问题", false))
                    cancelReasons.add(CancelReasonResponse("材质与商品描述不符", false))
                    cancelReasons.add(CancelReasonResponse("大小尺寸与商品描述不符", false))
                    cancelReasons.add(CancelReasonResponse("做工瑕疵问题", false))
                    cancelReasons.add(CancelReasonResponse("颜色/图案/花色/款式等不符", false))
                    cancelReasons.add(CancelReasonResponse("卖家发错货", false))
                    cancelReasons.add(CancelReasonResponse("假冒品牌", false))
                    cancelReasons.add(CancelReasonResponse("收到商品少件/破损/污渍/变形等", false))
                    cancelReasons.add(CancelReasonResponse("缺少配件", false))
                    cancelReasons.add(CancelReasonResponse("发票问题", false))
                    cancelReasons.add(CancelReasonResponse("退运费", false))
                    cancelReasons.add(CancelReasonResponse("未按约定时间发货", false))
                    val dialog = CancelOrderReasonDialog(
                        mContext,
                        cancelReasons,
                        "暂不退款",
                        "确定退款",
                        false,
                        "请选择退款原因") {
                        requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.text = it
                        requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.setTextColor(Color.parseColor("#171717"))
                    }
                    XPopup.Builder(mContext).asCustom(dialog)
                    dialog.show()
                })
            )
        }
        addDisposable(
            requireView().findViewById<Button>(R.id.btn_request_refund_submit_form).clicks().subscribe({
                // A reason counts as unchosen while the label still holds the placeholder text
                // containing "请选择".
                if (requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.text.toString().contains("请选择")) {
                    showMessage("请选择退款原因")
                    return@subscribe
                }
                // The whole list, including any empty "add" slot, is handed to the presenter.
                mPresenter?.uploadPhotos(mContext, photos)
            })
        )

    }

    private fun setupViews() {
        if (refundType == 0) {
            requireView().findViewById<TextView>(R.id.titleBar)?.text = StringUtils.getString(IR.string.to_apply_for_refund)
        } else {
            requireView().findViewById<TextView>(R.id.titleBar)?.text = getString(IR.string.after_sales)
        }

        // Restyles the shared goods-summary layout for this screen and hides its price and
        // refund-state fields.
        requireView().findViewById<View>(R.id.commodity_message)?.setBackgroundColor(ColorUtils.getColor(IR.color.white))
        requireView().findViewById<View>(R.id.commodity_message)?.setPadding(
            SizeUtils.dp2px(20F), 0, SizeUtils.dp2px(20F), 0
        )
        requireView().findViewById<TextView>(R.id.iv_commodity_msg_price_label)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_price)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_refund_state)?.visibility = View.GONE

        // Spaces are filtered out, and the description is limited to 150 characters.
        requireView().findViewById<EditText>(R.id.et_request_refund_description)?.setSpaceFilter()
        requireView().findViewById<EditText>(R.id.et_request_refund_description)?.setLengthFilter(150)
        // The image URL is a fixed host prefix joined to goods.skuImageUrl, loaded at high
        // priority with caching.
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        imageLoader.loadImage(
            context, ImageLoadConfig.builder()
                .url("https://img.shop.example" + goods.skuImageUrl)
                .priority(Priority.HIGH)
                .enableCache(true)
                .into(requireView().findViewById<ImageView>(R.id.iv_commodity_msg_img))
                .build()
        )
        requireView().findViewById<TextView>(R.id.tv_commodity_msg_content).text = goods.spuName
        // The paid amount is rounded half-up to two decimals before formatting, so 9.5 displays as
        // 9.50.
        requireView().findViewById<TextView>(R.id.tv_request_refund_amount).text = String.format(getString(IR.string.money_), BigDecimal(goods.payAmount).setScale(2, RoundingMode.HALF_UP)) //实付金额
        requireView().findViewById<RecyclerView>(R.id.rv_flow_commodity_msg_format)?.layoutManager = LayoutManagerProvider.newLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_flow_commodity_msg_format)?.adapter = normAdapter
        normAdapter.setList(arrayListOf(goods.skuAttr));
        //初始化照片列表
        photos = arrayListOf("")
        imageAdapter = ImageSelecterAdapter(mContext, IR.layout.image_selecter, photos)
        // A three-column grid, matching the three-photo limit.
        requireView().findViewById<RecyclerView>(R.id.rv_request_refund_select_image)?.layoutManager = GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_request_refund_select_image)?.adapter = imageAdapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three cases: any result with data, a cancel without data, and any other result without
        // data, which is treated as a camera capture into imgUri.
        when {
            data != null -> {
                // Album picks are recognised by REQUEST_PICK_IMAGE. Any other result that carries
                // data is handed to TakePhoto.
                if (AddLuggageFragment.REQUEST_PICK_IMAGE == requestCode && resultCode == Activity.RESULT_OK) {
                    val files = arrayListOf<File>()
                    Matisse.obtainPathResult(data).forEach {
                        files.add(FileUtils.getFileByPath(it)!!)
                    }
                    // The files are compressed together, and the settings below are applied before
                    // the observable is created.
                    Luban.compress(mContext, files).apply{
                        setMaxSize(50)
                        putGear(4)
                    }.asListObservable().subscribe({
                        // The list is touched on the UI thread. The "add" slot is dropped and the
                        // compressed files are appended, then refreshImageList restores the slot
                        // if room remains: ["a",""] plus two picks gives ["a","b","c"].
                        ThreadUtils.runOnUiThread(Runnable {
                            photos.remove("") // 删除多余的资源
                            it.forEach {photos.add(it.absolutePath)}
                            refreshImageList()
                        })
                    }, {it.printStackTrace()})
                } else {

                    getTakePhoto().onActivityResult(requestCode, resultCode, data)
                }
            }
            resultCode == Activity.RESULT_CANCELED -> {
                // 用户取消拍照
            }
            else -> {
                // Capture path: the file behind imgUri is compressed and replaces the tapped slot,
                // and an "add" slot is appended only if fewer than three are held and the last
                // entry isn't already empty.
                val path = ImageFileUtils.getPath(mContext, imgUri)!!
                Luban.compress(mContext, FileUtils.getFileByPath(path)).apply{
                    setMaxSize(50)
                    putGear(4)
                }.asObservable().subscribe( {
                    // For example, ["a",""] with selectedIndex 1 becomes ["a","b"], then
                    // ["a","b",""].
                    photos[selectedIndex] = it.absolutePath
                    ThreadUtils.runOnUiThread(Runnable {
                        if (photos.size < 3) if ("" != photos.last()) photos.add("")
                        imageAdapter.setList(photos)
                    })
                }, {it.printStackTrace()})
            }
        }
    }

    // -----------------------------------------------------
    // 权限处理回调
    // -----------------------------------------------------
    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType = PermissionManager
        .checkPermission(TContextWrap.of(this), invokeParam.method)

    /**
     * The Uri is kept in imgUri because a capture that returns no data is read back from it in
     * onActivityResult.
     */
    override fun takePhotoFromCamera() {
        imgUri = ImageFileUtils.createUri(mContext)!!
        getTakePhoto().onPickFromCapture(imgUri)
    }

    /**
     * The picker uses the maxSelectCount computed when the empty slot was tapped.
     */
    override fun openImagePicker() {
        launchMatisse()
    }

    /**
     * Called with the uploaded image references. A description that is blank after trimming is
     * sent as null; otherwise the untrimmed text is sent.
     */
    override fun submitRefundWithImages(images: ArrayList<String>) {
        Log.e("GaoLvHttpLog", images.toString())
        val description = requireView().findViewById<EditText>(R.id.et_request_refund_description).text.toString()
        val descriptionStr = if (TextUtils.isEmpty(description.trim())) null else requireView().findViewById<EditText>(R.id.et_request_refund_description).text.toString()
        mPresenter?.requestRefund(
            RefundSalesRequest(
                GoodsInfo(goods.skuId, orderId),
                RefundInfo(requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.text.toString(), refundType, descriptionStr, images)
            )
        )
    }

    /**
     * Same request as submitRefundWithImages, but with no image list.
     */
    override fun submitRefund() {
        val description = requireView().findViewById<EditText>(R.id.et_request_refund_description).text.toString()
        val descriptionStr = if (TextUtils.isEmpty(description.trim())) null else requireView().findViewById<EditText>(R.id.et_request_refund_description).text.toString()
        mPresenter?.requestRefund(
            RefundSalesRequest(
                GoodsInfo(goods.skuId, orderId),
                RefundInfo(requireView().findViewById<TextView>(R.id.tv_request_refund_reason)?.text.toString(), refundType, descriptionStr, null)
            )
        )
    }

    /**
     * Replaces this screen with the refund details. A non-numeric id throws NumberFormatException.
     */
    override fun showRefundDetail(id: String) {
        startWithPop(RefundDetailsFragment.newInstance(id.toLong()))
    }

    /**
     * Callers either remove the "add" slot or fill it before calling, so this only re-adds it when
     * room remains.
     */
    private fun refreshImageList() {
        if (photos.size < 3) photos.add("")
        imageAdapter.setList(photos)
    }

    override fun onFail(msg: String) {
        showMessage(msg)
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * The first call wraps a TakePhotoImpl through the invocation handler bound to this
     * fragment and stores it in takePhoto; later calls reuse it.
     */
    private fun getTakePhoto(): TakePhoto {
        if (!::takePhoto.isInitialized) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    /**
     * Allows several images up to maxSelectCount. The request code matches the album branch in
     * onActivityResult.
     */
    private fun launchMatisse() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .maxSelectable(maxSelectCount) //不可超过最大值
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
            .forResult(AddLuggageFragment.REQUEST_PICK_IMAGE)
    }

    /**
     * Keeps the capture target and TakePhoto's state across process recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::imgUri.isInitialized) outState.putParcelable("imgUri", imgUri)
        getTakePhoto().onSaveInstanceState(outState)
    }

    /**
     * imgUri is restored before TakePhoto re-creates itself, so a pending capture can still be
     * resolved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getParcelable<Uri>("imgUri")?.let { imgUri = it }
        getTakePhoto().onCreate(savedInstanceState)
    }

    /**
     * The preview returns its edited list under "newImgs", which replaces photos outright. A
     * missing list throws.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == AddLuggageFragment.RESULT_IMAGES && resultCode == Activity.RESULT_OK) {
            photos = data?.getStringArrayList("newImgs")!!
            refreshImageList()
        }
    }

    override fun setData(data: Any?) {
    }

    /**
     * The original (uncompressed) path fills the tapped slot, then the "add" slot is re-added if
     * room remains.
     */
    override fun takeSuccess(result: TResult?) {
        photos[selectedIndex] = result!!.image.originalPath
        refreshImageList()
    }

    /**
     * Failures and cancels are only logged, and the photo list is left unchanged.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        Log.e(TAG, "takeFail:$msg")
    }

    override fun takeCancel() {
        Log.e(TAG, "cancle")
    }

    override fun getFragment(): Fragment = this

}
