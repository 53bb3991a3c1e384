// Stand-in for MVPArms' AppModule (me.jessyan:arms): here only its hook for the app's Gson options.
package com.jess.arms.di.module

import android.content.Context
import com.google.gson.GsonBuilder

class AppModule {
    interface GsonConfiguration {
        fun configGson(context: Context?, builder: GsonBuilder)
    }
}
