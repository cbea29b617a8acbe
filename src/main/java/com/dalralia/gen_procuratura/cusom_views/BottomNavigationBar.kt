/*
 * Builds the bar once, in its constructor, from the section codes saved in SecureStorage, mapping
 * each known code to a destination id and a title and skipping unknown ones. Every item is a
 * vertical icon-over-label cell, added in order to this horizontal layout and recorded in items,
 * which setSelectedWithId and paint walk to recolour the cells. Selection goes through one path: a
 * click or an outside call to setSelectedWithId repaints all cells and, when asked, passes the id
 * to the single listener set by addBubbleListener.
 */
package com.dalralia.gen_procuratura.cusom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.dalralia.gen_procuratura.utils.helper.StringUtils

/**
 * The main screen's bottom bar: the sections stored before -1 in the menu list (at most four), then
 * "more". Each item's id is the navigation destination it opens; a click selects it and hands the
 * id to the listener.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Destination id and cell, in the order the cells were added. A section code saved twice gives
     * two cells with one id, and both light up together.
     */
    private val items = mutableListOf<Pair<Int, View>>()
    /**
     * Only one listener is kept; a later call to addBubbleListener replaces it.
     */
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val storage = SecureStorage.getInstance(context)
        // The cut to four happens before unknown codes are dropped, so unknown codes still use up
        // places. For example, [1, 5, 8, -1, 2] keeps 1, 5 and 8; 5 has no branch, so the bar
        // shows news, library and more.
        val sections = StringUtils.jsonToArrayList(storage.bottomMenuItems).takeWhile { it != -1 }.take(4)
        for (section in sections) {
            val (id, title) = when (section) {
                1 -> R.id.newsFragment to R.string.layout_news
                2 -> R.id.servicesFragment to R.string.layout_services
                3 -> R.id.handlingFragment to R.string.layout_handling
                4 -> R.id.contactsFragment to R.string.layout_contacts
                6 -> R.id.aboutDepartmentFragment to R.string.layout_about_department
                7 -> R.id.managementFragment to R.string.layout_management
                // As in the "more" list, the English library has its own screen.
                8 -> (if (storage.appLanguage == "en") R.id.documentsLibraryEnFragment else R.id.documentLibraryFragment) to
                        R.string.layout_library_documentation
                9 -> R.id.documentsSampleFragment to R.string.layout_documents_sample
                10 -> R.id.massMediaFragment to R.string.layout_mass_media
                11 -> R.id.socialNetworksFragment to R.string.layout_social_networks
                12 -> R.id.quizFragment to R.string.layout_quiz
                13 -> R.id.chatBotFragment to R.string.layout_chatbot
                14 -> R.id.themeSettingsFragment to R.string.layout_theme_settings
                else -> continue
            }
            addItem(id, title)
        }
        // Added after the loop, so more is always the last cell, even when no section is stored.
        addItem(R.id.moreFragment, R.string.layout_more)
    }

    private fun addItem(id: Int, title: Int) {
        val item = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            val padding = dp(6)
            setPadding(0, padding, 0, padding)
            addView(ImageView(context).apply { setImageResource(R.drawable.circle_brand) }, LayoutParams(dp(24), dp(24)))
            addView(TextView(context).apply {
                setText(title)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                maxLines = 1
            })
            setOnClickListener { setSelectedWithId(id, true) }
        }
        // Width 0 with weight 1 splits the bar's width evenly among all cells.
        addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        items.add(id to item)
        paint(item, false)
    }

    /**
     * The listener gets the destination id of each item clicked (or selected with callListener).
     */
    fun addBubbleListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Highlights the item of that destination; with no such item nothing changes.
     */
    fun setSelectedWithId(id: Int, callListener: Boolean) {
        // An id with no cell returns before repainting, so the current highlight stays and the
        // listener is not called.
        if (items.none { it.first == id }) return
        items.forEach { paint(it.second, it.first == id) }
        if (callListener) listener?.invoke(id)
    }

    private fun paint(item: View, selected: Boolean) {
        item.isSelected = selected
        // The casts rely on the order set in addItem: child 0 is the icon and child 1 is the
        // label. The icon tint and the text take the same colour.
        val color = getColorByAttributeId(context, if (selected) R.attr.brand_color else R.attr.gray_57)
        ((item as LinearLayout).getChildAt(0) as ImageView).setColorFilter(color)
        (item.getChildAt(1) as TextView).setTextColor(color)
    }

    /**
     * Converts dp to pixels and truncates the result: at density 2.75, dp(6) is 16.5 and becomes
     * 16.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
