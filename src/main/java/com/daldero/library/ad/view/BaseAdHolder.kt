/*
 * Base for ad holders that follow the hosting Activity's lifecycle. The subclasses override the
 * empty create, resume and destroy hooks, which the lifecycle calls once the holder is registered
 * as an observer.
 */
package com.daldero.library.ad.view

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class BaseAdHolder(val context: Activity) : LifecycleObserver {
    init {
        // An Activity that is not a LifecycleOwner is never registered, so none of the X hooks run
        // for it.
        if (context is LifecycleOwner){
            context.lifecycle.addObserver(this)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreateX(owner: LifecycleOwner){

    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumeX(owner: LifecycleOwner){

    }

    @Suppress("UNUSED_PARAMETER")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyX(owner: LifecycleOwner){

    }
}
