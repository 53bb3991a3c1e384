// Stand-in for the AppComponent that MVPArms' Dagger build makes for an application (me.jessyan:arms):
// builds the Gson, OkHttp client, Retrofit, repository manager, error handler and image loader from the
// options the app's ConfigModules give (GlobalConfigModule), each once.
package com.jess.arms.di.component

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.integration.RepositoryManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

class ArmsAppComponent(
    private val application: Application,
    private val config: GlobalConfigModule
) : AppComponent {

    private val gson: Gson by lazy {
        val builder = GsonBuilder().serializeNulls()
        config.gsonConfiguration?.configGson(application, builder)
        builder.create()
    }

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        val handler = config.globalHttpHandler
        if (handler != null) {
            builder.addInterceptor(Interceptor { chain ->
                val request = handler.onHttpRequestBefore(chain, chain.request())
                // The handler always gets null as httpResult in this stub, whereas MVPArms'
                // RequestInterceptor passes it the response body read as a string.
                handler.onHttpResultResponse(null, chain, chain.proceed(request))
            })
        }
        config.interceptors.forEach { builder.addInterceptor(it) }
        config.okhttpConfiguration?.configOkhttp(application, builder)
        builder.build()
    }

    private val retrofit: Retrofit by lazy {
        val baseUrl = config.baseUrl ?: throw IllegalStateException("Base URL required: no ConfigModule set one")
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private val repositoryManager by lazy { RepositoryManager(application) { retrofit } }

    private val rxErrorHandler by lazy {
        RxErrorHandler.builder().with(application)
            .responseErrorListener(config.responseErrorListener).build()
    }

    private val imageLoader by lazy { ImageLoader(config.imageLoaderStrategy) }

    override fun application(): Application = application

    override fun appManager(): AppManager = AppManager.getAppManager().init(application)

    override fun repositoryManager(): IRepositoryManager = repositoryManager

    override fun rxErrorHandler(): RxErrorHandler = rxErrorHandler

    override fun imageLoader(): ImageLoader = imageLoader

    override fun okHttpClient(): OkHttpClient = okHttpClient

    override fun gson(): Gson = gson

    override fun cacheFile(): File = config.cacheFile ?: File(application.cacheDir, "arms")
}
