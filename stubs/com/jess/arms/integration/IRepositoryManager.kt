// Stand-in for MVPArms' IRepositoryManager (me.jessyan:arms): hands out the Retrofit services.
package com.jess.arms.integration

import android.content.Context

interface IRepositoryManager {
    fun <T> obtainRetrofitService(service: Class<T>): T

    fun getContext(): Context
}
