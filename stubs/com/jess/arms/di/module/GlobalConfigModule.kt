// Stand-in for MVPArms' GlobalConfigModule (me.jessyan:arms): the options an app's ConfigModules set
// through its Builder, which the app component builds from.
package com.jess.arms.di.module

import com.jess.arms.http.GlobalHttpHandler
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import java.io.File

/**
 * Builder collects the options and build() snapshots them. The interceptor list is copied, so
 * interceptors added after build() do not reach the built module. A listener that was never set
 * becomes ResponseErrorListener.EMPTY, while the other options stay null. baseurl parses its
 * string at once with toHttpUrl, which throws IllegalArgumentException on a malformed URL.
 */
class GlobalConfigModule private constructor(builder: Builder) {
    val baseUrl: HttpUrl? = builder.baseUrl
    val imageLoaderStrategy: BaseImageLoaderStrategy<*>? = builder.imageLoaderStrategy
    val globalHttpHandler: GlobalHttpHandler? = builder.globalHttpHandler
    val interceptors: List<Interceptor> = ArrayList(builder.interceptors)
    val responseErrorListener: ResponseErrorListener = builder.responseErrorListener ?: ResponseErrorListener.EMPTY
    val cacheFile: File? = builder.cacheFile
    val gsonConfiguration: AppModule.GsonConfiguration? = builder.gsonConfiguration
    val okhttpConfiguration: ClientModule.OkhttpConfiguration? = builder.okhttpConfiguration
    val rxCacheConfiguration: ClientModule.RxCacheConfiguration? = builder.rxCacheConfiguration

    class Builder {
        internal var baseUrl: HttpUrl? = null
        internal var imageLoaderStrategy: BaseImageLoaderStrategy<*>? = null
        internal var globalHttpHandler: GlobalHttpHandler? = null
        internal val interceptors = ArrayList<Interceptor>()
        internal var responseErrorListener: ResponseErrorListener? = null
        internal var cacheFile: File? = null
        internal var gsonConfiguration: AppModule.GsonConfiguration? = null
        internal var okhttpConfiguration: ClientModule.OkhttpConfiguration? = null
        internal var rxCacheConfiguration: ClientModule.RxCacheConfiguration? = null

        fun baseurl(baseUrl: String): Builder = apply { this.baseUrl = baseUrl.toHttpUrl() }

        fun imageLoaderStrategy(strategy: BaseImageLoaderStrategy<*>): Builder = apply { imageLoaderStrategy = strategy }

        fun globalHttpHandler(handler: GlobalHttpHandler): Builder = apply { globalHttpHandler = handler }

        fun addInterceptor(interceptor: Interceptor): Builder = apply { interceptors.add(interceptor) }

        fun responseErrorListener(listener: ResponseErrorListener): Builder = apply { responseErrorListener = listener }

        fun cacheFile(file: File): Builder = apply { cacheFile = file }

        fun gsonConfiguration(configuration: AppModule.GsonConfiguration): Builder = apply { gsonConfiguration = configuration }

        fun okhttpConfiguration(configuration: ClientModule.OkhttpConfiguration): Builder =
            apply { okhttpConfiguration = configuration }

        fun rxCacheConfiguration(configuration: ClientModule.RxCacheConfiguration): Builder =
            apply { rxCacheConfiguration = configuration }

        fun build(): GlobalConfigModule = GlobalConfigModule(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
