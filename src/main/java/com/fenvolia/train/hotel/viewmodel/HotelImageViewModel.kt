/*
 * Loads a hotel's grouped images into imageLiveData and derives two views of them: a flat URL list
 * for full-screen preview, and per-group counts led by a total. Both builders read whatever
 * imageLiveData holds when they are called, so before requestData delivers they see no images.
 */
package com.fenvolia.train.hotel.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BigPicturePreviewParameter
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.widget.dialog.BigPicturePreviewDialog
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.response.HotelImageResponse
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.app.bean.HotelImageHeadBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelImageViewModel : BaseViewModel() {

    val imageLiveData = MutableLiveData<ApiResponse<HotelImageResponse>>()


    fun getAllImages(context: FragmentActivity, str: String) {
        val imageUrlArray = arrayListOf<String>()
        // Flattens every location of every group in order; a null url becomes an empty string, so
        // positions still match the groups.
        imageLiveData.value?.data?.images?.forEach { response ->
            response.locations?.forEach {
                imageUrlArray.add(it.url ?: "")
            }
        }
        // Finds the tapped URL's position in the flat list, e.g. with groups of 2 and 3 the first
        // image of the second group is index 2; a URL that is not found gives -1.
        val currentIndex = imageUrlArray.indexOf(str)
        val dialog = BigPicturePreviewDialog(
            BigPicturePreviewParameter(imageUrlArray, currentIndex, false),
        ) {

        }
        dialog.show(context.supportFragmentManager, "bigPicturePreviewDialog")
    }

    fun buildImageHeads(): ArrayList<HotelImageHeadBean> {
        val imageHeads = arrayListOf<HotelImageHeadBean>()
        var size = 0
        imageLiveData.value?.data?.images?.forEach {
            imageHeads.add(HotelImageHeadBean(it.typeName, it.locations?.size ?: 0))
            // Null locations count as 0, in that type's head and in the total.
            size += (it.locations?.size ?: 0)
        }
        // Inserted at index 0 after the loop so the total comes first, e.g. groups of 2 and 3 give
        // 全部 5, then 2, then 3.
        imageHeads.add(0, HotelImageHeadBean("全部", size))
        return imageHeads
    }

    fun requestData(request: HotelImageListRequest) {
        rxHttpRequestNew {
            onRequest = {
                imageLiveData.value = HotelRepository.postHotelImageList(request).await()
            }
            loadingType = 1
            requestCode = "/hotel/v1/hotel_info/hotelImageList"
        }
    }
}
