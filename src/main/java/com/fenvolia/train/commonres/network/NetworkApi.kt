package com.fenvolia.train.commonres.network

import com.fenvolia.train.commonres.api.NetHttpClient
import com.fenvolia.train.commonres.api.NetUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services for the modules that call their hosts through Retrofit. All services share
 * one OkHttp client made from NetHttpClient's defaults (timeouts, headers, token handling); each
 * getApi call makes a service for the host it is given, with Gson reading and writing the bodies.
 * Every host is served by the one backend setting (NetUrl.BASE_URL, from R.string.server_url): the
 * given host's scheme, host and port are replaced by it, its path kept.
 */
class NetworkApi {

    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    private val okHttpClient: OkHttpClient by lazy { NetHttpClient.getDefaultOkHttpClient().build() }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(
                NetUrl.BASE_URL.toHttpUrl().let { server ->
                    baseUrl.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                }
            )
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
}
