// Stand-in for MVPArms' RepositoryManager (me.jessyan:arms): makes each Retrofit service once from the
// Retrofit that the app component built, and keeps it.
package com.jess.arms.integration

import android.app.Application
import android.content.Context
import retrofit2.Retrofit

class RepositoryManager(
    private val application: Application,
    private val retrofit: () -> Retrofit
) : IRepositoryManager {
    private val services = HashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> obtainRetrofitService(service: Class<T>): T = synchronized(services) {
        services.getOrPut(service.canonicalName ?: service.name) { retrofit().create(service) as Any } as T
    }

    override fun getContext(): Context = application
}
