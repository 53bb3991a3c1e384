// Stand-in for JetpackMvvm's global application context (the library is not served). BaseApp sets it
// in onCreate.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
