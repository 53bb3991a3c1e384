package com.fenvolia.train.config

import android.app.Application
import com.jess.arms.base.delegate.AppLifecycles

/** The application's start as the older generation's singletons see it: keeps the application for them. */
class SingletonHolder : AppLifecycles {

    override fun onCreate(application: Application) {
        SingletonHolder.application = application
    }

    companion object {
        @JvmStatic
        var application: Application? = null
            private set
    }
}
