package com.fenvolia.train.good

import com.fenvolia.train.Harness
import java.net.HttpURLConnection
import java.net.URL

/**
 * Places a mall order (one neck pillow) for the logged-in member on the stand-in server, the way
 * the mall page does, then moves it on to [status] (paying is the cashier's, which answers unpaid).
 */
fun Harness.mallOrder(status: Int): Long {
    val c = URL(server.baseUrl() + "v1/mall/app/spu/orders").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("token", server.sessions.keys.single())
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use {
        it.write("""{"consigneeReq":{"consigneeName":"张三","consigneePhone":"13800138000","consigneeArea":"北京市","consigneeAddress":"建国路1号"},"merchantReqs":[{"merchantId":1,"merchantName":"旅行小铺","skus":[{"skuId":1001,"number":1}]}]}""".toByteArray())
    }
    val id = Regex("\"data\":\"(\\d+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    order(id.toLong())["status"] = status
    return id.toLong()
}

/** The server's record of mall order [id]. */
@Suppress("UNCHECKED_CAST")
fun Harness.order(id: Long): MutableMap<String, Any?> = server.table("good_orders")[id.toString()] as MutableMap<String, Any?>
