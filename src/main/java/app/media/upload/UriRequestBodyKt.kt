/*
 * Turns file or content Uris into OkHttp request bodies and multipart parts for upload, and reads
 * basic metadata about them through a ContentResolver. toMultipartPart wraps the body from
 * createUriRequestBody in a form-data part. Its default filename comes from getFileName, which
 * takes the last path segment for file Uris and otherwise reads the DISPLAY_NAME column through
 * queryColumn. getFileSize returns -1 rather than throwing when no size can be found. query looks
 * up one MediaStore item under a collection Uri by relative path and display name.
 */
package app.media.upload

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rxhttp.wrapper.entity.UriRequestBody
import rxhttp.wrapper.utils.BuildUtil
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.JvmOverloads

/**
 * 将 Uri 转为 RequestBody
 */
@JvmOverloads
fun Uri.createUriRequestBody(
    context: Context,
    skipSize: Long = 0,
    contentType: MediaType? = BuildUtil.getMediaTypeByUri(
        context,
        this
    )
): RequestBody = UriRequestBody(context, this, skipSize, contentType)

/**
 * 将 Uri 转为 multipart 的 Part
 */
@JvmOverloads
fun Uri.toMultipartPart(
    context: Context,
    key: String,
    filename: String? = getFileName(context),
    skipSize: Long = 0,
    contentType: MediaType? = BuildUtil.getMediaTypeByUri(
        context,
        this
    )
): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        key,
        filename,
        this.createUriRequestBody(context, skipSize, contentType)
    )

/**
 * 获取文件名
 */
fun Uri.getFileName(context: Context): String? =
    if (this.scheme == ContentResolver.SCHEME_FILE)
        lastPathSegment
    else
        queryColumn(context.contentResolver, OpenableColumns.DISPLAY_NAME)

/**
 * 查询第一行中指定列的值
 */
fun Uri.queryColumn(contentResolver: ContentResolver, columnName: String): String? {
    // Stays null when the provider returns no cursor or the cursor has no rows.
    var result: String? = null

    // The projection holds only the requested column, so it is read at index 0.
    val columns = arrayOf(columnName)

    contentResolver.query(this, columns, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) result = cursor.getString(0)
    }

    return result
}

/**
 * 获取文件大小
 */
fun getFileSize(uri: Uri?, contentResolver: ContentResolver): Long {
    // -1 is the shared "unknown size" result, also used when there is no descriptor or the file
    // can't be opened.
    if (uri == null) return -1

    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        // File.length gives 0, not -1, for a path that does not exist.
        return File(uri.path).length()
    }

    return try {
        // `use` closes the descriptor after its size is read.
        contentResolver.openFileDescriptor(uri, "r")?.use { parcelFileDescriptor ->
            parcelFileDescriptor.statSize
        } ?: -1
    } catch (e: FileNotFoundException) {
        -1
    }
}

/**
 * 获取文件大小（使用 Context）
 */
fun getFileSizeFromContext(uri: Uri?, context: Context): Long =
    getFileSize(uri, context.contentResolver)

/**
 * 按相对路径和文件名查询对应的 Uri
 */
fun Uri.query(context: Context, filename: String?, relativePath: String?): Uri? {
    // A null or empty name or path returns null without querying.
    if (filename.isNullOrEmpty() || relativePath.isNullOrEmpty()) return null

    var path = relativePath
    // Normalises the path into the form the RELATIVE_PATH comparison expects, so "/Pictures/App"
    // becomes "Pictures/App/".
    if (path.startsWith("/")) path = path.substring(1)
    if (!path.endsWith("/")) path += "/"

    val projection = arrayOf(MediaStore.MediaColumns._ID)
    val selection = MediaStore.MediaColumns.RELATIVE_PATH + "=? AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?"
    var uri: Uri? = null

    context.contentResolver.query(this, projection, selection, arrayOf(path, filename), null)
        ?.use {
            if (it.moveToFirst()) {
                val id = it.getLong(0)
                // Only the first matching row is used: a collection Uri plus id 42 gives that
                // collection's item 42.
                uri = ContentUris.withAppendedId(this, id)
            }
        }

    return uri
}
