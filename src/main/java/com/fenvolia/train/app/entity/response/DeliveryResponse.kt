package com.fenvolia.train.app.entity.response

/**
 * The type Delivery response.
 *
 * @property fedexName 配送快递公司（名称）
 * @property fedexCode 配送快递单号
 * @constructor
 */
data class DeliveryResponse(
    var fedexName: String = "", // 配送快递公司（名称）
    var fedexCode: String = "" // 配送快递单号
)
