// Stand-in for MVPArms' ClientModule (me.jessyan:arms): here only its hooks for the app's OkHttp and
// RxCache options.
package com.jess.arms.di.module

import android.content.Context
import io.rx_cache2.internal.RxCache
import okhttp3.OkHttpClient

class ClientModule {
    interface OkhttpConfiguration {
        fun configOkhttp(context: Context, builder: OkHttpClient.Builder)
    }

    interface RxCacheConfiguration {
        /** returns the RxCache that the builder, set up by the app, makes */
        fun configRxCache(context: Context, builder: RxCache.Builder): RxCache
    }
}
