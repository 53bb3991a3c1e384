/*
 * Builds the HTTP calls for Bluetooth locator features: activity status, paired-device records, QR
 * code info, location reports, history and model info. Each method picks a verb and path and
 * attaches a JSON body or path value when needed. It then pairs the request with a parser from
 * this package, and that parser's type parameter sets the ApiResponse payload type. Results come
 * back as RxHttp Await objects, so nothing is sent until the caller awaits them. The object holds
 * no state, so the calls may be made in any order.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse
import com.fenvolia.train.commonservice.card.BleIncRequest
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse
import com.fenvolia.train.commonservice.card.QrCodeInfoRequest
import com.fenvolia.train.commonservice.card.QrCodeInfoResponse

import java.util.ArrayList

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object BleRepository {

    /**
     * 获取蓝牙活动状态
     */
    fun bleStatus(): Await<ApiResponse<Boolean>> {
        return RxHttp.get("/v1/mall/app/api/activity/status").toAwait(BleStatusParser())
    }

    /**
     * 获取服务器端配对设备记录
     */
    fun getDevicesFromService(): Await<ApiResponse<ArrayList<BleDeviceEntity>>> {
        // This uses the same path as updateOrAddDevice: the GET here reads the records, and the
        // POST there writes one.
        return RxHttp.get("/v1/lost_found/app/chip_baggage/connect/record").toAwait(BleDevicesParser())
    }

    /**
     * 添加或更新蓝牙定位器二维码
     */
    fun onAddOrUpdateQrCodeInfo(request: QrCodeInfoRequest): Await<ApiResponse<QrCodeInfoResponse>> {
        return RxHttp.postBody("/v1/lost_found/app/chip_baggage/qrcode/info").setBody(request).toAwait(BleQrCodeInfoParser())
    }

    /**
     * 上报蓝牙定位器位置
     */
    fun onBleInc(bleIncRequest: BleIncRequest): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/lost_found/app/chip_baggage/inc").setBody(bleIncRequest).toAwait(BleIncParser())
    }

    /**
     * 蓝牙定位器历史记录列表
     */
    fun onBleLocationHistoryList(): Await<ApiResponse<ArrayList<BleLocationHistoryResponse>>> {
        return RxHttp.get("/v1/lost_found/app/chip_baggage/list").toAwait(BleLocationHistoryParser())
    }

    /**
     * 查询蓝牙定位器型号信息
     */
    fun onBleModeInfo(): Await<ApiResponse<ArrayList<BleModeInfoResponse>>> {
        return RxHttp.get("/v1/lost_found/app/chip_baggage/connect/record/model/info").toAwait(BleModeInfoParser())
    }

    /**
     * 删除服务器端配对设备记录
     */
    fun onDeleteDevice(id: Long): Await<ApiResponse<String>> {
        // The %s placeholder is filled with id by string formatting, so the DELETE goes to the
        // record path ending in that number; for example, id 42 gives .../connect/record/42.
        return RxHttp.deleteJson("/v1/lost_found/app/chip_baggage/connect/record/%s", id).toAwait(BleDeleteDeviceParser())
    }

    /**
     * 更新设备切换标记
     */
    fun onDevicesUpFlag(): Await<ApiResponse<String>> {
        return RxHttp.get("/v1/lost_found/app/chip_baggage/connect/record/switch_flag").toAwait(BleDevicesUpFlagParser())
    }

    /**
     * 更新或添加服务器端配对设备记录
     */
    fun updateOrAddDevice(info: BleDeviceEntity): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/lost_found/app/chip_baggage/connect/record").setBody(info).toAwait(BleUpdateOrAddDeviceParser())
    }
}
