// Stand-in for MvvmHelper's LoadingDialogEntity (not served): what the loading dialog of one
// request shows.
package me.hgj.mvvmhelper.net

import kotlinx.coroutines.CoroutineScope

data class LoadingDialogEntity(
    var loadingType: Int = 0,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var coroutineScope: CoroutineScope? = null
)
