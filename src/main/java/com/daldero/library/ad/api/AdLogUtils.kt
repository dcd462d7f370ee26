/*
 * Buffers ad log records in memory and hands them out as a JSON batch. Callers append with
 * setAdLog, and getAdLogJson later serializes the whole buffer with Gson and empties it, so each
 * record is returned once. The deprecated show and click id lists drain the same way, but they
 * wrap the ids under a logIds key and return null rather than an empty string when nothing is
 * pending.
 */
package com.daldero.library.ad.api

import com.google.gson.Gson
import com.daldero.library.ad.AdLogData

object AdLogUtils {

    //广告展示ids
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdShowList by lazy { mutableListOf<String>() }

    //广告点击ids
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdClickList by lazy { mutableListOf<String>() }

    private val mAdLogList by lazy { mutableListOf<AdLogData>() }


    /**
     * 获取广告日志
     */
    fun getAdLogJson(): String {
        if (mAdLogList.isEmpty()) {
            return ""
        }
        // The list is serialized before clear runs inside also, so the returned string still holds
        // every record; for example, two buffered entries give a two-element JSON array and leave
        // getAdSize at 0.
        return Gson().toJson(mAdLogList).also {
            mAdLogList.clear()
        }

    }

    /**添加广告日志*/
    fun setAdLog(adLogData: AdLogData) {
        mAdLogList.add(adLogData)
    }

    fun getAdSize() = mAdLogList.size

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    //添加广告展示ids
    fun setAdShowList(adId: String?) {
        if (adId.isNullOrEmpty()) return
        mAdShowList.add(adId)
    }

    /**
     * 读取广告展示ids
     */
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getShowList(): String? {
        if (mAdShowList.isEmpty()) {
            return null
        }
        val key = hashMapOf<String, Any>()
        key["logIds"] = mAdShowList

        return Gson().toJson(key).also {
            mAdShowList.clear()
        }
    }


    //添加广告点击ids
    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdClickList(adId: String?) {
        if (adId.isNullOrEmpty()) return
        mAdClickList.add(adId)
    }

    /**
     * 读取广告点击ids
     */
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getAdClickList(): String? {
        if (mAdClickList.isEmpty()) {
            return null
        }
        val key = hashMapOf<String, Any>()
        key["logIds"] = mAdClickList

        return Gson().toJson(key).also {
            mAdClickList.clear()
        }
    }


}
