package com.dalralia.gen_procuratura.utils.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.dalralia.gen_procuratura.R
import com.google.gson.Gson

import java.util.ArrayList

class StringUtils {
    companion object {
        fun splitAndRemovePunctuation(string: String): List<String> {
            // Splits on single spaces, so repeated spaces yield empty entries. "Hi, there!" gives
            // ["Hi", "there"]. Letters and digits of any script are kept.
            return string.split(" ").map { it.replace(Regex("[^\\p{L}\\p{N}_\\s]"), "") }
        }

        fun parseFio(fullName: String?): FioParts {
            if (fullName == null || fullName.isBlank()) {
                return FioParts("", "", "")
            }

            val parts = fullName.trim().split("\\s+".toRegex())
                .filter { it.isNotBlank() }

            return when (parts.size) {
                in 3..Int.MAX_VALUE -> {
                    // First two parts are surname and name, the rest goes to patronymic
                    FioParts(
                        parts[0],
                        parts[1],
                        parts.drop(2).joinToString(" ")
                    )
                }

                2 -> FioParts(parts[0], parts[1], "")
                1 -> FioParts(parts[0], "", "")
                else -> FioParts("", "", "")
            }
        }

        /**
         * Returns the index of the first character at or after startIndex that is not a letter or
         * digit, or the text's length when the word runs to the end.
         */
        fun findIndexOfEndWord(str: String, startIndex: Int): Int {
            for (i in startIndex..<str.length) {
                if (!str[i].isLetterOrDigit()) return i
            }
            return str.length
        }

        /**
         * Strips HTML tags from a string and returns plain text.
         * Handles both HTML strings with tags and plain text.
         */
        fun stripHtmlTags(html: String?): String {
            if (html.isNullOrBlank()) return ""

            // Parse the HTML and take its plain text
            val plainText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            // Remove extra whitespace and line breaks
            return plainText
                .replace("\n", " ")
                .replace(Regex("\\s+"), " ")
                .trim()
        }

        fun jsonToArrayList(jsonString: String): ArrayList<Int> {
            val gson = Gson()
            val list: Array<Int> = gson.fromJson(jsonString, Array<Int>::class.java)
            return ArrayList(list.toList())
        }

        fun findIndicesOfSubstring(str: String, subStr: String): List<Int> {
            val indices = mutableListOf<Int>()  // List to store indices
            // An empty subStr matches everywhere and would never end the loop below.
            if (subStr.isEmpty()) return indices
            var idx = str.indexOf(subStr, 0)  // Find first occurrence of subStr starting from index 0

            // Loop to find all occurrences
            while (idx != -1) {
                indices.add(idx)  // Add the found index to the list
                // Advancing by one finds overlapping matches: "aa" in "aaa" gives [0, 1].
                idx = str.indexOf(subStr, idx + 1)  // Search for the next occurrence after the current one
            }

            return indices
        }

        fun highlightKeywords(context: Context, textView: TextView, keywords: List<String>) {
            val text = textView.text
            val spannableText = SpannableStringBuilder(text)

            keywords.forEach { keyword ->
                val indices =
                    findIndicesOfSubstring(text.toString().lowercase(), keyword.lowercase())

                // The span runs to the end of the word the match starts in, so "court" in
                // "courthouse" highlights "courthouse".
                for (idx in indices) {
                    spannableText.setSpan(
                        BackgroundColorSpan(context.getColor(R.color.yellow)),
                        idx,
                        findIndexOfEndWord(text.toString(), idx),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            textView.setText(SpannableString.valueOf(spannableText))
        }
    }
}
