/*
 * Sets up the app-wide framework for the arms-based ConfigModule: base URL, image loading, HTTP
 * error handling, Gson, OkHttp and RxCache. It also registers the activity, fragment and app
 * lifecycle callbacks. The framework calls applyOptions while it builds its global module. The
 * OkHttp and RxCache hooks run later, when those clients are created, so they read the timeout
 * fields after construction.
 */
package com.fenvolia.train.config

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FileUtils
import com.google.gson.GsonBuilder
import com.fenvolia.train.config.imageloader.ImageLoaderStrategyImpl
import com.fenvolia.train.config.interceptor.RetrofitInterceptor
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.AppModule
import com.jess.arms.di.module.ClientModule
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import io.rx_cache2.internal.RxCache
import io.victoralbertos.jolyglot.GsonSpeaker
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The framework finds this ConfigModule and calls it; nothing in this class calls its own methods.
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        // The base URL that Retrofit services resolve relative paths against, unless
        // RetrofitUrlManager swaps the host for a request.
        builder.baseurl("https://api.app.example/")

        builder.imageLoaderStrategy(ImageLoaderStrategyImpl())
            .globalHttpHandler(GlobalHttpHandlerImpl(context))
            .responseErrorListener(ResponseErrorListenerImpl())
            .gsonConfiguration(GsonConfigurator)
            .okhttpConfiguration(object : ClientModule.OkhttpConfiguration {
                override fun configOkhttp(context: Context, builder: OkHttpClient.Builder) {
                    // With retryOnConnectionFailure, OkHttp retries a request after a connection
                    // failure. connectTimeout and timeout are read here when the client is built,
                    // in seconds: 20 s to connect, 20 s for each read and write.
                    builder.retryOnConnectionFailure(true)
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(timeout, TimeUnit.SECONDS)
                        .writeTimeout(timeout, TimeUnit.SECONDS)
                    // addInterceptor is called on the builder that with returns, so
                    // RetrofitInterceptor is added after RetrofitUrlManager hooks the client.
                    RetrofitUrlManager.getInstance().with(builder)
                        .addInterceptor(RetrofitInterceptor())
                }

            })
            .rxCacheConfiguration(RxCacheConfigurator)
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        // Adds to the list the framework supplies; the order of additions is the order in the
        // list.
        lifecycles.add(ActivityLifecycleCallbacksImpl())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
        lifecycles.add(FragmentLifecycleCallbacksImpl())
    }

    /**
     * SingletonHolder is added as an AppLifecycles entry, so the framework passes app-level
     * lifecycle events to it.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(SingletonHolder())
    }

    private object GsonConfigurator : AppModule.GsonConfiguration {
        override fun configGson(context: Context?, builder: GsonBuilder) {
            // Maps with complex keys are written as arrays of key/value pairs, not as objects
            // keyed by each key's toString().
            builder.enableComplexMapKeySerialization()
        }

    }

    /**
     * Seconds, used only in configOkhttp.
     */
    private val connectTimeout = 20L
    private val timeout = 20L

    private object RxCacheConfigurator : ClientModule.RxCacheConfiguration {
        override fun configRxCache(context: Context, builder: RxCache.Builder): RxCache {
            // If the loader fails, for example with no network, RxCache returns the stored entry
            // even after it has expired.
            builder.useExpiredDataIfLoaderNotAvailable(true)
            // Limits the persistent cache to 2 MB.
            builder.setMaxMBPersistenceCache(2)
            // Entries are stored under the app's cache directory and serialised with Gson through
            // GsonSpeaker.
            return builder.persistence(FileUtils.getFileByPath(context
                .cacheDir.absolutePath), GsonSpeaker())
        }
    }
}
