// Stand-in for MvvmHelper (com.github.hegaojian:MvvmHelper, not served): the application context.
package me.hgj.mvvmhelper.base

import android.app.Application
import com.blankj.utilcode.util.Utils

val appContext: Application
    get() = Utils.getApp()
