package com.fenvolia.train.commonres.network

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.fenvolia.train.commonres.api.NetUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.InputStream

/**
 * Glide's loader for web images: like NetworkApi for the Retrofit hosts, it sends every image host
 * the code names to the one backend setting (NetUrl.BASE_URL), the host replaced and the path kept.
 * Registered for GlideUrl by the start-up network task.
 */
class ServerImageLoader(private val http: ModelLoader<GlideUrl, InputStream>) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val server = NetUrl.BASE_URL.toHttpUrlOrNull()
        val url = model.toStringUrl().toHttpUrlOrNull()
        if (server == null || url == null) return http.buildLoadData(model, width, height, options)
        val moved = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return http.buildLoadData(GlideUrl(moved.toString(), Headers { model.headers }), width, height, options)
    }

    override fun handles(model: GlideUrl): Boolean = true

    class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            ServerImageLoader(HttpGlideUrlLoader())

        override fun teardown() {}
    }
}
