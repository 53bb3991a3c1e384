/*
 * Lets the user post an evaluation of one purchased item of an order: it shows the item summary, a
 * star rating, a 300-character comment box, a checkbox and a three-column grid of up to nine
 * photos. The grid is backed by the photos list, in which an empty string marks the add slot.
 * Album picks go through Matisse and camera shots go through a TakePhoto proxy, and Luban
 * compresses picked files before their paths enter the list. Pressing the right title button
 * stores the comment text and hands photos to the presenter's upload. The submit and
 * submitWithImages callbacks then build an EvaluationOrderRequest from the stored rating, comment
 * and item fields, without or with an image list.
 */
package com.fenvolia.train.mvp.ui.fragment.mine.mycommodity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Priority
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.request.EvaluationOrderRequest
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.utils.ImageFileUtils
import com.fenvolia.train.app.utils.LayoutManagerProvider
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSpaceFilter
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.core.contract.PostCommentsView
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.fenvolia.train.di.component.DaggerPostCommentsComponent
import com.fenvolia.train.di.module.PostCommentsModule
import com.fenvolia.train.mvp.presenter.PostCommentsPresenter
import com.fenvolia.train.mvp.ui.adapter.ImageSelecterPostCommentsAdapter
import com.fenvolia.train.mvp.ui.adapter.commodity.ProductNormShowAdapter
import com.fenvolia.train.mvp.ui.fragment.home.ImageSwitcherFragment
import com.fenvolia.train.mvp.ui.fragment.home.luggage.AddLuggageFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.utils.ArmsUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_post_comments.*
import me.shaohui.advancedluban.Luban
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.app.TakePhotoImpl
import org.devio.takephoto.model.InvokeParam
import org.devio.takephoto.model.TContextWrap
import org.devio.takephoto.model.TResult
import org.devio.takephoto.permission.InvokeListener
import org.devio.takephoto.permission.PermissionManager
import org.devio.takephoto.permission.TakePhotoInvocationHandler
import rx.functions.Action1

/**
 * 发布评价
 */
class PostCommentsFragment : BaseFragment<PostCommentsPresenter>(), PostCommentsView,
    TextWatcher, TakePhoto.TakeResultListener, InvokeListener {
    private lateinit var takePhoto: TakePhoto
    private lateinit var imageSelecterAdapter: ImageSelecterPostCommentsAdapter
    /**
     * Grid position of the slot tapped to add a picture; camera results are written back into
     * photos at this index.
     */
    private var photoIndex = 0
    /**
     * How many images the album picker may return; it is recomputed from the free slots each time
     * the add slot is tapped.
     */
    private var maxPhotos = 9
    /**
     * Target of the camera shot; it survives recreation through onSaveInstanceState and onCreate
     * so the result can still be read.
     */
    private lateinit var imgUri: Uri
    /**
     * Image paths shown in the grid, at most nine real ones; an empty string is the add slot and
     * stays last while fewer than nine images are held.
     */
    private lateinit var photos: ArrayList<String>
    /**
     * Rounded star value sent as the score; it starts at 5 to match setStar(5f) in initViews.
     */
    private var starRating: Int = 5
    /**
     * Comment text captured when the submit button is pressed.
     */
    private var comments: String = ""
    private lateinit var goods: Goods
    private var orderId = 0L

    private val productNormAdapter = ProductNormShowAdapter(java.util.ArrayList())

    companion object {
        val orderBeanKey = "orderBean"
        val orderIdKey = "orderId"

        // Packs the item and the order id under the keys that initData reads back; initData
        // requires both.
        fun newInstance(goods: Goods, orderId: Long): PostCommentsFragment {
            val fragment = PostCommentsFragment()
            val bundle = Bundle()
            bundle.putParcelable(orderBeanKey, goods)
            bundle.putLong(orderIdKey, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPostCommentsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .postCommentsModule(PostCommentsModule(this))
                .build()
                .inject(this)

    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_post_comments, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Because of the !!, a fragment created without newInstance fails here instead of later.
        goods = arguments?.getParcelable(orderBeanKey)!!
        orderId = arguments?.getLong(orderIdKey)!!
        // initViews creates photos and imageSelecterAdapter, which initListeners uses, so this
        // order must stay.
        initViews()
        initListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TakePhoto restores its own state from the same bundle this fragment fills in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState)
        // Restores the camera target so that a result arriving after the fragment was recreated
        // can still be located.
        savedInstanceState?.getParcelable<Uri>("imgUri")?.let { imgUri = it }
    }

    private fun initListeners() {
        sv_starview.setOnRatingChangeListener { RatingCount ->
            starRating=RatingCount.roundToInt()
            tv_starview_num.setText(RatingCount.roundToInt().toString()+"分")
        }
        addDisposable(btn_back.clicks().subscribe {
            pop()
        })
        edt_post_comments.addTextChangedListener(this)
        imageSelecterAdapter.addChildClickViewIds(
            R.id.iv_select,
            R.id.iv_delete
        )

        imageSelecterAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_select->{
                    photoIndex = position
                    // The empty string identifies the add slot; any other entry is a real image
                    // and opens the viewer instead.
                    if ("" == photos[position]) {
                        // Allows only the free slots: with ["a","b",""] (size 3) this gives 9 - 3
                        // + 1 = 7.
                        maxPhotos = 9 - photos.size + 1
                        // The two dialog actions ask the presenter for camera or album permission;
                        // openCamera and onAddPhotoClick below are the view callbacks that start
                        // the capture or the picker.
                        CustomDialog.showStratifiedDialog(mContext, getString(R.string.l_aking_pictures
                        ), getString(R.string.l_photo_album), "",false, { mPresenter?.checkCameraPermission() },
                            { mPresenter?.checkAlbumPermission() })
                    } else {
                        // The viewer's result returns through onFragmentResult, which replaces
                        // photos with its "newImgs" list.
                        startForResult(
                            ImageSwitcherFragment.newInstance(photos, position, false, true)
                            , AddLuggageFragment.RESULT_IMAGES
                        )
                    }
                }
                R.id.iv_delete->{
                    // When an add slot is present, removing the image leaves that slot in place. A
                    // full grid of nine has no slot, so one is appended after the removal; nine
                    // images become eight plus "".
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




        // The add slot, if present, is still in photos when the list goes to the presenter for
        // upload.
        addDisposable(btn_right.clicks().subscribe{
            if(edt_post_comments.text.toString().isEmpty()){
                // An empty box sends a default comment instead.
                comments = getString(R.string.defult_comments_des)
            }else{
                comments = edt_post_comments.text.toString()
            }

            mPresenter?.uploadEvaluationPhotos(mContext,photos)

        })
    }

    /**
     * Builds the request from the rating, the comment, the checkbox (1 when checked, else 0) and
     * the item fields, and passes null for the images.
     */
    override fun submit() {
        try {
            mPresenter?.submitEvaluation(
                EvaluationOrderRequest(
                    orderId,
                    goods.spuId.toLong(),
                    goods.skuId,
                    goods.spuName,
                    goods.skuName,
                    starRating.toLong(),
                    comments,
                    if (checkBox.isChecked) 1L else 0L,
                    goods.completionTime,
                    goods.skuAttr,
                    goods.id?.toLong(),
                    null
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The picker uses maxPhotos as it was set when the add slot was tapped.
     */
    override fun onAddPhotoClick() {
        openImagePicker()
    }

    private fun initViews() {
        titleBar?.text = "发布评价"
        // The right title button is the submit button wired in initListeners.
        btn_right?.setEndText("提交", Color.parseColor("#ff007aff"))
        commodity_message?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        commodity_message?.setPadding(SizeUtils.dp2px(20f), 0,SizeUtils.dp2px(20f), 0)
        iv_commodity_msg_price_label?.visibility = View.GONE
        tv_commodity_msg_price?.visibility = View.GONE
        tv_commodity_msg_refund_state?.visibility = View.GONE
        et_request_refund_description?.setSpaceFilter()
        et_request_refund_description?.setLengthFilter(130)
        sv_starview.setStar(5f)
        //商品规格
        rv_flow_commodity_msg_format?.layoutManager =
            LayoutManagerProvider.LayoutManagerFactory.createLayoutManager(mContext)
        rv_flow_commodity_msg_format?.adapter = productNormAdapter
        // Shows one entry that combines attributes and quantity; skuAttr "Red" with skuNumber 2
        // shows "Red数量x2".
        productNormAdapter.setList(arrayListOf("${goods.skuAttr}数量x${goods.skuNumber}"))
        tv_commodity_msg_content.text=goods.spuName
        val imageLoader: ImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
        // The item's skuImageUrl is appended to a fixed host prefix and loaded with high priority
        // and caching.
        imageLoader.loadImage(mContext,
            ImageLoadConfig.builder()
                .url("https://img.shop-photos.example${goods.skuImageUrl}")
                .priority(Priority.HIGH)
                .cacheEnabled(true)
                .imageView(iv_commodity_msg_img)
                .build())


        // Starts with only the add slot, and the same list instance is given to the adapter.
        photos = arrayListOf("")
        imageSelecterAdapter = ImageSelecterPostCommentsAdapter(mContext, R.layout.image_selecter_post_comments, photos)
        ArmsUtils.configRecyclerView(rv_post_coments, GridLayoutManager(mContext, 3))
        rv_post_coments?.adapter = imageSelecterAdapter

        edt_post_comments.setSpaceFilter()
        // The limit matches the "/300" counter shown by afterTextChanged.
        edt_post_comments.setLengthFilter(300)
    }

    override fun afterTextChanged(s: Editable?) {
        // Counts the trimmed text, so surrounding spaces are not counted: "  ab " shows 2/300.
        tv_num_edt.text= "${s.toString().trim().length}/300"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
    }

    override fun setData(data: Any?) {

    }

    /**
     * refresh photos
     */
    private fun refreshPhotos() {
        // Callers must first replace or remove the old add slot. Eight images gain a new "" slot,
        // and nine images get none.
        if (photos.size < 9) {
            photos.add("")
        }
        imageSelecterAdapter.setList(photos)
    }

    /**
     * 从相册选择图片
     */
    private fun openImagePicker() {
        // maxSelectable caps the selection at the free slots computed in the grid click handler.
        val picker = Matisse.from(this).choose(MimeType.ofImage(), true)
            .maxSelectable(maxPhotos)
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())

        // The result arrives in onActivityResult under REQUEST_PICK_IMAGE.
        picker.forResult(AddLuggageFragment.REQUEST_PICK_IMAGE)
    }

    override fun openCamera() {

        // Kept in imgUri so that the null-intent branch of onActivityResult and
        // onSaveInstanceState can use it.
        imgUri = ImageFileUtils.createImageUri(mContext)!!
        getTakePhoto().onPickFromCapture(imgUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-null intent is either an album result or is passed to TakePhoto; a null intent is
        // treated as a camera shot written to imgUri.
        if (data != null) {
            if (AddLuggageFragment.REQUEST_PICK_IMAGE == requestCode && resultCode == Activity.RESULT_OK) {
                val files = ArrayList<File>()

                Matisse.obtainPathResult(data)
                    .forEachIndexed { _, imgPath ->
                        files.add(FileUtils.getFileByPath(imgPath))
                    }

                // Compresses all picked files together, with the same settings as the camera path.
                val luban = Luban.compress(mContext, files)
                luban.setMaxSize(50)
                luban.putGear(4)
                // On the UI thread this drops the add slot, appends the compressed paths and lets
                // refreshPhotos re-add a slot if room remains; ["a",""] plus two picks becomes
                // ["a","p1","p2",""].
                luban.asListObservable().subscribe(Action1<List<File>> { fs ->
                    ThreadUtils.runOnUiThread {
                        photos.remove("")
                        for (file in fs) {
                            photos.add(file.absolutePath)
                        }
                        refreshPhotos()
                    }
                }, ListCompressErrorHandler.instance)
            } else {
                // TakePhotoImpl was built with this fragment as its result listener, so outcomes
                // come back through takeSuccess, takeFail or takeCancel.
                getTakePhoto().onActivityResult(requestCode, resultCode, data)
            }
        } else {
            // Any result code other than RESULT_CANCELED makes the code read the shot from imgUri.
            if (resultCode != Activity.RESULT_CANCELED) {
                // imgUri is set by openCamera or restored in onCreate; reaching here without it throws.
                val imgPath = ImageFileUtils.getRealPath(mContext, imgUri)!!
                val luban = Luban.compress(mContext, FileUtils.getFileByPath(imgPath))
                luban.setMaxSize(50)
                luban.putGear(4)
                luban.asObservable().subscribe(Action1<File> { file ->
                    photos[photoIndex] = file.absolutePath
                    ThreadUtils.runOnUiThread {
                        // Checking the last entry prevents a second add slot from being appended.
                        if (photos.size < 9 && "" != photos.last()) photos.add("")
                        imageSelecterAdapter.setList(photos)
                    }
                }, SingleCompressErrorHandler.instance)
            }
        }
    }

    /**
     * Replaces the tapped add slot with the uncompressed original path, and refreshPhotos then
     * re-adds a slot if room remains.
     */
    override fun takeSuccess(result: TResult?) {
        photos[photoIndex] = result!!.image.originalPath
        refreshPhotos()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        Log.e(TAG, "takeFail:$msg")
    }

    override fun takeCancel() {
        Log.e(TAG, "cancle")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getTakePhoto().onSaveInstanceState(outState)
        // The guard is needed because reading an uninitialized lateinit property throws, and
        // imgUri is only set once the camera has been opened.
        if (::imgUri.isInitialized) outState.putParcelable("imgUri", imgUri)

    }

    private fun getTakePhoto(): TakePhoto {
        // The proxy around TakePhotoImpl is built once and reused, so its calls go through invoke()
        // for the permission check.
        if (!::takePhoto.isInitialized) {
            takePhoto = TakePhotoInvocationHandler.of(this)
                .bind(TakePhotoImpl(this, this)) as TakePhoto
        }
        return takePhoto
    }

    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        // Returns the state that PermissionManager reports for the method the proxy is about to
        // run.
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
        }
        return type
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == AddLuggageFragment.RESULT_IMAGES && resultCode == Activity.RESULT_OK) {
            // The viewer's list replaces photos outright, and the !! throws if "newImgs" is
            // absent. refreshPhotos then hands the new list to the adapter, with an add slot if it
            // holds fewer than nine entries.
            photos = data?.getStringArrayList("newImgs")!!
            refreshPhotos()
        }
    }

    override fun openCommentDetails() {
        // startWithPop replaces this screen with the details screen and passes the order id as a
        // string.
        startWithPop(CommentDetailsFragment.newInstance(goods,orderId.toString()))
    }

    /**
     * Builds the same request as submit, but carries the given image list.
     */
    override fun submitWithImages(images: ArrayList<String>) {
        try {
            mPresenter?.submitEvaluation(
                EvaluationOrderRequest(
                    orderId,
                    goods.spuId.toLong(),
                    goods.skuId,
                    goods.spuName,
                    goods.skuName,
                    starRating.toLong(),
                    comments,
                    if (checkBox.isChecked) 1L else 0L,
                    goods.completionTime,
                    goods.skuAttr,
                    goods.id?.toLong(),
                    images
                )
            )
        } catch (e: Exception) {
        }
    }
}
