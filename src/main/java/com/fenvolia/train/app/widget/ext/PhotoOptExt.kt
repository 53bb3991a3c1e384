/*
 * Helpers for an image-picking grid and for reading codes from a picked image.
 * analyzeQRCode2String loads the image at a content path and runs a ZXing decode on a half-scale
 * bitmap, then on a subsampled copy; it returns the decoded text, or an empty string if both
 * attempts fail. simpleToUse wires up an ImageSwitchAdapter whose String items are image paths and
 * whose Int item is the add tile. Tapping the tile opens a camera/album dialog, the EasyPhotos
 * callbacks rebuild the list through getFinallyData, and every change rewrites the counter
 * TextView. getFinallyImageList splits the adapter's paths into NET and LOCAL by URL prefix.
 */
package com.fenvolia.train.app.widget.ext

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.fenvolia.train.app.utils.AlbumPermissionUtils
import com.fenvolia.train.app.utils.GlideEngine4EasyPhoto
import com.fenvolia.train.app.utils.PhotoConfig
import com.fenvolia.train.app.utils.UriUtils
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.qrcode.CodeUtils
import com.fenvolia.train.app.widget.qrcode.DecodeFormatManager
import com.fenvolia.train.mvp.ui.adapter.baggage.ImageSwitchAdapter
import com.fenvolia.traintravel.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.util.EnumMap
import java.util.Vector
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Written by simpleToUse from its maxSize; being top-level, one value is shared by every adapter
 * that calls simpleToUse, and the last call wins.
 */
var mOptSize = 0

//扫描二维码/条码回传
fun analyzeQRCode2String(context: Context, imagePath: String): String {
    //解析转换类型UTF-8
    val parsePhotoResultString: String
    val tempBitmap: Bitmap? = ImageUtils.getBitmap(UriUtils.toFile(context, Uri.parse(imagePath)))
    // First attempt works on a copy halved in each dimension, for example 2000x1000 becomes
    // 1000x500, without recycling tempBitmap, which the fallback still needs.
    val bitmap = ImageUtils.scale(tempBitmap, 0.5f, 0.5f, false)
    val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
    val decodeFormats = Vector<BarcodeFormat>()
    // Merging the four format groups lets one decode call try QR, Data Matrix, Aztec and PDF417
    // instead of one pass per format.
    decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS)
    decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS)
    decodeFormats.addAll(DecodeFormatManager.AZTEC_FORMATS)
    decodeFormats.addAll(DecodeFormatManager.PDF417_FORMATS)
    // 这里仅实现UTF-8这种常用编码解析——
    hints[DecodeHintType.CHARACTER_SET] = "utf-8" // 设置二维码内容的编码
    // TRY_HARDER makes ZXing spend more time searching for a code, which suits still photos where
    // speed matters less than a hit.
    hints[DecodeHintType.TRY_HARDER] = true
    hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
    // 首先解析系统相册包含的二维码图片
    val resultString = CodeUtils.parseQRCodeResult(bitmap, hints)
    // A null result or text that StringUtils.isEmpty rejects triggers a second decode on a bitmap made from
    // tempBitmap, using the same hints.
    if (resultString == null || StringUtils.isEmpty(resultString.text)) {
        // 解析系统相册包含的条形码图片
        val barcodeBitmap = ImageUtils.compressBySampleSize(tempBitmap, 4, false)
        //核心照片扫描
        val parseBarcodeResult = CodeUtils.parseQRCodeResult(barcodeBitmap, hints)
        if (parseBarcodeResult == null || StringUtils.isEmpty(parseBarcodeResult.text)) {
            //依然为空
            parsePhotoResultString = "";
            // On double failure the user sees a toast and the caller receives an empty string, not
            // null, so callers must test for emptiness.
            ToastUtils.showShort("二维码识别失败！")

        } else {
            parsePhotoResultString = parseBarcodeResult.text;

        }
    } else {
        parsePhotoResultString = resultString.text;
    }
    return parsePhotoResultString;
}

/**
 * Opens the EasyPhotos album limited to maxCount still images with compression on, and the puzzle,
 * clean, original and GIF options off; the selection is passed unchanged to photoResult.
 */
fun createAlbum(
    context: Fragment,
    maxCount: Int,
    photoResult: (ArrayList<Photo>?, ArrayList<String>?, Boolean) -> Unit
) {
    EasyPhotos.createAlbum(context, false, GlideEngine4EasyPhoto()).run {
        setCount(maxCount)
        setPuzzleMenu(false)
        isCompress(true)
        setFileProviderAuthority(PhotoConfig.getConfig())
        filter("image")
        setCleanMenu(false)
        setGif(false)
        setOriginalMenu(false, false, "")
        start(object : SelectCallback() {
            override fun onResult(
                resultPhotos: ArrayList<Photo>?,
                resultPaths: ArrayList<String>?,
                isOriginal: Boolean
            ) {
                photoResult.invoke(resultPhotos, resultPaths, isOriginal)
            }
        })
    }
}


/**
 * Launches the system camera through the fragment's activity with compression on; the callback
 * forwards the result exactly as createAlbum does.
 */
fun createCamera(context: Fragment, photoResult: (ArrayList<Photo>?, ArrayList<String>?, Boolean) -> Unit) {
    EasyPhotos.createCamera(context.requireActivity()).run {
        enableSystemCamera(true)
        isCompress(true)
        setFileProviderAuthority(PhotoConfig.getConfig())
        start(object : SelectCallback() {
            override fun onResult(
                resultPhotos: ArrayList<Photo>?,
                resultPaths: ArrayList<String>?,
                isOriginal: Boolean
            ) {
                photoResult.invoke(resultPhotos, resultPaths, isOriginal)
            }
        })
    }
}


/**
 * The result holds NET paths first and LOCAL paths second, so [local1, net1, add tile] becomes
 * [net1, local1]; the add tile is always dropped.
 */
fun ImageSwitchAdapter.getFinallyData(): ArrayList<String> {
    val finallyImageData = arrayListOf<String>()
    finallyImageData.addAll(getFinallyImageList()["NET"] ?: arrayListOf())
    finallyImageData.addAll(getFinallyImageList()["LOCAL"] ?: arrayListOf())
    return finallyImageData
}


fun ImageSwitchAdapter.getFinallyImageList(): Map<String, ArrayList<String>> {
    val imgOrigList = arrayListOf<String>().apply {
        // filterIsInstance keeps only path strings, so the Int add-tile entry never reaches either
        // list.
        data.filterIsInstance<String>().forEach {
            add(it)
        }
    }

    val netImgList = arrayListOf<String>()
    val localImgList = arrayListOf<String>()

    imgOrigList.forEach {
        // Any string without this exact prefix, including local compress paths, is classed as
        // LOCAL.
        if (it.startsWith("https://img.cdn.example")) {
            netImgList.add(it)
        } else {
            localImgList.add(it)
        }
    }
    return mapOf(
        "NET" to netImgList,
        "LOCAL" to localImgList
    )
}

/**
 * Both picker branches rebuild the list in the same form: existing paths, then new compressPath
 * values, then the add tile last. Each branch then recounts only the strings for the label.
 */
fun ImageSwitchAdapter.simpleToUse(
    context: Fragment,
    textView: TextView,
    maxSize: Int,
    mErrorHandler: RxErrorHandler,
    toImageBrowse: ((Int) -> Unit)? = null
) {
    mOptSize = maxSize
    // Item type decides the action: a String opens the browser at that position, and the Int add
    // tile opens the camera/album chooser.
    setOnItemClickListener { adapter, view, position ->
        val data = adapter.data[position]
        when (data) {
            is String -> {
                toImageBrowse?.invoke(position)
            }
            is Int -> {
                CustomDialog.showStratifiedDialog(
                    context.requireContext(),
                    "拍照",
                    "从相册选择",
                    "",
                    false,
                    {
                        AlbumPermissionUtils.requestCameraPermission(
                            context.requireActivity().application, context, mErrorHandler
                        ) {
                            // Snapshot taken before the camera opens; the callback builds on this
                            // copy, not on the adapter's state at return time.
                            val finallyData = getFinallyData()
                            createCamera(context) { pList, _, _ ->
                                val photoList = pList?.map { it.compressPath }?.toMutableList() as ArrayList<String>
                                val list = mutableListOf<Any>()
                                list.addAll(finallyData)
                                // Caps additions at the free slots. With maxSize 9 and 7 existing
                                // paths, take(2) keeps at most two shots. With 9 or more existing
                                // paths, coerceAtLeast(0) gives take(0), so none are added.
                                list.addAll(photoList.take((maxSize - finallyData.size).coerceAtLeast(0)))
                                // The add tile is re-appended at the end every time, so the Int
                                // branch stays reachable after the list is replaced.
                                list.add(R.drawable.btn_add_img)
                                setList(list)
                                val size = list.filterIsInstance<String>().size
                                textView.text("行李物品图片（$size/$maxSize）")
                            }
                        }
                    },
                    {
                        //相册
                        AlbumPermissionUtils.requestAlbumPermission(
                            context.requireActivity().application,
                            context,
                            mErrorHandler
                        ) {
                            val netList = getFinallyImageList()["NET"]
                            val netSize = netList?.size ?: 0
                            val localList = getFinallyImageList()["LOCAL"]
                            val localSize = localList?.size ?: 0
                            // The album is capped at the remaining slots: maxSize 9 with 3 NET and
                            // 2 LOCAL paths allows 4 picks.
                            val maxImageSize = maxSize - netSize - localSize
                            createAlbum(context, maxImageSize) { photoList, _, _ ->
                                val list = mutableListOf<Any>()
                                // Unlike the camera branch, existing paths are read again when the
                                // album returns.
                                list.addAll(getFinallyData())
                                val list2 = photoList?.map { it.compressPath }?.toMutableList() as ArrayList<String>
                                list.addAll(list2)
                                list.add(R.drawable.btn_add_img)
                                setList(list)
                                val size = list.filterIsInstance<String>().size
                                textView.text("行李物品图片（$size/$maxSize）")
                            }
                        }
                    }
                )
            }
        }
    }
    // Registering the delete view id is what lets the child click listener below receive its taps.
    addChildClickViewIds(R.id.image_switch_delete)
    setOnItemChildClickListener { adapter, view, position ->
        when (view.id) {
            R.id.image_switch_delete -> {
                // Removes by adapter position and redraws every row, then recounts only strings so
                // the add tile is not counted.
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
                val list = adapter.data
                val size = list.filterIsInstance<String>().size
                textView.text("行李物品图片（$size/$maxSize）")
            }
        }
    }
}
