package com.calbevel.telco.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Resolves the file behind a picked image, so its EXIF orientation can be read.
 */
object FileUtils {

    /**
     * Returns the file system path of a file:// or content:// Uri, including the documents UI's
     * external storage and media image documents. Returns null when the Uri is null or no path is
     * known for it.
     */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is "<type>:<id or relative path>", e.g. "image:42" or
            // "primary:DCIM/photo.jpg".
            val split = DocumentsContract.getDocumentId(uri).split(":")
            if (split.size > 1) {
                if (uri.authority == "com.android.externalstorage.documents" && "primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                if (uri.authority == "com.android.providers.media.documents" && split[0] == "image") {
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", arrayOf(split[1]))
                }
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        }
        return null
    }

    /**
     * Reads the DATA column of the first matching row, or null when the provider has no such
     * column or row.
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) {
                        return cursor.getString(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
