package com.dalralia.extension.extension

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Copies the content behind the Uri into the cache directory under its display name and returns
 * that file, so the same Uri always gives the same path.
 */
fun Uri.getFile(context: Context): File {
    val name = (DocumentFile.fromSingleUri(context, this)?.name ?: lastPathSegment ?: "file")
        .substringAfterLast('/')
        .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file"
    val file = File(context.cacheDir, name)
    context.contentResolver.openInputStream(this)?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    }
    return file
}
