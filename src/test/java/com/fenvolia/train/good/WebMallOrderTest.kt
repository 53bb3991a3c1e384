/*
 * Places a mall order as the H5 page would, by dispatching the callAppOrder bridge message
 * straight into the BridgeWebView of the opened web activity. It then checks that the cashier was
 * started and that the server stored exactly one order with status 0. The JSON carries the
 * consignee, the merchant and the SKU list.
 */
package com.fenvolia.train.good

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall page's order call places the order through the good service and opens the cashier for it. */
@RunWith(RobolectricTestRunner::class)
class WebMallOrderTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theMallPagePlacesAnOrderAndOpensTheCashier() {
        val home = app.home()
        app.logInFirst(home)
        val web = app.open(home, "/web/WebViewActivity", bundleOf("web_url" to "https://web.train-app.example/gf-h5-mall/#/good"))
        // The bridge view is located by type in the activity's view tree.
        val page = Harness.find(web.window.decorView) { it is BridgeWebView } as BridgeWebView
        assertTrue(page.dispatch("callAppOrder", """{"consigneeReq":{"consigneeName":"张三","consigneePhone":"13800138000","consigneeArea":"北京市","consigneeAddress":"建国路1号"},"merchantId":1,"merchantName":"旅行小铺","skus":[{"skuId":1002,"number":2}]}"""))
        val cashier = app.nextIntent()!!
        assertEquals(PayPlatformActivity::class.java.name, cashier.component!!.className)
        val order = app.server.table("good_orders").values.single() as Map<*, *>
        // The comparison goes through toString, so the stored amount must keep two decimals: a
        // Double 59.8 would print as "59.8" and fail.
        assertEquals("59.80", order["payAmount"].toString())
        assertEquals(0, order["status"])
    }
}
