/*
 * Bottom popup base that gives subclasses a main-thread coroutine scope and a Lifecycle. The
 * registry is made in onCreate and moved straight to RESUMED. onDestroy moves it to DESTROYED and
 * then cancels the scope, ending coroutines launched from the popup.
 */
package com.fenvolia.train.commonres.widget.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseBottomPopupView constructor(context: Context) :
    BottomPopupView(context), CoroutineScope by MainScope(), LifecycleOwner {
    private lateinit var mLifecycleRegistry: LifecycleRegistry
    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a popup destroyed without onCreate having run.
        if (::mLifecycleRegistry.isInitialized) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        cancel()
    }

    /**
     * Reading this before onCreate throws, because mLifecycleRegistry is still unset.
     */
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }
}
