/*
 * Wraps the order, evaluation, logistics and after-sale HTTP endpoints as one function per
 * request. Each function builds an RxHttp call and turns it into an awaitable result that is
 * parsed into a typed response. Path values are passed to RxHttp as format arguments that fill
 * each %s in order, while create and update calls send a request object as the body. Every
 * function is a single expression over no shared state, so calls need no particular order and do
 * not depend on one another. Results come back as String, Boolean, one response bean or an
 * ArrayList of beans, as each parser's type argument states.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.good.SpuOrderRequest
import com.fenvolia.train.commonservice.good.bean.CheckGoodRequest
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.EvaluationOrderRequest
import com.fenvolia.train.good.app.bean.FedexDetailResponse
import com.fenvolia.train.good.app.bean.FedexResponse
import com.fenvolia.train.good.app.bean.OrderListResponse
import com.fenvolia.train.good.app.bean.RefundSalesRequest
import com.fenvolia.train.good.app.bean.SaveLogisticsRequest
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Each parser is an anonymous subclass of ResponseParser, so the full generic type, such as
 * ArrayList<OrderListResponse>, is recorded in the subclass's supertype, where it stays readable
 * at runtime despite erasure. Paging calls put the page number and size into the path. For
 * example, onAllOrderList(2) takes the defaults 1 and 15 and requests
 * /v1/order/app/order/list/2/1/15/, while onAfterSaleList has no defaults, so callers must pass
 * both. onCancelOrder fills orderType and orderId into the path and adds cancelReason as a field
 * of the JSON request.
 */
object GoodRepository {

    //--------------------------------------订单模块
    /**
     * 获取订单详情
     */
    fun onOrderDetail(orderType: Int, orderId: String) =
        RxHttp.get("/v1/order/app/order/detail/%s/%s", orderType, orderId)
            .toAwait(object : ResponseParser<OrderDetailResponse>() {})


    /**
     * 确认收货
     */
    fun onOrderRceipt(orderId: Long) = RxHttp.postJson("/v1/order/app/order/receipt/%s", orderId).toAwait(object : ResponseParser<String>() {})


    /**
     * 删除订单
     */
    fun onDelOrder(orderType: Int, orderId: Long) =
        RxHttp.deleteJson("/v1/order/app/order/%s/%s", orderType, orderId)
            .toAwait(object : ResponseParser<String>() {})


    /**
     * 列表订单
     */
    fun onAllOrderList(orderType: Int, pageNum: Int = 1, pageSize: Int = 15) =
        RxHttp.get("/v1/order/app/order/list/%s/%s/%s/", orderType, pageNum, pageSize)
            .toAwait(object : ResponseParser<ArrayList<OrderListResponse>>() {})


    /**
     * 取消订单
     */
    fun onCancelOrder(orderType: Int, orderId: Long, cancelReason: String) = RxHttp.putJson("/v1/order/app/order/cancel/%s/%s", orderType, orderId)
        .add("cancelReason",cancelReason)
        .toAwait(object : ResponseParser<String>() {})




    //--------------------------------------评价模块
    /**
     * 发布商品评价
     */
    fun onEvaluation(evaluationOrderRequest: EvaluationOrderRequest) =
        RxHttp.postBody("/v1/mall/app/evaluation")
            .setBody(evaluationOrderRequest)
            .toAwait(object : ResponseParser<String>() {})

    /**
     * 获取评价详情
     */
    fun onEvaluationDetail(orderId: Long, skuId: Long) =
        RxHttp.get("/v1/mall/app/evaluation/%s/%s", orderId, skuId)
            .toAwait(object : ResponseParser<Goods>() {})

    /**
     * 删除商品评价
     */
    fun onDelEvaluation(id: Long) = RxHttp.deleteJson("/v1/mall/app/evaluation/%s", id)
        .toAwait(object : ResponseParser<String>() {})


    /**
     * 获取订单下的评价商品列表
     */
    fun onAllEvaluation(orderId: Long) = RxHttp.get("/v1/order/app/order/mall/order/evaluation/%s",orderId)
        .toAwait(object : ResponseParser<ArrayList<Goods>>() {})

    /**
     * @desc 获取全部物流
     **/
    fun onFedexAll() = RxHttp.get("/v1/fedex/app/dict/all")
        .toAwait(object : ResponseParser<ArrayList<FedexResponse>>() {})

    /**
     * 售后退货校验
     */
    fun checkGoodRefund(checkGoodRequest: CheckGoodRequest)  = RxHttp.postBody("v1/aftersale/app/mall/return/check")
        .setBody(checkGoodRequest)
        .toAwait(object : ResponseParser<String>() {})


    /**
     * @desc 获取物流详情
     * @param orderId
     **/
    fun onFedexDetail(orderId: String) = RxHttp.get("/v1/fedex/app/detail/%s",orderId)
        .toAwait(object : ResponseParser<FedexDetailResponse>() {})


    //--------------------------------------售后模块
    /**
     * 保存用户物流信息
     */
    fun onAfterSaleSaveLogistics(saveLogisticsRequest: SaveLogisticsRequest) =
        RxHttp.putBody("/v1/aftersale/app/mall/return/saveLogistics")
            .setBody(saveLogisticsRequest)
            .toAwait(object : ResponseParser<String>() {})


    /**
     * 删除用户的售后信息
     */
    fun onDelAfterSale(id: Long) = RxHttp.deleteJson("/v1/aftersale/app/mall/return/%s",id)
        .toAwait(object : ResponseParser<Boolean>() {})


    /**
     * 售后申请
     */
    fun onAfterSaleRefund(refundSalesRequest: RefundSalesRequest) =
        RxHttp.postBody("/v1/aftersale/app/mall/return")
            .setBody(refundSalesRequest)
            .toAwait(object : ResponseParser<String>() {})



    /**
     * 多规格订单
     */
    fun onSpuOrder(spuOrderRequest: SpuOrderRequest) =
        RxHttp.postBody("/v1/mall/app/spu/orders")
            .setBody(spuOrderRequest)
            .toAwait(object : ResponseParser<String>() {})


    /**
     * 售后详情
     */
    fun onAfterSaleDetails(returnCode: Long) = RxHttp.get("/v1/aftersale/app/mall/return/%s", returnCode)
        .toAwait(object : ResponseParser<AfterSaleResponse>() {})


    /**
     * 列表售后详情
     */
    fun onAfterSaleList(pageNum: Int, pageSize: Int) =
        RxHttp.get("/v1/aftersale/app/mall/return/%s/%s", pageNum,pageSize)
            .toAwait(object : ResponseParser<ArrayList<AfterSaleResponse>>() {})



    /**
     * 撤销售后申请
     */
    fun onAfterSaleRevoke(id: Long) = RxHttp.putJson("/v1/aftersale/app/mall/return/revoke/%s",id)
        .toAwait(object : ResponseParser<Boolean>() {})

}
