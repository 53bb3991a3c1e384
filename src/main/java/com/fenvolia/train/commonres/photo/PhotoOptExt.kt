/*
 * Wraps the EasyPhotos picker, camera and cropper for two kinds of screen: a grid that collects
 * several images, and a single cropped image. simpleToUsePhoto stores its adapter in the
 * file-level imageAdapter. From then on, checkImageData, checkAlbum, checkCamera and the click
 * handlers all read and replace that one adapter's list, so only the most recently set-up grid is
 * served. A tap on the add tile opens a StratifiedDialog built by getBasePopEntry. The chosen
 * entry checks runtime permissions, runs the camera or album, and rebuilds the grid as image paths
 * followed by the add tile. getBasePopEntryCrop follows the same permission-then-launch path but
 * hands back only one path.
 */
package com.fenvolia.train.commonres.photo

import android.Manifest
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BigPicturePreviewParameter
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.utils.onRequestPermissionFailurePopView
import com.fenvolia.train.commonres.utils.onRequestPermissionFailureWithAskNeverAgainPopView
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BigPicturePreviewDialog
import com.fenvolia.train.commonres.widget.dialog.StratifiedDialog
import com.fenvolia.train.commonsdk.permission.PermissionUtil
import com.fenvolia.train.commonres.utils.RequestPermissionImpl
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.math.ceil

/**
 *desc: 照相选择封装
 */
//<editor-fold defaultState="collapsed" desc="扩展方法">
private var imageAdapter: PhotoImageAdapter? = null

/**
 * Returns every image path in the grid with all network paths first and then all local ones. This
 * is not necessarily the grid's own order. The add tile is left out. With no adapter or an empty
 * list, both lookups miss and the result is empty.
 */
fun getFinallyImageData(): ArrayList<String> {
    val finallyList: ArrayList<String> = arrayListOf()
    finallyList.addAll(checkImageData()["NET"] ?: arrayListOf())
    finallyList.addAll(checkImageData()["LOCAL"] ?: arrayListOf())
    return finallyList
}

/**
 * Every occurrence of baseUrl is removed from each network path, not just a leading one. So with
 * baseUrl B, the path "B/img/1.jpg" becomes "/img/1.jpg". Local paths are not included.
 */
fun getFinallyNetImageList(baseUrl: String): ArrayList<String> {
    val finallyList: ArrayList<String> = arrayListOf()
    checkImageData()["NET"]?.forEach { finallyList.add(it.replace(baseUrl, "", false)) }
    return finallyList
}

/**
 * 把列表中的图片地址按网络图片（"NET"）和本地图片（"LOCAL"）分开
 */
fun checkImageData(): Map<String, ArrayList<String>> {
    // The map gets no keys at all when there is no adapter or its data is empty, so callers must
    // handle missing "NET" and "LOCAL" entries.
    val map = mutableMapOf<String, ArrayList<String>>()
    imageAdapter?.data?.isNotEmptyList {
        // Keeps only String entries, which drops the Int drawable id used for the add tile.
        val stringList = it.filterIsInstance<String>()
        // The http test is case-sensitive because ignoreCase is false, so anything starting with
        // "https" also counts as network while "HTTP" does not. Every other string, such as a
        // compressed file path, lands in "LOCAL".
        val finalList = stringList.partition { path ->
            path.startsWith("http", false)
        }
        map["NET"] = ArrayList(finalList.first)
        map["LOCAL"] = ArrayList(finalList.second)
    }
    return map
}

/**
 * 打开相册选择图片
 * [context] 上下文
 * [maxSelectSize] 最大图片选择数量 int 类型
 */
fun createAlbum(
    context: FragmentActivity,
    maxSelectSize: Int,
    photoResult: (resultPhotos: java.util.ArrayList<Photo>?,
                  resultPaths: ArrayList<String>?,
                  isOriginal: Boolean) -> Unit,
) {
    // The picker result reaches photoResult only through the SelectCallback, after the album
    // screen returns. Images are compressed with LubanCompressEngine, GIFs are excluded and at
    // most maxSelectSize can be picked.
    EasyPhotos.createAlbum(context, false, GlideEngine4EasyPhoto)
        .setCount(maxSelectSize) //参数说明：最大可选数
        .setPuzzleMenu(false)
        .isCompress(true)
        .setCompressEngine(LubanCompressEngine)
        .filter("image")
        .setGif(false)
        .setCleanMenu(false)
        .setOriginalMenu(false, false, "")
        .start(object : SelectCallback() {
            // Forwards all three values unchanged, including nulls.
            override fun onResult(photos: java.util.ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean) {
                photoResult(photos, paths, isOriginal)
            }
        })
}

/**
 * 生成拍照资源
 *[context] 上下文
 */
fun createCamera(
    context: FragmentActivity,
    photoResult: (resultPhotos: java.util.ArrayList<Photo>?,
                  resultPaths: ArrayList<String>?,
                  isOriginal: Boolean) -> Unit,
) {
    // Uses the system camera and compresses the shot with the same Luban engine as the album path.
    EasyPhotos.createCamera(context)
        .enableSystemCamera(true) //开启系统相机
        .isCompress(true)
        .setCompressEngine(LubanCompressEngine)
        .start(object : SelectCallback() {
            override fun onResult(photos: java.util.ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean) {
                photoResult( photos, paths, isOriginal)
            }
        })
}

/**
 * Album pick with cropping, defaulting to a square, circular, 90-quality crop. getBasePopEntryCrop
 * passes every option explicitly, so these defaults apply only to direct callers.
 */
fun createCrop4Album(
    context: FragmentActivity,
    compressionQuality: Int = 90,
    isCircleDimmedLayer: Boolean = true,
    isShowCropFrame: Boolean = false,
    isShowCropGrid: Boolean = false,
    isFreeStyleCrop: Boolean = false,
    isHideBottomControls: Boolean = false,
    aspectRatioX: Float = 1F,
    aspectRatioY: Float = 1F,
    photoResult: (resultPhotos: java.util.ArrayList<Photo>?,
                  resultPaths: ArrayList<String>?,
                  isOriginal: Boolean) -> Unit,
) {
    // Single selection returns right away (enableSingleCheckedBack), and isCrop routes the picked
    // image through the crop screen before the callback fires.
    EasyPhotos.createAlbum(context, false, GlideEngine4EasyPhoto)
        .enableSingleCheckedBack(true)
        .filter("image")
        .setCleanMenu(false)
        .setOriginalMenu(false, false, "")
        .setPuzzleMenu(false)
        .isCrop(true)
        .setCompressionQuality(compressionQuality) //裁剪之后输出图片质量
        .setCircleDimmedLayer(isCircleDimmedLayer) //开启圆形裁剪
        .setShowCropFrame(isShowCropFrame) //DragFrame模式下，是否显示裁剪框
        .setShowCropGrid(isShowCropGrid) //DragFrame模式下，是否显示裁剪网格
        .setHideBottomControls(isHideBottomControls) //是否隐藏下方工具栏
        .setAspectRatio(aspectRatioX, aspectRatioY) //固定裁剪框为某宽高比
        .setFreeStyleCropEnabled(isFreeStyleCrop) //是否可随意裁剪
        .start(object : SelectCallback() {
            override fun onResult(photos: java.util.ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean) {
                photoResult(photos, paths, isOriginal)
            }
        })
}

/**
 * Same crop options as createCrop4Album, but the source image comes from the system camera.
 */
fun createCrop4Camera(
    context: FragmentActivity,
    compressionQuality: Int = 90,
    isCircleDimmedLayer: Boolean = true,
    isShowCropFrame: Boolean = false,
    isShowCropGrid: Boolean = false,
    isFreeStyleCrop: Boolean = false,
    isHideBottomControls: Boolean = false,
    aspectRatioX: Float = 1F,
    aspectRatioY: Float = 1F,
    photoResult: (resultPhotos: java.util.ArrayList<Photo>?,
                  resultPaths: ArrayList<String>?,
                  isOriginal: Boolean) -> Unit,
) {
    EasyPhotos.createCamera(context)
        .enableSystemCamera(true) //开启系统相机
        .enableSingleCheckedBack(true)
        .filter("image")
        .setCleanMenu(false)
        .setOriginalMenu(false, false, "")
        .setPuzzleMenu(false)
        .isCrop(true)
        .setCompressionQuality(compressionQuality) //裁剪之后输出图片质量
        .setCircleDimmedLayer(isCircleDimmedLayer) //开启圆形裁剪
        .setShowCropFrame(isShowCropFrame) //DragFrame模式下，是否显示裁剪框
        .setShowCropGrid(isShowCropGrid) //DragFrame模式下，是否显示裁剪网格
        .setHideBottomControls(isHideBottomControls) //是否隐藏下方工具栏
        .setAspectRatio(aspectRatioX, aspectRatioY) //固定裁剪框为某宽高比
        .setFreeStyleCropEnabled(isFreeStyleCrop) //是否可随意裁剪
        .start(object : SelectCallback() {
            override fun onResult(photos: java.util.ArrayList<Photo>?, paths: ArrayList<String>?, isOriginal: Boolean) {
                photoResult(photos ,paths, isOriginal)
            }
        })
}

/**
 * Builds only the menu data for the grid's add tile; the caller wraps it in a StratifiedDialog.
 * The listener receives the tapped index, which matches the order of data: 0 is the camera entry
 * and 1 is the album entry.
 */
fun getBasePopEntry(
    context: FragmentActivity,
    maxSelectSize: Int,
    textView: TextView? = null,
    textViewMessage: String? = null,
): StratifiedBean {
    // The order of these labels defines the indices handled in the when block below.
    val data = arrayListOf("拍照", "从相册选择")
    val stratifiedBean = StratifiedBean(
        itemClickListener = {
            when (it) {
                0 -> {
                    // When the permission is already held, the camera opens at once. Otherwise
                    // onRequestPermissionSuccess runs the same checkCamera call, so both paths end
                    // identically.
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        checkCamera(context, textView, textViewMessage, maxSelectSize)
                    } else {
                        PermissionUtil.launchCamera(object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                                // This failure variant shows its popup through an extension on the
                                // activity, while the plain failure below uses a top-level
                                // function.
                                context.onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
                            }

                            override fun onRequestPermissionFailure(permissions: List<String>) {
                                onRequestPermissionFailurePopView(permissions)
                            }

                            override fun onRequestPermissionSuccess() {
                                checkCamera(context, textView, textViewMessage, maxSelectSize)
                            }

                        }, RxPermissions(context))
                    }
                }
                1 -> {
                    // Both storage permissions must be granted for the direct path; otherwise
                    // launchExternal asks and, on success, runs the same checkAlbum call.
                    if (PermissionUtils.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )) {
                        checkAlbum(context, maxSelectSize, textView, textViewMessage)
                    } else {
                        PermissionUtil.launchExternal(object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                                context.onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
                            }

                            override fun onRequestPermissionFailure(permissions: List<String>) {
                                onRequestPermissionFailurePopView(permissions)
                            }

                            override fun onRequestPermissionSuccess() {
                                checkAlbum(context, maxSelectSize, textView, textViewMessage)
                            }

                        }, RxPermissions(context))
                    }
                }
            }
        },
        listData = data
    )
    // Any index other than 0 or 1 matches no branch and does nothing.
    return stratifiedBean
}

/**
 * Crop menu with three entries: index 0 is the camera, 1 is the album and 2 is reset.
 * isShowCropGrid defaults to true here, unlike in createCrop4Album.
 */
fun getBasePopEntryCrop(
    context: FragmentActivity,
    compressionQuality: Int = 90,
    isCircleDimmedLayer: Boolean = true,
    isShowCropFrame: Boolean = false,
    isShowCropGrid: Boolean = true,
    isFreeStyleCrop: Boolean = false,
    isHideBottomControls: Boolean = false,
    aspectRatioX: Float = 1F,
    aspectRatioY: Float = 1F,
    photoResult: (resultPhotos: java.util.ArrayList<Photo>?,
                  resultPath: String?,
                  isOriginal: Boolean) -> Unit,
    resetListener: () -> Unit
): StratifiedBean {
    // Index 2 maps to resetListener and needs no permission.
    val data = arrayListOf("拍照", "从相册选择", "恢复默认")
    val stratifiedBean = StratifiedBean(
        itemClickListener = {
            when (it) {
                0 -> {
                    if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                        // Only the first returned path is passed on, and a null list or null path
                        // becomes an empty string, so photoResult never receives null from this
                        // menu.
                        createCrop4Camera(
                            context,
                            compressionQuality,
                            isCircleDimmedLayer,
                            isShowCropFrame,
                            isShowCropGrid,
                            isFreeStyleCrop,
                            isHideBottomControls,
                            aspectRatioX,
                            aspectRatioY
                        ) { resultPhotos, resultPaths, isOriginal ->
                            photoResult(resultPhotos, resultPaths?.firstOrNull()?:"", isOriginal)
                        }
                    } else {
                        PermissionUtil.launchCamera(object : PermissionUtil.RequestPermission {
                            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                                context.onRequestPermissionFailureWithAskNeverAgainPopView(permissions)
                            }

                            override fun onRequestPermissionFailure(permissions: List<String>) {
                                onRequestPermissionFailurePopView(permissions)
                            }

                            override fun onRequestPermissionSuccess() {
                                createCrop4Camera(
                                    context,
                                    compressionQuality,
                                    isCircleDimmedLayer,
                                    isShowCropFrame,
                                    isShowCropGrid,
                                    isFreeStyleCrop,
                                    isHideBottomControls,
                                    aspectRatioX,
                                    aspectRatioY
                                ) { resultPhotos, resultPaths, isOriginal ->
                                    photoResult(resultPhotos, resultPaths?.firstOrNull()?:"", isOriginal)
                                }
                            }
                        }, RxPermissions(context))
                    }
                }
                1 -> {
                    if (PermissionUtils.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )) {
                        createCrop4Album(
                            context,
                            compressionQuality,
                            isCircleDimmedLayer,
                            isShowCropFrame,
                            isShowCropGrid,
                            isFreeStyleCrop,
                            isHideBottomControls,
                            aspectRatioX,
                            aspectRatioY
                        ) { resultPhotos, resultPaths, isOriginal ->
                            photoResult(resultPhotos, resultPaths?.firstOrNull()?:"", isOriginal)
                        }
                    } else {
                        // Only success is overridden here; the other permission outcomes are left
                        // to RequestPermissionImpl, unlike the camera branch, which handles them
                        // inline.
                        PermissionUtil.launchExternal(object : RequestPermissionImpl(context){
                            override fun onRequestPermissionSuccess() {
                                createCrop4Album(
                                    context,
                                    compressionQuality,
                                    isCircleDimmedLayer,
                                    isShowCropFrame,
                                    isShowCropGrid,
                                    isFreeStyleCrop,
                                    isHideBottomControls,
                                    aspectRatioX,
                                    aspectRatioY
                                ) { resultPhotos, resultPaths, isOriginal ->
                                    photoResult(resultPhotos, resultPaths?.firstOrNull()?:"", isOriginal)
                                }
                            }
                        }, RxPermissions(context))
                    }
                }
                // Calls resetListener without touching imageAdapter or any image state.
                2 -> {
                    resetListener()
                }
            }
        },
        listData = data
    )
    return stratifiedBean
}

/**
 * 计算图片列表的最大高度
 * [maxSelectSize] 图片的数量
 * [spanCount] 每行显示的列数
 * [lineSize] 行间距  px 为单位
 */
private fun getMaxHeight(maxSelectSize: Int, spanCount: Int, lineSize: Int): Int {
    // When the count fits in one row, the height is a single SizeUtils.dp2px(114F). Otherwise it is rows ×
    // (lineSize + SizeUtils.dp2px(114F)), where rows is rounded up, e.g. 7 images at spanCount 3 give
    // ceil(7/3) = 3 rows.
    return if (maxSelectSize <= spanCount) {
        // dp2px turns 114dp into pixels for the current screen density, so the result varies by
        // device.
        SizeUtils.dp2px(114F)
    } else {
        // At density 3, 114dp is 342 px; with lineSize 12, seven images at spanCount 3 give 3 ×
        // 354 = 1062 px.
        ceil(maxSelectSize.toDouble() / spanCount).toInt() * (lineSize + SizeUtils.dp2px(114F))
    }
}

/**
 *内含简单封装方法  弹出裁剪图片的选择菜单
 * 调用：imageView.simple2UsePhoto4Crop
 */
fun ImageView?.simple2UsePhoto4Crop(
    context: FragmentActivity,
    compressionQuality: Int = 90, //裁剪之后输出图片质量
    isCircleDimmedLayer: Boolean = true, //开启圆形裁剪
    isShowCropFrame: Boolean = false, //DragFrame模式下，是否显示裁剪框
    isShowCropGrid: Boolean = true, //DragFrame模式下，是否显示裁剪网格
    isFreeStyleCrop: Boolean = false, //是否可随意裁剪
    isHideBottomControls: Boolean = false, //是否隐藏下方工具栏
    aspectRatioX: Float = 1F, //固定裁剪框为某宽高比
    aspectRatioY: Float = 1F, //固定裁剪框为某宽高比
    photoResult: (photos: ArrayList<Photo>?, result: String?, isOriginal: Boolean) -> Unit,
    resetListener: () -> Unit,
) {
    // The crop menu from getBasePopEntryCrop is passed to StratifiedDialog and shown against the
    // activity; photoResult and resetListener go through unchanged.
    StratifiedDialog(
        context, getBasePopEntryCrop(
            context,
            compressionQuality,
            isCircleDimmedLayer,
            isShowCropFrame,
            isShowCropGrid,
            isFreeStyleCrop,
            isHideBottomControls,
            aspectRatioX,
            aspectRatioY,
            photoResult,
            resetListener
        )
    ).showPopupView(context).toggle()
}

/**
 * 内含简单封装方法
 * 调用：recyclerView.simpleToUsePhoto
 */
fun RecyclerView?.simpleToUsePhoto(
    context: FragmentActivity,
    maxSelectSize: Int,
    spanCount: Int = 3,
    defImageList: ArrayList<Any> = arrayListOf(),
    isDynamic: Boolean = false,
    addResID: Int = R.drawable.btn_add_img,
    textView: TextView? = null, //回显选择图片的文字显示 默认不传，有传就显示 形式还是 标题（回显数量/最大选择数）
    textViewMessage: String? = null, //回显选择图片的文字显示 默认不传，有传就显示  标题
) {
    // Nothing is set up when the RecyclerView is null, but the delete listener below still
    // attaches to whatever imageAdapter already holds.
    this?.apply {
        // Dynamic grids use a spacing of 4 and others 12, drawn in the transparent colour.
        dividerLine(R.color.transparent, if(isDynamic)4 else 12)
        // Replaces the shared adapter, so any grid set up earlier stops being read by
        // checkImageData and the picker callbacks.
        imageAdapter = PhotoImageAdapter(arrayListOf(), maxSelectSize, isDynamic)
        adapter = imageAdapter
        val layoutManager = GridLayoutManager(context, spanCount)
        // The same adapter is passed to init together with the grid layout manager, which uses
        // spanCount columns.
        init(layoutManager, imageAdapter!!)
        if (CollectionUtils.isEmpty(defImageList)) {
            // An addResID of 0 means the grid shows no add tile, and the Int-click branch below is
            // also blocked by the same check.
            if (addResID != 0) {
                imageAdapter?.setList(arrayListOf(addResID))
            }
        } else {
            // The add tile is appended only when fewer than maxSelectSize entries exist (at 3, two
            // defaults gain the tile, three do not), and it is added to the caller's own defImageList.
            if (defImageList.size < maxSelectSize) {
                // At maxSelectSize 3, two default images gain the add tile and three do not. The
                // tile is added to the caller's own defImageList.
                if (addResID != 0) defImageList.add(addResID)
            }
            // The count text is only filled in when defaults exist; an empty grid leaves the
            // TextView untouched.
            imageAdapter?.setList(defImageList)
            //回显上传文字
            textView?.text(text = "$textViewMessage（${getFinallyImageData().size}/${maxSelectSize}）")
        }
        // String entries are images and open a preview; an Int entry is the add tile and opens the
        // source menu.
        imageAdapter?.setOnItemClickListener { adapter, _, position ->
            adapter.data[position].let {
                if (it is String) {
                    // The preview gets the NET-then-LOCAL list from getFinallyImageData together
                    // with the tapped grid position.
                    BigPicturePreviewDialog(
                        BigPicturePreviewParameter(getFinallyImageData(),
                            position,
                            isDynamic),
                        {
                            // The preview hands back the remaining list, and the grid is rebuilt
                            // from it with the same maxSelectSize rule for the add tile.
                            if (CollectionUtils.isNotEmpty(it)) {
                                // Copies into a List<Any> so the Int tile can sit after the
                                // returned paths.
                                val tempList = arrayListOf<Any>()
                                tempList.addAll(it)
                                if (it.size < maxSelectSize) {
                                    if (addResID != 0) tempList.add(addResID)
                                }
                                imageAdapter?.setList(tempList)
                            } else if (addResID != 0) {
                                imageAdapter?.setList(arrayListOf(addResID))
                            }
                        }
                    ).show(context.supportFragmentManager, "bigPicturePreviewDialog")
                } else if (it is Int && addResID != 0) {
                    StratifiedDialog(
                        context, getBasePopEntry(context, maxSelectSize, textView, textViewMessage)
                    ).showPopupView(context).toggle()
                }
            }
        }
    }
    // Registers the delete icon as a child click target; without it, the child listener below
    // would not fire for that view.
    imageAdapter?.addChildClickViewIds(R.id.image_switch_delete)
    imageAdapter?.setNbOnItemChildClickListener { adapter, view, position ->
        if (view.id == R.id.image_switch_delete) {
            // Removing by position and then calling notifyDataSetChanged redraws the whole grid.
            // The count text that follows counts only String entries, so the add tile is never
            // included.
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            //回显上传文字
            textView?.text(text = "${textViewMessage}（${adapter.data.filterIsInstance<String>().size}/${maxSelectSize}）")
        }
    }
}

/**
 * ------------------------------- 内部调用的方法 -----------------------------
 */
/**
 * 选取系统相册
 * [maxSelectSize] 最大可选数
 **/
private fun checkAlbum(
    context: FragmentActivity,
    maxSelectSize: Int,
    textView: TextView?, //回显选择图片的文字显示 有传就显示 形式还是 标题（回显数量/最大选择数）
    textViewMessage: String?, //回显选择图片的文字显示 有传就显示  标题
) {
    // Asks only for the room left: with maxSelectSize 9 and four images already shown, at most
    // five can be picked.
    createAlbum(
        context,
        maxSelectSize - getFinallyImageData().size,
    ) { resultPhotos, _, _ ->
        val list = arrayListOf<Any>()
        // Existing paths are re-read when the picker returns, network ones first, followed by the
        // new compressed paths.
        list.addAll(getFinallyImageData())
        // Each Photo contributes its compressPath, the output of the Luban compression set up in
        // createAlbum.
        list.addAll(resultPhotos?.map { x-> x.compressPath }?.toMutableList() as ArrayList<String>)
        // The tile added here is always R.drawable.btn_add_img, not the addResID the grid was set
        // up with.
        list.add(R.drawable.btn_add_img)
        imageAdapter?.setList(list)
        //回显上传文字
        textView?.text(text = "${textViewMessage}（${list.filterIsInstance<String>().size}/${maxSelectSize}）")
    }
}

/**
 * 拍照
 * [maxSelectSize] 最大可选数
 **/
private fun checkCamera(
    context: FragmentActivity,
    textView: TextView?, //回显选择图片的文字显示 有传就显示 形式还是 标题（回显数量/最大选择数）
    textViewMessage: String?, //回显选择图片的文字显示 有传就显示  标题
    maxSelectSize: Int,
) {
    //拍照前先缓存已有的图片地址
    val tempNetData: ArrayList<String> = getFinallyImageData()
    // The rebuilt list starts from tempNetData, the snapshot taken before the camera opened,
    // rather than re-reading the adapter. No maxSelectSize limit is applied to the camera result.
    createCamera(context) { resultPhotos, _, _ ->
        val list = arrayListOf<Any>()
        //添加之前的图片
        list.addAll(tempNetData)
        //添加拍照获得的本地图片
        list.addAll(resultPhotos?.map { x-> x.compressPath }?.toMutableList() as ArrayList<String>)
        // As in checkAlbum, the list ends with the R.drawable.btn_add_img tile. The count text
        // counts only the String paths.
        list.add(R.drawable.btn_add_img)
        imageAdapter?.setList(list)
        //回显上传文字
        textView?.text(text = "${textViewMessage}（${list.filterIsInstance<String>().size}/${maxSelectSize}）")
    }
}
//</editor-fold>
