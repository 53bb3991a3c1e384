/*
 * Builds the shared OkHttp client builder with ten-second connect, read and write timeouts and
 * three interceptors. It returns a builder so callers can add more settings before build().
 */
package com.fenvolia.train.commonres.api

import com.fenvolia.train.commonres.network.interceptor.HeaderInterceptor
import com.fenvolia.train.commonres.network.interceptor.TokenInterceptor
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient

/**
 * Application interceptors run in the order added, so LogInterceptor sees each request before the
 * header and token interceptors change it.
 */
object NetHttpClient {
    /**
     * 设置默认的ok client
     */
    fun getDefaultOkHttpClient(): OkHttpClient.Builder {
        // 使用系统默认的证书校验
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)//连接超时 即连接到服务器的时间
            .readTimeout(10, TimeUnit.SECONDS)//读取超时 即从服务器获取数据的时间
            .writeTimeout(10, TimeUnit.SECONDS)//写入超时 即向服务器发送数据的时间
            .addInterceptor(LogInterceptor())//网络日志拦截器，可以自行定义一个,仿照这个写法
            .addInterceptor(HeaderInterceptor())//头部拦截器，可以自行定义一个,仿照这个写法
            .addInterceptor(TokenInterceptor())
    }
}
