/*
 * Binds the home footer image by requesting the layout config every time the row is bound. On a
 * successful, non-empty reply, it takes the first type-three config chosen by
 * HomeLayoutConfigUtil. It then loads the icon of that config's last module into the image, with a
 * bundled drawable as both placeholder and error image. Any other reply shows the response
 * message.
 */
package com.fenvolia.train.home.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.utils.HomeLayoutConfigUtil
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import rxhttp.awaitResult

/**
 * 首页底部图标
 */
class FooterItemBinder(
    private val homePageViewModel: HomePageViewModel,
) : QuickItemBinder<ItemFooterBean>() {

    override fun convert(holder: BaseViewHolder, data: ItemFooterBean) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.home_footer_img)
        rxHttpRequestNew(homePageViewModel) {
            setOnRequest {
                HomeRepository.onLayoutConfig().awaitResult {
                    // A successful reply with empty data also falls to the else branch and shows
                    // its message.
                    if (it.isSuccess && it.data.isNotEmptyList()) {
                        var url = HomeLayoutConfigUtil.findFirstTypeThreeConfig(it.data)
                        url?.moduleConfigList.let {
                            // If no config was found, or its module list is null or empty, nothing
                            // is loaded and the view is left as it is.
                            if (CollectionUtils.isNotEmpty(it)) {
                                it?.last()?.let {
                                    imageView.loadImage(
                                        "https://img.example" + it.icon,
                                        errorRes = R.drawable.home_bottom_icon_main,
                                        placeholder = R.drawable.home_bottom_icon_main
                                    )
                                }
                            }
                        }
                    } else {
                        showMessage(it.msg)
                    }
                }
            }
            // Tags the request with the endpoint path.
            setRequestCode("/v1/operation/app/api/layout/config")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_footer_view
    }
}
