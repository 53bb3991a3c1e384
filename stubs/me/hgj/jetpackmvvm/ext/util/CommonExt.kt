// Stand-in for JetpackMvvm's common extensions (the library is not served): JSON of any object and a
// context's LayoutInflater.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater
import com.google.gson.Gson

/** the object as JSON ("null" for null) */
fun Any?.toJson(): String = Gson().toJson(this)

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
