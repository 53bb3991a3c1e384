/*
 * Shows a hotel's images in a list headed by a row of category labels. The activity starts by
 * passing the routed request to the view model. When the view model's live data delivers a
 * response, showImageList builds the label header, the footer and the image adapter. Clicking a
 * label switches the list between all images and the images whose type name matches that label.
 * The adapter's constructor callback passes this activity and its argument on to the view model's
 * getAllImages.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ViewUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.setFlexBoxLayoutManager
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.response.HotelImage
import com.fenvolia.train.commonservice.hotel.response.HotelImageResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelImageBaseAdapter
import com.fenvolia.train.hotel.app.bean.HotelImageHeadBean
import com.fenvolia.train.hotel.databinding.HotelActivityImageBinding
import com.fenvolia.train.hotel.viewmodel.HotelImageViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import kotlin.jvm.JvmField

@Route(path = "/hotel/HotelImageActivity")
class HotelImageActivity : BaseActivityNew<HotelImageViewModel, HotelActivityImageBinding>() {

    /**
     * Filled from the intent extra with this key; if it is absent it stays null and no data is
     * requested.
     */
    @Autowired(name = "hotel_image_list_req")
    @JvmField
    var imageListRequest: HotelImageListRequest? = null

    private val hotelImageAdapter: HotelImageBaseAdapter by lazy {
        // The adapter is built on first use with an empty list; its content is set only inside
        // showImageList.
        HotelImageBaseAdapter(ArrayList()) { mViewModel.getAllImages(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(ToolbarBlack(title = "酒店图片", titleColor = R.color.white))
        imageListRequest?.let {
            mViewModel.requestData(it)
        }
    }

    override fun layoutId(): Int {
        return R.layout.hotel_activity_image
    }

    override fun createObserver() {
        // Every response emitted runs the whole list setup in showImageList.
        mViewModel.imageLiveData.observe(this) { response ->
            onImagesLoaded(response)
        }
    }

    private fun onImagesLoaded(response: ApiResponse<HotelImageResponse>) {
        val imageList = response.data.images
        // A null image list becomes empty, so the header and footer are still built.
        showImageList(imageList ?: ArrayList())
    }

    private fun showImageList(imgList: ArrayList<HotelImage>) {
        // The header is inflated separately and holds a nested RecyclerView of category labels.
        val rvHotelImgHeadList = ViewUtils.layoutId2View(R.layout.hotel_image_head)
        val rvHotelImgHead = rvHotelImgHeadList.findViewById<RecyclerView>(R.id.rv_hotel_img_head_list)
        rvHotelImgHead.setFlexBoxLayoutManager(this)
        val footerAdapter = ItemAdapter<HotelImageHeadBean>()
        val fastAdapter = FastAdapter.with(footerAdapter)
        fastAdapter.setHasStableIds(true)
        val selectExtension = fastAdapter.getSelectExtension()
        // Selection is single and click-only, and a label cannot be cleared, so the chosen label
        // stays selected until another is clicked.
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false
        selectExtension.allowDeselection = false
        // The selected item is redrawn when its state changes.
        selectExtension.selectWithItemUpdate = true
        rvHotelImgHead.adapter = fastAdapter

        footerAdapter.add(mViewModel.buildImageHeads())

        // Starts with position 0 selected; the image list itself is filled by the final setList,
        // not by this selection.
        selectExtension.select(listOf(0))
        // Filter the image list by the selected category label
        fastAdapter.onClickListener = { v, _, _, _ ->
            v?.let {
                // Only the label of the first selected item decides the filter.
                val list = ArrayList(selectExtension.selectedItems)
                val all = getString(R.string.hotel_all)
                // A label equal to the hotel_all string shows every image; for example, a label
                // matching the typeName of 3 of 10 images shows only those 3.
                if (all == list.firstOrNull()?.label) {
                    hotelImageAdapter.setList(imgList)
                } else {
                    // Builds a new list each time, so imgList keeps every image for later clicks.
                    val imageList = ArrayList<HotelImage>()
                    imgList.forEach { image ->
                        if (image.typeName == list.firstOrNull()?.label) {
                            imageList.add(image)
                        }
                    }
                    hotelImageAdapter.setList(imageList)
                }
            }
            false
        }

        // The label row becomes the adapter's header and scrolls along with the images.
        hotelImageAdapter.addHeaderView(rvHotelImgHeadList)

        val rvHotelImgFootList = ViewUtils.layoutId2View(R.layout.hotel_image_foot)
        hotelImageAdapter.addFooterView(rvHotelImgFootList)
        mDatabind.rvHotelImgList.adapter = hotelImageAdapter
        // The list starts with every image and stays that way until a label is clicked.
        hotelImageAdapter.setList(imgList)
    }

    override fun onBindViewClick() {
    }
}
