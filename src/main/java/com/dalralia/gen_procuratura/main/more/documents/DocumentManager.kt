/*
 * Maps document-library categories to code strings and string resources, and offers static helpers
 * for downloaded files. The helpers take a URL's extension, pick a storage directory and open a
 * file in another app. Neither the enum nor the helpers hold state, so the methods can be called
 * in any order. The only link between them is that showAny relies on the file's extension to
 * choose a MIME type.
 */
package com.dalralia.gen_procuratura.main.more.documents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.more.documents.document_library.FilterItem
import java.io.File
import kotlin.io.extension

class DocumentManager {

    /**
     * Each entry pairs a code string (type) with the string resource id of its label (value).
     */
    enum class Types(val type: String, val value: Int) {
        TYPE_1("0", R.string.more_documentation_library_1),
        TYPE_2("60675", R.string.more_documentation_library_2),
        TYPE_3("60822", R.string.more_documentation_library_3),
        TYPE_4("2583", R.string.more_documentation_library_4),
        TYPE_5("62301", R.string.more_documentation_library_5),
        TYPE_6("2568", R.string.more_documentation_library_6),
        TYPE_7("2580", R.string.more_documentation_library_7),
        TYPE_9("2577", R.string.more_documentation_library_9),
        TYPE_11("65820", R.string.more_documentation_library_11),
        TYPE_12("60834", R.string.more_documentation_library_12),
        TYPE_13("2586", R.string.more_documentation_library_13),
        TYPE_14("61248", R.string.more_documentation_library_14),
        TYPE_15("2571", R.string.more_documentation_library_15),
        TYPE_16("2574", R.string.more_documentation_library_16),
        TYPE_17("60687", R.string.more_documentation_library_17),
        TYPE_18("60732", R.string.more_documentation_library_18),
        TYPE_19("2589", R.string.more_documentation_library_19),
        TYPE_20("60708", R.string.more_documentation_library_20);

        companion object {

            /**
             * Builds a new list on each call, with one FilterItem per entry in declaration order,
             * passing the resource id first and the code second.
             */
            fun getFilterItems(): MutableList<FilterItem> {
                val res: MutableList<FilterItem> = ArrayList()
                for (v in values()) {
                    res.add(FilterItem(v.value, v.type))
                }
                return res
            }

            /**
             * Resolves each entry's resource string and compares it with the given text, returning
             * the code of the first match. For example, text equal to the library_2 string gives
             * "60675". A null or unmatched value returns the resolved unknown-type string instead.
             */
            fun getLocalizedString(ctx: Context, type: String?): String {
                for (v in values()) {
                    if (type == ctx.getString(v.value)) {
                        return v.type
                    }
                }
                return ctx.getString(R.string.more_documentation_library_unknown_type)
            }
        }
    }

    companion object {
        // Returns the extension with its leading dot, ignoring any query string
        fun getExtensionFromUrl(url: String): String {
            var cleanUrl = url
            val queryPosition = cleanUrl.indexOf('?')
            // For "doc.pdf?v=2" the cut leaves "doc.pdf", so dots in query parameters are never
            // taken as the extension.
            if (queryPosition > -1) {
                cleanUrl = cleanUrl.substring(0, queryPosition)
            }
            // A url with no dot and no slash makes lastIndexOf give -1, and substring then
            // throws. For "a/b/file.pdf?x=1" the result is ".pdf".
            val startDotPosition = cleanUrl.lastIndexOf('.')
            val startSlashPosition = cleanUrl.lastIndexOf("/")
            // A slash after the last dot means the dot is in a directory name, as in "a.b/file",
            // so there is no extension.
            if (startSlashPosition > startDotPosition) return ""
            return cleanUrl.substring(startDotPosition)
        }

        fun getRootDirPath(context: Context): String {
            // Uses the first app-specific external files directory while external storage is
            // mounted, otherwise the internal files directory.
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val file = ContextCompat.getExternalFilesDirs(context.applicationContext, null)[0]
                file.absolutePath
            } else {
                context.applicationContext.filesDir.absolutePath
            }
        }

        fun showAny(downloadedFile: File, context: Context) {
            // The extension has no leading dot, as MimeTypeMap expects. An unknown extension gives
            // a null type, and the intent then carries no MIME type.
            val ext = downloadedFile.extension
            val type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            val downloadedFileUri: Uri = FileProvider.getUriForFile(context, "com.dalralia.gen_procuratura.provider", downloadedFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(downloadedFileUri, type)
            // The read grant lets the chosen app open the content URI. NO_HISTORY keeps the viewer
            // out of the back stack.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_any)))
        }
    }
}
