/*
 * Binds the home luggage-card row with one shared looping Lottie animation, whose visibility
 * follows the card service's BLE status callback. It then asks the service for the device list.
 * When the list has items, it rebuilds the shared globalBleDeviceList, joining each fresh device
 * with its live BleManager connection and with state kept from the previous list by MAC. In either
 * case it sets the button label and copies it into the item bean.
 */
package com.fenvolia.train.home.adapter

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.commonservice.card.globalBleDeviceList
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemCardBean
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 首页卡信息
 */
class CardItemBinder(
    private val homePageViewModel: HomePageViewModel,
    private val cardService: ICardService?
) : QuickItemBinder<ItemCardBean>() {

    /**
     * Built once per binder on first use and then set on every bound view, so all rows share one
     * drawable and one playback. A repeat count of -1 loops forever. If the asset fails to load,
     * the drawable is left with no composition.
     */
    private val lottieDrawable: LottieDrawable by lazy {
        val composition: LottieComposition? =
            LottieCompositionFactory.fromAssetSync(context, "images_main_pager.json").value
        //build animation
        LottieDrawable().apply {
            setImagesAssetsFolder("images_main_pager/")
            setRepeatCount(-1)
            composition?.let { setComposition(it) }
            playAnimation()
        }
    }

    override fun convert(holder: BaseViewHolder, data: ItemCardBean) {
        val luggageView = holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_main_luggage)
        luggageView.setRenderMode(RenderMode.SOFTWARE)
        luggageView.setImageDrawable(lottieDrawable)
        // The status flag is stored on the bean and also drives visibility, so the animation is
        // hidden whenever BLE is reported offline.
        cardService?.bleStatus(homePageViewModel) {
            data.isBleActivityOnline = it
            luggageView.visibleOrGone(it)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_electronic_luggage).apply {
            // Enlarges the label's touch area by 80 on every side.
            ClickUtils.expandClickArea(this, 80)
        }
        cardService?.getDevicesFromService(homePageViewModel, context, false) { list ->
            if (list.isNotEmptyList()) {
                globalBleDeviceList.value =
                    ArrayList<BleDeviceInfoBean>().apply {
                        // The old globalBleDeviceList is still in place while this loop runs,
                        // because the new list is assigned only after apply finishes. That is why
                        // the scene model, battery and alarm flag are copied from it. singleOrNull
                        // returns null for no match and also for duplicate MACs, which leaves
                        // those fields null or, for the alarm flag, false.
                        list?.forEach { bean ->
                            bean.sceneModel = globalBleDeviceList.value?.singleOrNull { item ->
                                item.netEntity?.mac == bean.mac
                            }?.netEntity?.sceneModel
                            add(
                                BleDeviceInfoBean(
                                    bean,
                                    BleManager.getInstance().allConnectedDevice
                                        .singleOrNull { it.mac == bean.mac },
                                    globalBleDeviceList.value?.singleOrNull { item ->
                                        item.netEntity?.mac == bean.mac
                                    }?.battery,
                                    BleManager.getInstance().isConnected(bean.mac),
                                    globalBleDeviceList.value?.singleOrNull { item ->
                                        item.netEntity?.mac == bean.mac
                                    }?.isDeviceAlarm ?: false,
                                    false,
                                    false
                                )
                            )
                        }
                    }
            }
            // The label is set even when the list is empty, and in that case the shared list keeps
            // its previous value.
            holder.itemView.findViewById<TextView>(R.id.tv_electronic_luggage).text(if (list.isNotEmptyList()) {
                "进入行李卡"
            } else {
                "激活行李卡"
            })
            data.name = holder.itemView.findViewById<TextView>(R.id.tv_electronic_luggage).mText()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_card_item
    }
}
