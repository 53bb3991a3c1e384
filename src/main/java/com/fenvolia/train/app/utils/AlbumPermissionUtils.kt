package com.fenvolia.train.app.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.mvp.model.BaggageLostService
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Pictures of the older generation's forms: the camera and storage permissions they need, the local
 * files among the pictures on a form, and uploading those into one of the file service's directories.
 * requestCameraPermission (also checkCameraPermission) and requestAlbumPermission (also
 * checkPhotoPermission, checkReadWritePermission, requestPermission) ask; filterPhotos (also
 * filterLocal) picks; toMultipartParts (also buildFileParts) packs; uploadImages takes paths,
 * uploadPhotos and uploadFiles packed parts.
 */
object AlbumPermissionUtils {
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun ask(fragment: Fragment, errorHandler: RxErrorHandler, permissions: Array<String>, onGranted: () -> Unit) {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() = onGranted()

            override fun onRequestPermissionFailure(permissions: List<String>) {
                ToastUtils.showShort("需要${PermissionNameMapper.toPermissionNames(permissions).joinToString("、")}权限")
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                ToastUtils.showShort("请在设置中打开${PermissionNameMapper.toPermissionNames(permissions).joinToString("、")}权限")
            }
        }, RxPermissions(fragment), errorHandler, *permissions)
    }

    @JvmStatic
    fun requestCameraPermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        ask(fragment, errorHandler, arrayOf(Manifest.permission.CAMERA, *storage), onGranted)

    @JvmStatic
    fun checkCameraPermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        requestCameraPermission(application, fragment, errorHandler, onGranted)

    @JvmStatic
    fun requestAlbumPermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        ask(fragment, errorHandler, storage, onGranted)

    @JvmStatic
    fun checkPhotoPermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        requestAlbumPermission(application, fragment, errorHandler, onGranted)

    @JvmStatic
    fun checkReadWritePermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        requestAlbumPermission(application, fragment, errorHandler, onGranted)

    @JvmStatic
    fun requestPermission(application: Application?, fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        requestAlbumPermission(application, fragment, errorHandler, onGranted)

    /** the pictures of a form that are local files (not the empty add tile, not uploaded links) */
    @JvmStatic
    fun filterPhotos(photos: List<String>?): ArrayList<String> =
        ArrayList(photos.orEmpty().filter { it.isNotEmpty() && !PhoneFormatUtils.isUrl(it) })

    @JvmStatic
    fun filterLocal(photos: List<String>?) = filterPhotos(photos)

    /** the local pictures as the parts of a multipart upload ("files") */
    @JvmStatic
    fun toMultipartParts(paths: List<String>?): List<MultipartBody.Part> = filterPhotos(paths).map { path ->
        val file = File(path)
        MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    @JvmStatic
    fun buildFileParts(paths: List<String>?) = toMultipartParts(paths)

    /** uploads packed pictures into the directory; answers their links */
    @JvmStatic
    fun uploadPhotos(context: Context, directory: String, parts: List<MultipartBody.Part>): Observable<BaseResponse<ArrayList<String>>> =
        context.retrofitService(BaggageLostService::class.java).uploadImages(directory, parts)

    @JvmStatic
    fun uploadFiles(context: Context, directory: String, parts: List<MultipartBody.Part>) = uploadPhotos(context, directory, parts)

    @JvmStatic
    fun uploadImages(context: Context, directory: String, paths: List<String>?) =
        uploadPhotos(context, directory, toMultipartParts(paths))

    /** saves a picture the web page gives (Base64, with or without its data: prefix) to the album */
    @JvmStatic
    fun savePicture(context: Context, pictureData: String) {
        val bytes = Base64.decode(pictureData.substringAfter("base64,"), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val saved = bitmap != null && ImageUtils.save2Album(bitmap, android.graphics.Bitmap.CompressFormat.JPEG) != null
        ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
    }
}
