/*
 * Tests the shared network layer against a local HTTP server whose ad route answers with whatever
 * the swappable answer lambda returns or throws. Setup points NetUrl.BASE_URL at the server and
 * rebuilds the RxHttp client from the app's default OkHttp builder. Every request therefore passes
 * the app's interceptors and response parsing. The tests then check how errors map to exceptions,
 * headers and view-model events.
 */
package com.fenvolia.train.core

import android.os.Looper
import com.fenvolia.train.commonres.api.NetHttpClient
import com.fenvolia.train.commonres.api.NetUrl
import com.fenvolia.train.commonres.api.ResponseParseException
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.repository.AdvertRepository
import eventbus.EventBus
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.hgj.jetpackmvvm.network.LoadingDialogEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins
import rxhttp.toResponse
import rxhttp.wrapper.exception.ParseException
import standin.StandInServer

/** The shared core's network rules: the response envelope, its error codes and the interceptors. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    private val server = StandInServer()
    /**
     * Replaced by each test before a call; the default, an empty list, is a successful answer with
     * no data.
     */
    private var answer: () -> Any? = { arrayListOf<Any>() }

    @Before
    fun setUp() {
        server.route("POST", "/v1/operation/app/api/ad/get") { answer() }
        // The server's returned base URL becomes the app's, so repository calls reach this server.
        NetUrl.BASE_URL = server.start(0)
        RxHttpPlugins.init(NetHttpClient.getDefaultOkHttpClient().build())
    }

    @After
    fun tearDown() = server.stop()

    private fun fetchAds() = runBlocking { AdvertRepository.onAdBanner(AdRequest("0", "北京", "110100")).await() }

    @Test
    fun successUnwrapsTheDataAndFailuresCarryTheirCode() {
        answer = { listOf(mapOf("type" to 3)) }
        assertEquals(1, fetchAds().data!!.size)

        // An error code with no data gives a plain ParseException whose errorCode is the code as a
        // string.
        answer = { throw StandInServer.ApiError(300001, "bad request") }
        try {
            fetchAds(); fail()
        } catch (e: ParseException) {
            assertEquals("300001", e.errorCode)
            assertEquals("bad request", e.message)
            assertTrue(e !is ResponseParseException)
        }

        // The same kind of error with data attached becomes a ResponseParseException that keeps
        // the data as text.
        answer = { throw StandInServer.ApiError(300002, "with data", listOf(mapOf("type" to 1))) }
        try {
            fetchAds(); fail()
        } catch (e: ResponseParseException) {
            assertEquals("300002", e.errorCode)
            assertTrue(e.data!!.contains("type"))
        }
    }

    @Test
    fun headersCarryTheStoredTokenAndAnExpiredTokenIsAnnounced() {
        var token: String? = null
        var announced: Any? = null
        // The echo route records the token header and answers with the client-id header, so one
        // call checks both headers.
        server.route("POST", "/echo") { call -> token = call.header("token"); call.header("client-id") }
        EventBus.get("event_token_time_out").observeForever { announced = it }
        mmkv.encode("key_token", "t-123")
        answer = { throw StandInServer.ApiError(StandInServer.TOKEN_EXPIRED, "expired") }

        assertEquals("100010", runBlocking { rxhttp.wrapper.param.RxHttp.postBody("/echo").toResponse<String>().await() }.data)
        assertEquals("t-123", token)
        try {
            fetchAds(); fail()
        } catch (e: ParseException) {
            assertEquals("301009", e.errorCode)
        }
        // The announcement is read after draining the main looper; it carries the code as an Int,
        // not the string used by errorCode.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(301009, announced)
    }

    @Test
    fun requestDslReportsErrorsWithTheirCodeAndCode99999AsEmpty() {
        val vm = BaseViewModel()
        var error: LoadStatusEntity? = null
        var empty: LoadStatusEntity? = null
        vm.loadingChange.showError.observeForever { error = it }
        vm.loadingChange.showEmpty.observeForever { empty = it }
        // A local function so the same request, tagged "ads", can be sent twice with different
        // answers.
        fun request() = vm.rxHttpRequestNew {
            onRequest = { AdvertRepository.onAdBanner(AdRequest("0", "北京", "110100")).await() }
            requestCode = "ads"
        }

        answer = { throw StandInServer.ApiError(300001, "bad request") }
        request()
        waitFor { error != null }
        assertEquals(300001, error!!.errorCode)
        assertEquals("ads", error!!.requestCode)

        // Code 99999 goes to showEmpty instead of showError, with the code kept.
        answer = { throw StandInServer.ApiError(99999, "nothing") }
        request()
        waitFor { empty != null }
        assertEquals(99999, empty!!.errorCode)
    }

    @Test
    fun code99999ClosesTheLoadingDialog() {
        val vm = BaseViewModel()
        var loading: LoadingDialogEntity? = null
        var empty: LoadStatusEntity? = null
        vm.loadingChange.loading.observeForever { loading = it }
        vm.loadingChange.showEmpty.observeForever { empty = it }
        answer = { throw StandInServer.ApiError(99999, "nothing") }
        vm.rxHttpRequestNew {
            onRequest = { AdvertRepository.onAdBanner(AdRequest("0", "北京", "110100")).await() }
            // With loadingType 1 a loading state is posted, so the last one seen having isShow
            // false means the empty answer closed it.
            loadingType = 1
        }
        waitFor { empty != null }
        assertFalse(loading!!.isShow)
    }

    /**
     * Drains the main looper every 20 ms for up to 10 seconds, then checks the condition once more
     * so a timeout fails with a message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }
}
