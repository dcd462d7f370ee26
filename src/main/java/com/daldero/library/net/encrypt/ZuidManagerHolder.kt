/*
 * Keeps a zuid string in a file named system_log. It prefers the external storage path when the
 * STORAGE permission is granted and falls back to the app's internal data directory. Reading and
 * saving try the two locations in that order, so an external copy wins when present.
 */
package com.daldero.library.net.encrypt

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils

class ZuidManagerHolder {
    companion object {
        val instance: ZuidManagerHolder by lazy { ZuidManagerHolder() }
    }
    private val logDirName = "/system_log"
    /**
     * Both paths are built on first access and then stay fixed for the instance.
     */
    private val sdPath by lazy { SDCardUtils.getSDCardPathByEnvironment() + logDirName }
    private val saPath by lazy { PathUtils.getInternalAppDataPath() + logDirName }

    // Writes zuid to the file at path, only if that file exists or can be created
    private fun writeZuid(path: String, zuid: String): Boolean {
        return if (FileUtils.createOrExistsFile(path)) {
            FileIOUtils.writeFileFromString(path, zuid)
        } else false
    }

    /**
     *  read zuid
     * @return zuid
     * */
    fun readZuid(): String {
        // With the permission granted but no external file, this falls through to the internal
        // file; if neither file exists it returns an empty string.
        return if (PermissionUtils.isGranted("STORAGE") && FileUtils.isFileExists(sdPath)){
            FileIOUtils.readFile2String(sdPath)
        } else {
            return if (FileUtils.isFileExists(saPath)) {
                FileIOUtils.readFile2String(saPath)
            } else ""
        }
    }

    fun saveZuid(zuid: String): Boolean {
        // Without the permission, the external write is never tried, and a failed external write
        // still falls back to the internal path, so true means at least one copy was written.
        return (PermissionUtils.isGranted("STORAGE") && writeZuid(
            sdPath,
            zuid
        )) || writeZuid(saPath, zuid)
    }

    fun clear() {
        // Each copy is deleted on its own check, so an internal copy is removed whether or not an
        // external one existed.
        if (PermissionUtils.isGranted("STORAGE") && FileUtils.isFileExists(sdPath)) {
            FileUtils.delete(sdPath)
        }
        if (FileUtils.isFileExists(saPath)) {
            FileUtils.delete(saPath)
        }
    }
}
