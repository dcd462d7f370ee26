package com.daldero.library.net.encrypt

import app.util.io.file.FileHelper
import app.util.io.file.FileIoHelper
import app.util.io.file.PathHelper
import app.util.io.file.SdCardHelper
import com.blankj.utilcode.util.PermissionUtils

class ZuidManagerHolder {
    companion object {
        val instance: ZuidManagerHolder by lazy { ZuidManagerHolder() }
    }
    private val logDirName = "/system_log"
    private val sdPath by lazy { SdCardHelper.getRootPath() + logDirName }
    private val saPath by lazy { PathHelper.getAppDataPath() + logDirName }

    // Writes zuid to the file at path, only if that file exists or can be created
    private fun writeZuid(path: String, zuid: String): Boolean {
        return if (FileHelper.createOrExistsFile(path)) {
            FileIoHelper.writeString(path, zuid)
        } else false
    }

    /**
     *  read zuid
     * @return zuid
     * */
    fun readZuid(): String {
        // The sd-card copy wins when the permission is held and the file exists; otherwise the
        // app-data copy is read, and an empty string is returned when neither exists.
        return if (PermissionUtils.OooOoO("STORAGE") && FileHelper.isFileExists(sdPath)){
            FileIoHelper.readString(sdPath)
        } else {
            return if (FileHelper.isFileExists(saPath)) {
                FileIoHelper.readString(saPath)
            } else ""
        }
    }

    fun saveZuid(zuid: String): Boolean {
        // Short-circuits: the app-data file is written only when the storage permission is missing
        // or the sd-card write fails, so one call writes at most one copy. Returns false only when
        // both writes fail.
        return (PermissionUtils.OooOoO("STORAGE") && writeZuid(
            sdPath,
            zuid
        )) || writeZuid(saPath, zuid)
    }

    fun clear() {
        // Without the storage permission the sd-card copy is left in place.
        if (PermissionUtils.OooOoO("STORAGE") && FileHelper.isFileExists(sdPath)) {
            FileHelper.delete(sdPath)
        }
        if (FileHelper.isFileExists(saPath)) {
            FileHelper.delete(saPath)
        }
    }
}
